/*
 * Stand-in for the mediation SDK's own ad engine (an ad service, not rebuilt here): the listener
 * of a native load.
 */
package com.anythink.basead.e;

import com.anythink.basead.d.h;

public interface d {
    void onNativeAdLoaded(h... nativeAds);

    void onNativeAdLoadError(com.anythink.basead.c.e error);
}
