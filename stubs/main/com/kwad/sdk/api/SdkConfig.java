/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the init config. The builder
 * keeps the app id, the privacy answers and the custom controller; nothing here reads them back.
 */
package com.kwad.sdk.api;

public class SdkConfig {

    final String appId;
    final boolean canReadMacAddress;
    final boolean canReadICCID;
    final boolean canReadNearbyWifiList;
    final KsCustomController customController;

    SdkConfig(Builder builder) {
        appId = builder.appId;
        canReadMacAddress = builder.canReadMacAddress;
        canReadICCID = builder.canReadICCID;
        canReadNearbyWifiList = builder.canReadNearbyWifiList;
        customController = builder.customController;
    }

    public static class Builder {
        private String appId;
        private boolean canReadMacAddress = true;
        private boolean canReadICCID = true;
        private boolean canReadNearbyWifiList = true;
        private KsCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder canReadMacAddress(boolean canRead) {
            this.canReadMacAddress = canRead;
            return this;
        }

        public Builder canReadICCID(boolean canRead) {
            this.canReadICCID = canRead;
            return this;
        }

        public Builder canReadNearbyWifiList(boolean canRead) {
            this.canReadNearbyWifiList = canRead;
            return this;
        }

        public Builder customController(KsCustomController controller) {
            this.customController = controller;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
