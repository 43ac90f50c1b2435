/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): play options for a
 * full-screen show (sound on/off, landscape); kept, not acted on.
 */
package com.kwad.sdk.api;

public class KsVideoPlayConfig {

    final boolean videoSoundEnable;
    final boolean showLandscape;

    KsVideoPlayConfig(Builder builder) {
        videoSoundEnable = builder.videoSoundEnable;
        showLandscape = builder.showLandscape;
    }

    public static class Builder {
        private boolean videoSoundEnable = true;
        private boolean showLandscape;

        public Builder videoSoundEnable(boolean enable) {
            this.videoSoundEnable = enable;
            return this;
        }

        public Builder showLandscape(boolean landscape) {
            this.showLandscape = landscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig(this);
        }
    }
}
