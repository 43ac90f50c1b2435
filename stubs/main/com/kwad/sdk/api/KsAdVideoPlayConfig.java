/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): play options for a native
 * ad's video view (sound on/off); the view shows them in its word.
 */
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {

    final boolean videoSoundEnable;

    KsAdVideoPlayConfig(Builder builder) {
        videoSoundEnable = builder.videoSoundEnable;
    }

    public static class Builder {
        private boolean videoSoundEnable = true;

        public Builder videoSoundEnable(boolean enable) {
            this.videoSoundEnable = enable;
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return new KsAdVideoPlayConfig(this);
        }
    }
}
