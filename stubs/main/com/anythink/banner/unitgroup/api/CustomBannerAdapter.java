/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): the base of banner adapters.
 * The host loads it (ATBaseAdAdapter.internalLoad), then takes its view through internalShow.
 */
package com.anythink.banner.unitgroup.api;

import android.view.View;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomBannerAdapter extends ATBaseAdAdapter {

    public CustomBannerEventListener mImpressionEventListener;
    public int mRefreshInterval;

    public abstract View getBannerView();

    /** Host entry: sets the event listener and gives the banner's view. */
    public final View internalShow(CustomBannerEventListener listener) {
        mImpressionEventListener = listener;
        return getBannerView();
    }
}
