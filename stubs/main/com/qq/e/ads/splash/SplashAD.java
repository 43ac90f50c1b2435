/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): a splash ad. fetchAdOnly
 * loads without showing and answers on the main looper: a load error (no app id, an empty position
 * id) with onNoAD, any other with onADLoaded. showAd puts a placeholder ad into the container
 * (a click reports onADClicked, then asks the download confirm listener) and reports, on the main
 * looper, onADExposure; after SHOW_MS it closes: it removes the ad and reports onADDismissed, or,
 * when its listener is a SplashADZoomOutListener that supports zoom-out, it reports onZoomOut and
 * leaves the ad for the app to zoom out. Once the app calls zoomOutAnimationFinish, the zoomed-out
 * ad plays on for SHOW_MS, then it is removed and onADDismissed is reported. Bid notices are kept.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAds;

import java.util.Map;

public class SplashAD {

    /** How long the splash, and then its zoomed-out ad, stays on screen. */
    static final long SHOW_MS = 5000;

    private final String posId;
    private final SplashADListener listener;
    private DownloadConfirmListener downloadConfirmListener;
    private View ad;
    private Map<String, Object> winNotice;
    private Map<String, Object> lossNotice;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        AdError error = StandInAds.loadError(posId);
        if (error != null) {
            StandInAds.post(() -> listener.onNoAD(error));
            return;
        }
        StandInAds.post(listener::onADLoaded);
    }

    public void showAd(ViewGroup container) {
        ad = StandInAds.placeholder(container.getContext(), "Ad", Color.rgb(198, 40, 40));
        ad.setOnClickListener(v -> {
            listener.onADClicked();
            StandInAds.confirmDownload(v, posId, downloadConfirmListener, null);
        });
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        StandInAds.post(listener::onADExposure);
        StandInAds.postDelayed(() -> {
            if (listener instanceof SplashADZoomOutListener && ((SplashADZoomOutListener) listener).isSupportZoomOut()) {
                ((SplashADZoomOutListener) listener).onZoomOut();
                return;
            }
            dismiss();
        }, SHOW_MS);
    }

    private void dismiss() {
        if (ad.getParent() instanceof ViewGroup) {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
        listener.onADDismissed();
    }

    public int getECPM() {
        return StandInAds.ECPM;
    }

    /** Taken; nothing in it changes the ad. */
    public void setLoadAdParams(LoadAdParams params) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }

    /** The app has zoomed the ad out: it plays on where the app put it, then closes. */
    public void zoomOutAnimationFinish() {
        StandInAds.postDelayed(this::dismiss, SHOW_MS);
    }

    public void sendWinNotification(Map<String, Object> notice) {
        winNotice = notice;
    }

    public void sendLossNotification(Map<String, Object> notice) {
        lossNotice = notice;
    }
}
