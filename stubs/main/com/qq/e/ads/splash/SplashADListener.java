/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the events of a splash ad.
 */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADLoaded();

    void onNoAD(AdError error);

    void onADExposure();

    void onADClicked();

    void onADDismissed();
}
