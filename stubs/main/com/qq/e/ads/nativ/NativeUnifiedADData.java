/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): one native (self-rendered)
 * ad. Its texts are plain ones made from the request, it has no images, pictures are 1280x720.
 * Pattern type 2 is a video ad (video duration in seconds above 0), 1 an image ad.
 * bindAdToView puts an "Ad" mark into the container, reports onADExposed on the main looper, and a
 * click on one of the registered click views reports the click (with the view, for a
 * NativeADEventListenerWithClickInfo), then asks the download confirm listener; a confirmed
 * download reports onADStatusChanged. bindMediaView
 * plays a video ad: a placeholder in the MediaView and, on the main looper, the media listener's
 * calls from onVideoInit to onVideoCompleted. Bid notices are kept.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.StandInAds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeUnifiedADData {

    private static final int PATTERN_IMAGE = 1;
    private static final int PATTERN_VIDEO = 2;

    private final String posId;
    private final int index;
    private final int videoDuration;
    private NativeADEventListener eventListener;
    private NativeADMediaListener mediaListener;
    private DownloadConfirmListener downloadConfirmListener;
    private Map<String, Object> winNotice;
    private Map<String, Object> lossNotice;

    NativeUnifiedADData(String posId, int index, int videoDuration) {
        this.posId = posId;
        this.index = index;
        this.videoDuration = videoDuration;
    }

    public String getTitle() {
        return "Ad " + (index + 1);
    }

    public String getDesc() {
        return "Position " + posId;
    }

    public String getCTAText() {
        return "Open";
    }

    public String getIconUrl() {
        return "";
    }

    public List<String> getImgList() {
        return new ArrayList<>();
    }

    public int getPictureWidth() {
        return 1280;
    }

    public int getPictureHeight() {
        return 720;
    }

    public int getAdPatternType() {
        return videoDuration > 0 ? PATTERN_VIDEO : PATTERN_IMAGE;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    /** 0: the promoted app is not installed. */
    public int getAppStatus() {
        return 0;
    }

    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return new NativeUnifiedADAppMiitInfo(posId);
    }

    public int getECPM() {
        return StandInAds.ECPM;
    }

    public Map<String, Object> getExtraInfo() {
        return StandInAds.extraInfo(posId);
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams markParams,
            List<View> clickViews, List<View> customClickViews) {
        View mark = StandInAds.placeholder(context, "Ad", Color.GRAY);
        if (markParams != null) {
            container.addView(mark, markParams);
        } else {
            container.addView(mark);
        }
        registerClicks(clickViews);
        registerClicks(customClickViews);
        StandInAds.post(() -> {
            if (eventListener != null) {
                eventListener.onADExposed();
            }
        });
    }

    private void registerClicks(List<View> views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            view.setOnClickListener(this::click);
        }
    }

    private void click(View view) {
        if (eventListener instanceof NativeADEventListenerWithClickInfo) {
            ((NativeADEventListenerWithClickInfo) eventListener).onADClicked(view);
        } else if (eventListener != null) {
            eventListener.onADClicked();
        }
        StandInAds.confirmDownload(view, posId, downloadConfirmListener, () -> {
            if (eventListener != null) {
                eventListener.onADStatusChanged();
            }
        });
    }

    /** The option is taken; the placeholder video plays the same either way. */
    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener) {
        mediaListener = listener;
        if (videoDuration <= 0) {
            return;
        }
        view.removeAllViews();
        view.addView(StandInAds.placeholder(view.getContext(), "Video", Color.rgb(69, 90, 100)));
        StandInAds.post(() -> {
            if (listener == null) {
                return;
            }
            listener.onVideoInit();
            listener.onVideoLoading();
            listener.onVideoReady();
            listener.onVideoLoaded(videoDuration);
            listener.onVideoStart();
            listener.onVideoCompleted();
        });
    }

    /** Taken; the placeholder video has no sound. */
    public void setVideoMute(boolean muted) {
    }

    public void pauseVideo() {
        if (mediaListener != null) {
            mediaListener.onVideoPause();
        }
    }

    public void resumeVideo() {
        if (mediaListener != null) {
            mediaListener.onVideoResume();
        }
    }

    /** Called when the host screen resumes; the stand-in has nothing to restart. */
    public void resume() {
    }

    public void sendWinNotification(Map<String, Object> notice) {
        winNotice = notice;
    }

    public void sendLossNotification(Map<String, Object> notice) {
        lossNotice = notice;
    }
}
