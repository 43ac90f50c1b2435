/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the SDK entry. init keeps
 * the app id (an empty one leaves the SDK without one: its loads then fail); the manager builds the
 * buyer id from that app id and the request's parameters, and has none while the SDK has no app
 * id.
 */
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.util.StandInAds;

public final class GDTAdSdk {

    private static final IGDTAdManager MANAGER = params -> StandInAds.getAppId() == null ? null : StandInAds.getAppId() + "|" + params;

    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
        StandInAds.setAppId(appId);
    }

    public static IGDTAdManager getGDTAdManger() {
        return MANAGER;
    }
}
