/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): a banner, itself the view
 * that is shown. loadAD answers on the main looper: a load error (no app id, an empty position id)
 * with onNoAD, any other puts a placeholder ad and a close control into the view and reports
 * onADReceive. The exposure is reported once the loaded view is on screen (attached to a window);
 * with a refresh interval set (setRefresh, seconds above 0) the banner then loads a new ad after
 * that interval, again and again until destroy. A click on the ad reports onADClicked, then asks
 * the download confirm listener; the close control removes the ad and reports onADClosed. Bid
 * notices are kept.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAds;

import java.util.Map;

public class UnifiedBannerView extends FrameLayout {

    private final String posId;
    private final UnifiedBannerADListener listener;
    private final Runnable refresh = this::loadAD;
    private boolean loaded;
    private boolean exposed;
    private int refreshSeconds;
    private DownloadConfirmListener downloadConfirmListener;
    private Map<String, Object> winNotice;
    private Map<String, Object> lossNotice;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdError error = StandInAds.loadError(posId);
        if (error != null) {
            StandInAds.post(() -> listener.onNoAD(error));
            return;
        }
        StandInAds.post(() -> {
            removeAllViews();
            TextView ad = StandInAds.placeholder(getContext(), "Ad", Color.rgb(0, 121, 107));
            ad.setOnClickListener(v -> {
                listener.onADClicked();
                StandInAds.confirmDownload(v, posId, downloadConfirmListener, null);
            });
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView close = StandInAds.placeholder(getContext(), "Close", Color.DKGRAY);
            close.setOnClickListener(v -> {
                removeAllViews();
                loaded = false;
                removeCallbacks(refresh);
                listener.onADClosed();
            });
            addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
            loaded = true;
            exposed = false;
            listener.onADReceive();
            if (isAttachedToWindow()) {
                expose();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            expose();
        }
    }

    private void expose() {
        if (!exposed) {
            exposed = true;
            listener.onADExposure();
            if (refreshSeconds > 0) {
                postDelayed(refresh, refreshSeconds * 1000L);
            }
        }
    }

    public int getECPM() {
        return StandInAds.ECPM;
    }

    /** Seconds after an exposure until the next ad loads; 0 for none. */
    public void setRefresh(int seconds) {
        refreshSeconds = seconds;
    }

    /** Taken; nothing in it changes the ad. */
    public void setLoadAdParams(LoadAdParams params) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }

    public void sendWinNotification(Map<String, Object> notice) {
        winNotice = notice;
    }

    public void sendLossNotification(Map<String, Object> notice) {
        lossNotice = notice;
    }

    public void destroy() {
        removeCallbacks(refresh);
        removeAllViews();
        loaded = false;
    }
}
