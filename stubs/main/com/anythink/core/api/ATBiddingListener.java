/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): how an adapter reports its bid
 * (with the ad it holds for that bid, or null).
 */
package com.anythink.core.api;

public interface ATBiddingListener {
    void onC2SBiddingResultWithCache(ATBiddingResult result, BaseAd baseAd);
}
