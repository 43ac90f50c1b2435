/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): a splash ad. fetchAdOnly
 * loads without showing and answers on the main looper: an empty position id with onNoAD, any
 * other with onADLoaded. showAd puts a placeholder ad (a click reports onADClicked) into the
 * container and reports, on the main looper, onADExposure, then removes it and reports
 * onADDismissed. Bid notices are kept.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.StandInAds;

import java.util.Map;

public class SplashAD {

    private final String posId;
    private final SplashADListener listener;
    private DownloadConfirmListener downloadConfirmListener;
    private LoadAdParams loadAdParams;
    private boolean zoomOutFinished;
    private Map<String, Object> winNotice;
    private Map<String, Object> lossNotice;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        if (StandInAds.noPositionId(posId)) {
            StandInAds.post(() -> listener.onNoAD(StandInAds.noPositionIdError()));
            return;
        }
        StandInAds.post(listener::onADLoaded);
    }

    public void showAd(ViewGroup container) {
        View ad = StandInAds.placeholder(container.getContext(), "Ad", Color.rgb(198, 40, 40));
        ad.setOnClickListener(v -> listener.onADClicked());
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        StandInAds.post(() -> {
            listener.onADExposure();
            container.removeView(ad);
            listener.onADDismissed();
        });
    }

    public int getECPM() {
        return StandInAds.ECPM;
    }

    public void setLoadAdParams(LoadAdParams params) {
        loadAdParams = params;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }

    /** The end of the zoom-out animation is only noted; the placeholder has none. */
    public void zoomOutAnimationFinish() {
        zoomOutFinished = true;
    }

    public void sendWinNotification(Map<String, Object> notice) {
        winNotice = notice;
    }

    public void sendLossNotification(Map<String, Object> notice) {
        lossNotice = notice;
    }
}
