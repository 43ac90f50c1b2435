/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the user a rewarded video's
 * reward is for; the reward details carry it back.
 */
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {

    final String userId;

    private ServerSideVerificationOptions(String userId) {
        this.userId = userId;
    }

    public static class Builder {

        private String userId;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(userId);
        }
    }
}
