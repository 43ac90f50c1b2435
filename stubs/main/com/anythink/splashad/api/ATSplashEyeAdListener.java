/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): hears when a splash eye ad is
 * dismissed.
 */
package com.anythink.splashad.api;

public interface ATSplashEyeAdListener {
    void onAdDismiss(boolean isSupportEyeSplash, String errorMsg);
}
