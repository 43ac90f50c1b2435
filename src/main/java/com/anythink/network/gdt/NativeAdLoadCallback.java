/*
 * Answer of a native ad load that hands back the ads already wrapped for the mediation SDK: the
 * express load of GDTATNativeExpressAd reports through it to GDTATAdapterLoadCallback.
 */
package com.anythink.network.gdt;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

interface NativeAdLoadCallback {
    void notifyLoaded(CustomNativeAd... ads);

    void notifyError(String code, String msg);
}
