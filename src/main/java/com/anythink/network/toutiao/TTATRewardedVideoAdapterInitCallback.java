/*
 * Bridges the end of a mediation SDK initialization to the Toutiao rewarded-video adapter that
 * started it. On success it starts the ad load with the context and two maps captured at
 * construction. If that load throws, or initialization fails, it reports a load failure to the
 * adapter instead. Every step passes through static helpers that act or return a value only when
 * an external flag meets its threshold.
 */
package com.anythink.network.toutiao;

import android.content.Context;

import com.anythink.core.api.MediationInitCallback;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;

import java.util.Map;

final class TTATRewardedVideoAdapterInitCallback implements MediationInitCallback {
    /**
     * Captured values: the context, the two maps forwarded as params and extras, and the adapter
     * that gets results.
     */
    final Context context;
    final Map params;
    final Map extras;
    final TTATRewardedVideoAdapter adapter;

    TTATRewardedVideoAdapterInitCallback(TTATRewardedVideoAdapter adapter, Context context, Map params, Map extras) {
        this.adapter = adapter;
        this.context = context;
        this.params = params;
        this.extras = extras;
    }

    @Override
    public final void onSuccess() {
        try {
            // The arguments keep the order adapter, context, params, then extras. Any Throwable from
            // the load becomes a load failure rather than escaping the callback.
            loadAd(getAdapter(this), getContext(this), getParams(this), getExtras(this));
        } catch (Throwable e) {
            TTATRewardedVideoAdapter adapter = getAdapter(this);
            String errorMessage = OnlineApiHelper.getErrorMessage(e);
            notifyFail(adapter, AdApiHelper.getErrorCode(), errorMessage);
        }
    }

    @Override
    public final void onFail(String message) {
        // The initialization failure text is passed on unchanged, paired with the same error code
        // used for load exceptions.
        notifyFail(getAdapter(this), AdApiHelper.getErrorCode(), message);
    }

    // Starts the load on the adapter only when the helper's flag is positive.
    public static void loadAd(Object adapter, Object context, Object params, Object extras) {
        // When the flag is zero or negative, no load starts and nothing is reported to the
        // adapter.
        if (KsAdHelper.getFlag() > 0) {
            TTATRewardedVideoAdapter.loadAfterInit((TTATRewardedVideoAdapter) adapter, (Context) context, (Map) params, (Map) extras);
        }
    }

    // Reports the load failure only when the helper's flag is positive.
    public static void notifyFail(Object adapter, Object errorCode, Object errorMessage) {
        if (AdApiBridge.getFlag() > 0) {
            ((TTATRewardedVideoAdapter)adapter).notifyATLoadFail((String)errorCode, (String)errorMessage);
        }
    }

    public static TTATRewardedVideoAdapter getAdapter(Object callback) {
        // The getters return null when their flag check fails. This check and getContext's accept
        // zero, while getParams and getExtras need a positive flag.
        if (DirectlyHelper.getFlag() >= 0) {
            return ((TTATRewardedVideoAdapterInitCallback)callback).adapter;
        }
        return null;
    }

    public static Map getExtras(Object callback) {
        if (KsAdHelper.getFlag() > 0) {
            return ((TTATRewardedVideoAdapterInitCallback)callback).extras;
        }
        return null;
    }

    public static Context getContext(Object callback) {
        if (AdApiHelper.getFlag() >= 0) {
            return ((TTATRewardedVideoAdapterInitCallback)callback).context;
        }
        return null;
    }

    public static Map getParams(Object callback) {
        if (KsAdHelper.getFlag() > 0) {
            return ((TTATRewardedVideoAdapterInitCallback)callback).params;
        }
        return null;
    }
}
