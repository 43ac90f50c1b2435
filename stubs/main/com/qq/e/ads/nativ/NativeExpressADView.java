/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): one express (ready-drawn)
 * native ad, itself the view that is shown. render puts a placeholder ad and a close control into
 * the view and reports, on the main looper, onRenderSuccess then onADExposure. A click on the ad
 * reports onADClicked; the close control removes the ad and reports onADClosed. It has no video.
 * Bid notices are kept.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.StandInAds;

import java.util.Map;

public class NativeExpressADView extends FrameLayout {

    private final String posId;
    private final NativeExpressADListener listener;
    private NativeExpressMediaListener mediaListener;
    private DownloadConfirmListener downloadConfirmListener;
    private Map<String, Object> winNotice;
    private Map<String, Object> lossNotice;

    NativeExpressADView(Context context, int width, int height, String posId, NativeExpressADListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
        setLayoutParams(new LayoutParams(toPixels(width), toPixels(height)));
    }

    private int toPixels(int dp) {
        return dp < 0 ? dp : Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public void render() {
        removeAllViews();
        TextView ad = StandInAds.placeholder(getContext(), "Ad", Color.rgb(94, 53, 177));
        ad.setOnClickListener(v -> listener.onADClicked(this));
        addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView close = StandInAds.placeholder(getContext(), "Close", Color.DKGRAY);
        close.setOnClickListener(v -> {
            removeAllViews();
            listener.onADClosed(this);
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        StandInAds.post(() -> {
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        });
    }

    public int getECPM() {
        return StandInAds.ECPM;
    }

    public Map<String, Object> getExtraInfo() {
        return StandInAds.extraInfo(posId);
    }

    /** The ad shown; a video duration of 0, as these ads have no video. */
    public AdData getBoundData() {
        return () -> 0;
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
        mediaListener = listener;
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
        removeAllViews();
    }
}
