/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): the base of splash adapters.
 * The host loads it (ATBaseAdAdapter.internalLoad), then shows it into a container through
 * internalShow; an adapter that has a splash eye ad after the show gives it by getSplashEyeAd.
 */
package com.anythink.splashad.unitgroup.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomSplashAdapter extends ATBaseAdAdapter {

    public CustomSplashEventListener mImpressListener;

    public abstract boolean isAdReady();

    public abstract void show(Activity activity, ViewGroup container);

    public CustomSplashEyeAd getSplashEyeAd() {
        return null;
    }

    /** Host entry: sets the event listener and shows the ad into the container. */
    public final void internalShow(Activity activity, ViewGroup container, CustomSplashEventListener listener) {
        mImpressListener = listener;
        show(activity, container);
    }
}
