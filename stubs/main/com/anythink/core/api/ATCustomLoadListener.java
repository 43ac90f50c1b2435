/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): how an adapter reports its
 * load to the host.
 */
package com.anythink.core.api;

public interface ATCustomLoadListener {
    void onAdDataLoaded();

    void onAdCacheLoaded(BaseAd... baseAds);

    void onAdLoadError(String code, String msg);
}
