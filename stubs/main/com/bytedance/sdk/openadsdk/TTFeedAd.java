/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): a feed ad, a native ad with
 * a video creative. Once shown it plays the video itself, reporting it loaded, started and
 * completed to the video listener, unless the app took the video to play it itself
 * (getCustomVideo): then the SDK tells the video listener what the app's player reports (start,
 * pause, finish, errors). The stand-in serves no video file, so the video's url is empty.
 */
package com.bytedance.sdk.openadsdk;

public class TTFeedAd extends TTNativeAd {

    private final CustomizeVideo customVideo = new CustomizeVideo();
    private VideoAdListener videoAdListener;
    private boolean appPlaysVideo;

    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }

    /** The video an app plays itself, and its reports of how the playback goes. */
    public class CustomizeVideo {

        CustomizeVideo() {
        }

        public String getVideoUrl() {
            return "";
        }

        public void reportVideoStart() {
            if (videoAdListener != null) {
                videoAdListener.onVideoAdStartPlay(TTFeedAd.this);
            }
        }

        public void reportVideoAutoStart() {
            reportVideoStart();
        }

        public void reportVideoPause(long positionMs) {
            if (videoAdListener != null) {
                videoAdListener.onVideoAdPaused(TTFeedAd.this);
            }
        }

        /** The video left before its end: nothing more is heard of it. */
        public void reportVideoBreak(long positionMs) {
        }

        public void reportVideoFinish() {
            if (videoAdListener != null) {
                videoAdListener.onVideoAdComplete(TTFeedAd.this);
            }
        }

        public void reportVideoStartError(int errorCode, int extraCode) {
            if (videoAdListener != null) {
                videoAdListener.onVideoError(errorCode, extraCode);
            }
        }

        public void reportVideoError(long positionMs, int errorCode, int extraCode) {
            reportVideoStartError(errorCode, extraCode);
        }
    }

    TTFeedAd(AdSlot slot, int index) {
        super(slot, index, IMAGE_MODE_VIDEO);
    }

    public void setVideoAdListener(VideoAdListener listener) {
        this.videoAdListener = listener;
    }

    public CustomizeVideo getCustomVideo() {
        appPlaysVideo = true;
        return customVideo;
    }

    @Override
    void onShown() {
        if (videoAdListener != null && !appPlaysVideo) {
            videoAdListener.onVideoLoad(this);
            videoAdListener.onVideoAdStartPlay(this);
            videoAdListener.onVideoAdComplete(this);
        }
    }
}
