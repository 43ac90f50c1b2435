/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the reward listener under
 * the interstitial package's name; it is the SDK's one reward listener, which an interstitial
 * takes through setRewardListener.
 */
package com.qq.e.ads.interstitial2;

public interface ADRewardListener extends com.qq.e.comm.listeners.ADRewardListener {
}
