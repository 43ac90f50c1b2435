/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): a feed ad, a native ad with
 * a video creative. Once shown it reports its video loaded, started and completed to the video
 * listener. CustomizeVideo records what an app playing the video itself reports.
 */
package com.bytedance.sdk.openadsdk;

public class TTFeedAd extends TTNativeAd {

    private final CustomizeVideo customVideo = new CustomizeVideo();
    private VideoAdListener videoAdListener;

    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }

    /** The playback an app reports when it plays the video itself: the last event and position. */
    public static class CustomizeVideo {

        String lastEvent;
        long positionMs;

        CustomizeVideo() {
        }

        public void reportVideoStart() {
            lastEvent = "start";
        }

        public void reportVideoAutoStart() {
            lastEvent = "autoStart";
        }

        public void reportVideoPause(long positionMs) {
            lastEvent = "pause";
            this.positionMs = positionMs;
        }

        public void reportVideoBreak(long positionMs) {
            lastEvent = "break";
            this.positionMs = positionMs;
        }

        public void reportVideoStartError(int errorCode, int extraCode) {
            lastEvent = "startError " + errorCode + " " + extraCode;
        }

        public void reportVideoError(long positionMs, int errorCode, int extraCode) {
            lastEvent = "error " + errorCode + " " + extraCode;
            this.positionMs = positionMs;
        }
    }

    TTFeedAd(AdSlot slot, int index) {
        super(slot, index, IMAGE_MODE_VIDEO);
    }

    public void setVideoAdListener(VideoAdListener listener) {
        this.videoAdListener = listener;
    }

    public CustomizeVideo getCustomVideo() {
        return customVideo;
    }

    @Override
    void onShown() {
        if (videoAdListener != null) {
            videoAdListener.onVideoLoad(this);
            videoAdListener.onVideoAdStartPlay(this);
            videoAdListener.onVideoAdComplete(this);
        }
    }
}
