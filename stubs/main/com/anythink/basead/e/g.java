/*
 * Stand-in for the mediation SDK's own ad engine (an ad service, not rebuilt here): the events of
 * a shown video ad (interstitial or rewarded).
 */
package com.anythink.basead.e;

public interface g extends a {
    void onVideoAdPlayStart();

    void onVideoAdPlayEnd();

    void onRewarded();
}
