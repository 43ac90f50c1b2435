/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): the base of native adapters.
 * The host loads it (ATBaseAdAdapter.internalLoad); the load gives CustomNativeAd objects.
 */
package com.anythink.nativead.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomNativeAdapter extends ATBaseAdAdapter {
}
