/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): an ad request. It holds the
 * position id, how many ads are asked for, the width, the screen orientation, reward extra data,
 * and the bid response; loads build their ads from it.
 */
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {

    final long posId;
    final int adNum;
    final int width;
    final int screenOrientation;
    final Map<String, String> rewardCallbackExtraData;
    final String bidResponseV2;

    KsScene(Builder builder) {
        posId = builder.posId;
        adNum = builder.adNum;
        width = builder.width;
        screenOrientation = builder.screenOrientation;
        rewardCallbackExtraData = builder.rewardCallbackExtraData;
        bidResponseV2 = builder.bidResponseV2;
    }

    public static class Builder {
        private final long posId;
        private int adNum = 1;
        private int width;
        private int screenOrientation;
        private Map<String, String> rewardCallbackExtraData;
        private String bidResponseV2;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder screenOrientation(int screenOrientation) {
            this.screenOrientation = screenOrientation;
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> data) {
            this.rewardCallbackExtraData = data;
            return this;
        }

        public Builder setBidResponseV2(String bidResponse) {
            this.bidResponseV2 = bidResponse;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
