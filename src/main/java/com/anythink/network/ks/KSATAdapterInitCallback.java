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
    public final void onFail(String message) {
        KSATAdapter adapter = this.adapter;
        // The reported code comes from AdApiHelper, and the callback's own message goes along as
        // the second argument.
        String errorCode = AdApiHelper.getErrorCode();
        adapter.notifyATLoadFail(errorCode, message);
    }

    @Override
    public final void onSuccess() {
        KSATAdapter adapter = this.adapter;
        adapter.startLoad(adapter.adContext, this.map, KSATAdapter.getCodeType(adapter));
    }
}
