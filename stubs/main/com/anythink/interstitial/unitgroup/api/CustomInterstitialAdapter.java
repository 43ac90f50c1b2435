/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): the base of interstitial
 * adapters. The host loads it (ATBaseAdAdapter.internalLoad), then shows it through internalShow.
 */
package com.anythink.interstitial.unitgroup.api;

import android.app.Activity;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomInterstitialAdapter extends ATBaseAdAdapter {

    public CustomInterstitialEventListener mImpressListener;

    public abstract boolean isAdReady();

    public abstract void show(Activity activity);

    /** Host entry: sets the event listener and shows the ad. */
    public final void internalShow(Activity activity, CustomInterstitialEventListener listener) {
        mImpressListener = listener;
        show(activity);
    }
}
