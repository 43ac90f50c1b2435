/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the video events of an
 * express ad view. The stand-in's express ads carry no video, so nothing is reported through it.
 */
package com.qq.e.ads.nativ;

public interface NativeExpressMediaListener {
}
