/*
 * Forwards the result of a mediation SDK initialization to a KSATRewardedVideoAdapter: success
 * runs the adapter's loadAfterInit step, and failure reports a load failure with the code from
 * AdApiHelper.getErrorCode() and the SDK's message. Each static helper acts at most once and
 * only when its gate check passes, otherwise doing nothing.
 */
package com.anythink.network.ks;

import com.anythink.core.api.MediationInitCallback;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.gdt.AdApiHelper;

final class KSATRewardedVideoAdapterInitCallback implements MediationInitCallback {

    /**
     * Adapter that receives every result; set once in the constructor.
     */
    final KSATRewardedVideoAdapter adapter;
    KSATRewardedVideoAdapterInitCallback(KSATRewardedVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onSuccess() {
        handleSuccess(getAdapter(this));
    }

    @Override
    public final void onFail(String errorMsg) {
        KSATRewardedVideoAdapter adapter = getAdapter(this);
        notifyLoadFail(adapter, AdApiHelper.getErrorCode(), errorMsg);
    }

    // Returns the wrapped adapter, or null when the state check does not pass.
    public static KSATRewardedVideoAdapter getAdapter(Object callback) {
        KSATRewardedVideoAdapter adapter = null;
        // The body always returns, so this loop acts as a single if on a positive gate value.
        while (AdSlotBuilderUtil.getFlag() > 0) {
            adapter = ((KSATRewardedVideoAdapterInitCallback) callback).adapter;
            return adapter;
        }
        return adapter;
    }

    public static void notifyLoadFail(Object adapter, Object errorCode, Object errorMsg) {
        while (KsAdHelper.getSdkFlag() > 0) {
            ((KSATRewardedVideoAdapter) adapter).notifyATLoadFail(((String) errorCode), ((String) errorMsg));
            return;
        }
    }

    public static void handleSuccess(Object adapter) {
        // Unlike the other two gates, a zero value also passes here.
        while (AdApiHelper.getKeyMask() >= 0) {
            KSATRewardedVideoAdapter.loadAfterInit(((KSATRewardedVideoAdapter) adapter));
            return;
        }
    }
}
