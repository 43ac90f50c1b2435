/*
 * Connects the result of a mediation SDK's initialization to a banner adapter. On success it
 * starts the banner load with the context and parameter maps stored at construction. On failure it
 * reports the error to the adapter. Every read of a stored field and every call into the adapter
 * goes through a static helper. Each helper first reads an integer from a helper class and acts
 * only if that value passes its own comparison; otherwise it returns null or does nothing.
 */
package com.anythink.network.toutiao;

import android.content.Context;

import com.anythink.core.api.MediationInitCallback;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;

import java.util.Map;

final class TTATBannerAdapterInitCallback implements MediationInitCallback {

    /**
     * These are captured when the callback is created, so the later init result can resume loading
     * for the same adapter with the same inputs.
     */
    final TTATBannerAdapter adapter;
    final Context context;
    final Map params;
    final Map localParams;

    TTATBannerAdapterInitCallback(TTATBannerAdapter adapter, Context context, Map params, Map localParams) {
        this.adapter = adapter;
        this.context = context;
        this.params = params;
        this.localParams = localParams;
    }

    @Override
    public final void onSuccess() {
        // Any Throwable from loading, including a cast failure inside the helpers, becomes a load
        // failure carrying the full stack trace text instead of escaping onSuccess.
        try {
            TTATBannerAdapterInitCallback.startLoad(TTATBannerAdapterInitCallback.getAdapter(this),
                    TTATBannerAdapterInitCallback.getContext(this),
                    TTATBannerAdapterInitCallback.getParams(this),
                    TTATBannerAdapterInitCallback.getLocalParams(this));
        } catch (Throwable e) {
            TTATBannerAdapter failedAdapter = TTATBannerAdapterInitCallback.getAdapter(this);
            String errorMsg = OnlineApiHelper.stackTraceOf(e);
            TTATBannerAdapterInitCallback.notifyFail(failedAdapter, AdApiHelper.getName(), errorMsg);
        }
    }

    @Override
    public final void onFail(String message) {
        // The init failure message passes through unchanged, with AdApiHelper.getName() as the
        // error code.
        TTATBannerAdapterInitCallback.notifyFail(TTATBannerAdapterInitCallback.getAdapter(this),
                AdApiHelper.getName(),
                message);
    }

    // Each accessor below only acts when its guard value passes the check.
    public static void startLoad(Object adapter, Object context, Object params, Object localParams) {
        // Unlike the other helpers, this one proceeds on zero or a negative value; a positive
        // value skips the load silently.
        int seed = ToutiaoHelper.readSeed();
        if (seed <= 0) {
            ((TTATBannerAdapter) adapter)
                    .startBannerLoad(((Context) context), ((Map) params), ((Map) localParams));
        }
    }

    public static TTATBannerAdapter getAdapter(Object callback) {
        int seed = AdApiBridge.readSeed();
        if (seed >= 0) {
            return ((TTATBannerAdapterInitCallback) callback).adapter;
        }
        return null;
    }

    public static void notifyFail(Object adapter, Object errorCode, Object errorMsg) {
        int seed = SdkBridgeUtils.readSeed();
        // A zero or negative value drops the failure report, so the adapter hears nothing.
        if (seed > 0) {
            ((TTATBannerAdapter) adapter).notifyATLoadFail(((String) errorCode), ((String) errorMsg));
        }
    }

    public static Map getLocalParams(Object callback) {
        int seed = SdkBridgeUtils.readSeed();
        if (seed > 0) {
            return ((TTATBannerAdapterInitCallback) callback).localParams;
        }
        return null;
    }

    public static Map getParams(Object callback) {
        int seed = KuaishouAdapterHelper.readSeed();
        if (seed >= 0) {
            return ((TTATBannerAdapterInitCallback) callback).params;
        }
        return null;
    }

    public static Context getContext(Object callback) {
        int seed = SdkBridgeUtils.readSeed();
        if (seed > 0) {
            return ((TTATBannerAdapterInitCallback) callback).context;
        }
        return null;
    }
}
