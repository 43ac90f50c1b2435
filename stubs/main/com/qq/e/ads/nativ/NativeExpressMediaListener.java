/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the video events of an
 * express ad view that plays a video.
 */
package com.qq.e.ads.nativ;

public interface NativeExpressMediaListener {
    void onVideoStart(NativeExpressADView view);

    void onVideoComplete(NativeExpressADView view);
}
