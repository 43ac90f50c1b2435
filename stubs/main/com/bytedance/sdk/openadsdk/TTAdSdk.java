/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the SDK's entry point. An
 * init with an app id succeeds, one without fails; either answer is posted to the callback on the
 * main looper. The ad manager is there before and after the init.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();
    private static volatile boolean initSuccess;

    private TTAdSdk() {
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        final boolean hasAppId = config != null && config.appId != null && !config.appId.isEmpty();
        if (hasAppId) {
            initSuccess = true;
        }
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (hasAppId) {
                callback.success();
            } else {
                callback.fail(4000, "app id is empty");
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
