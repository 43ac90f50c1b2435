/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the events of a splash ad
 * whose app supports its zoom-out, where the closing splash shrinks into a small view that plays
 * on: isSupportZoomOut asks the app, onZoomOut tells it to zoom the ad out now.
 */
package com.qq.e.ads.splash;

public interface SplashADZoomOutListener extends SplashADListener {
    boolean isSupportZoomOut();

    void onZoomOut();
}
