/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): one express (ready-drawn)
 * native ad, itself the view that is shown. render puts a placeholder ad and a close control into
 * the view and reports, on the main looper, onRenderSuccess then onADExposure, and for a video ad
 * the media listener's onVideoStart and onVideoComplete. A click on the ad reports onADClicked,
 * then asks the download confirm listener; the close control removes the ad and reports
 * onADClosed. Bid notices are kept.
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
    private final int videoDuration;
    private final NativeExpressADListener listener;
    private NativeExpressMediaListener mediaListener;
    private DownloadConfirmListener downloadConfirmListener;
    private Map<String, Object> winNotice;
    private Map<String, Object> lossNotice;

    NativeExpressADView(Context context, int width, int height, String posId, int videoDuration, NativeExpressADListener listener) {
        super(context);
        this.posId = posId;
        this.videoDuration = videoDuration;
        this.listener = listener;
        setLayoutParams(new LayoutParams(toPixels(width), toPixels(height)));
    }

    private int toPixels(int dp) {
        return dp < 0 ? dp : Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public void render() {
        removeAllViews();
        TextView ad = StandInAds.placeholder(getContext(), "Ad", Color.rgb(94, 53, 177));
        ad.setOnClickListener(v -> {
            listener.onADClicked(this);
            StandInAds.confirmDownload(v, posId, downloadConfirmListener, null);
        });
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
            if (videoDuration > 0 && mediaListener != null) {
                mediaListener.onVideoStart(this);
                mediaListener.onVideoComplete(this);
            }
        });
    }

    public int getECPM() {
        return StandInAds.ECPM;
    }

    public Map<String, Object> getExtraInfo() {
        return StandInAds.extraInfo(posId);
    }

    /** The ad shown: its video duration (0 for an image ad). */
    public AdData getBoundData() {
        return () -> videoDuration;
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
