/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): settings that apply to
 * every ad, i.e. the personalization state and whether the user agreed to the privacy strategy.
 * They are taken; the stand-in serves the same ads either way.
 */
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {

    private GlobalSetting() {
    }

    public static void setPersonalizedState(int state) {
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
    }
}
