/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the settings the SDK is
 * started with. The builder keeps every option it is given; the init reads the app id.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    String appId;
    String appName;
    int titleBarTheme;
    boolean supportMultiProcess;
    String data;
    int[] directDownloadNetworkType;

    TTAdConfig() {
    }

    public static class Builder {

        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder titleBarTheme(int theme) {
            config.titleBarTheme = theme;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            config.supportMultiProcess = support;
            return this;
        }

        public Builder data(String data) {
            config.data = data;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            config.directDownloadNetworkType = types;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
