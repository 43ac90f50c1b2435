/*
 * Stand-in for the mediation SDK's own ad engine (an ad service, not rebuilt here): the load
 * listener of an engine ad.
 */
package com.anythink.basead.e;

public interface c {
    void onAdDataLoaded();

    void onAdCacheLoaded();

    void onAdLoadFailed(com.anythink.basead.c.e error);
}
