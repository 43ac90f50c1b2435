/*
 * Turns the outcome of an init callback into the adapter's next step: success starts a load with
 * the adapter's adContext, the captured map and its code type, and failure reports a load failure.
 */
package com.anythink.network.ks;

import com.anythink.core.api.MediationInitCallback;
import com.anythink.network.gdt.AdApiHelper;

import java.util.Map;

final class KSATAdapterInitCallback implements MediationInitCallback {
    final KSATAdapter adapter;
    final Map map;

    KSATAdapterInitCallback(KSATAdapter adapter, Map serverExtra) {
        this.adapter = adapter;
        this.map = serverExtra;
    }

    @Override
    public final void onFail(String errorCode) {
        KSATAdapter adapter = this.adapter;
        // The reported code comes from AdApiHelper, and the callback's own errorCode goes along as
        // the second argument.
        String errorCode2 = AdApiHelper.getErrorCode();
        adapter.notifyATLoadFail(errorCode2, errorCode);
    }

    @Override
    public final void onSuccess() {
        KSATAdapter adapter = this.adapter;
        adapter.startLoad(adapter.adContext, this.map, KSATAdapter.getCodeType(adapter));
    }
}
