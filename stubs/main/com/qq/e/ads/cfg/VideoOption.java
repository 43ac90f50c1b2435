/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): how an ad's video plays.
 * Built through its Builder; an interstitial keeps the one it is given.
 */
package com.qq.e.ads.cfg;

public class VideoOption {

    private final boolean detailPageMuted;

    private VideoOption(boolean detailPageMuted) {
        this.detailPageMuted = detailPageMuted;
    }

    public static class Builder {

        private boolean detailPageMuted;

        public Builder setDetailPageMuted(boolean muted) {
            detailPageMuted = muted;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(detailPageMuted);
        }
    }
}
