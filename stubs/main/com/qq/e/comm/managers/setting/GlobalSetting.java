/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): settings that apply to
 * every ad. They are kept; the stand-in serves the same ads either way.
 */
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {

    private static int personalizedState;
    private static boolean agreePrivacyStrategy;

    private GlobalSetting() {
    }

    public static void setPersonalizedState(int state) {
        personalizedState = state;
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
        agreePrivacyStrategy = agree;
    }
}
