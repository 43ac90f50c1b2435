/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the SDK entry. init keeps
 * the app id; the manager builds the buyer id from that app id and the request's parameters, and
 * has none before init.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {

    private static String appId;

    private static final IGDTAdManager MANAGER = params -> appId == null ? null : appId + "|" + params;

    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }

    public static IGDTAdManager getGDTAdManger() {
        return MANAGER;
    }
}
