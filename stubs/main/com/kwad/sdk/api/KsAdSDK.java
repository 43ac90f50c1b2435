/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): its entry point. init keeps
 * the config and marks the SDK ready, and answers false for a config without an app id;
 * getLoadManager gives the one load manager, whose loads answer with an error until init has
 * succeeded. The recommend switches are only kept.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public class KsAdSDK {

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static SdkConfig config;
    private static boolean personalRecommend = true;
    private static boolean programmaticRecommend = true;

    public static boolean init(Context context, SdkConfig sdkConfig) {
        if (context == null || sdkConfig == null || TextUtils.isEmpty(sdkConfig.appId)) {
            return false;
        }
        config = sdkConfig;
        return true;
    }

    static boolean isInitialized() {
        return config != null;
    }

    /** The app id the SDK was started with. */
    static String appId() {
        return config == null ? null : config.appId;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    public static void setPersonalRecommend(boolean enabled) {
        personalRecommend = enabled;
    }

    public static void setProgrammaticRecommend(boolean enabled) {
        programmaticRecommend = enabled;
    }
}
