/*
 * Continues an interstitial load once mediation initialisation reports back. The adapter, context
 * and the local and server parameter maps are captured at construction and passed on unchanged. On
 * success the adapter's mixed format ad type chooses the load path. On failure the adapter is told
 * the load failed.
 */
package com.anythink.network.gdt;

import android.content.Context;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.MediationInitCallback;

import java.util.Map;

final class GDTATInterstitialAdapterInitCallback implements MediationInitCallback {
    final GDTATInterstitialAdapter adapter;
    final Context context;
    final Map localMap;
    final Map serverMap;

    GDTATInterstitialAdapterInitCallback(final GDTATInterstitialAdapter adapter, final Context context, final Map localMap, final Map serverMap) {
        this.adapter = adapter;
        this.context = context;
        this.localMap = localMap;
        this.serverMap = serverMap;
    }

    @Override
    public final void onFail(final String errorMessage) {
        // The error code comes from AdApiHelper.getErrorMessage(), and the SDK's failure text
        // becomes the message, in that order for notifyATLoadFail(code, message).
        notifyFail(getAdapter(this), AdApiHelper.getErrorMessage(), errorMessage);
    }

    @Override
    public final void onSuccess() {
        // Mixed format type 0 loads through the third-party adapter path
        if (getMixedAdType(getAdapter(this)) == 0) {
            // Each successful init builds a fresh GDTATAdapter, which the interstitial adapter
            // loads through with the same context and maps.
            thirdPartyLoad(getAdapter(this), new GDTATAdapter(), getContext(this), getLocalMap(this), getServerMap(this));
        }
        else {
            // Any other type value, for example 1, goes to startLoadAd with the same captured
            // arguments.
            startLoad(getAdapter(this), getContext(this), getLocalMap(this), getServerMap(this));
        }
    }

    /**
     * The static helpers cast their Object arguments, so a wrong type throws ClassCastException
     * instead of loading.
     */
    public static void notifyFail(Object adapter, Object errorCode, Object errorMessage) {
        ((GDTATInterstitialAdapter)adapter).notifyATLoadFail((String)errorCode, (String)errorMessage);
    }

    public static Context getContext(Object callback) {
        return ((GDTATInterstitialAdapterInitCallback)callback).context;
    }

    public static GDTATInterstitialAdapter getAdapter(Object callback) {
        return ((GDTATInterstitialAdapterInitCallback)callback).adapter;
    }

    public static Map getServerMap(Object callback) {
        return ((GDTATInterstitialAdapterInitCallback)callback).serverMap;
    }

    public static int getMixedAdType(Object adapter) {
        return ((GDTATInterstitialAdapter)adapter).getMixedFormatAdType();
    }

    public static Map getLocalMap(Object callback) {
        return ((GDTATInterstitialAdapterInitCallback)callback).localMap;
    }

    public static void startLoad(Object adapter, Object context, Object localMap, Object serverMap) {
        GDTATInterstitialAdapter.startLoadAd((GDTATInterstitialAdapter)adapter, (Context)context, (Map)localMap, (Map)serverMap);
    }

    public static void thirdPartyLoad(Object adapter, Object baseAdAdapter, Object context, Object localMap, Object serverMap) {
        ((GDTATInterstitialAdapter)adapter).thirdPartyLoad((ATBaseAdAdapter)baseAdAdapter, (Context)context, (Map)localMap, (Map)serverMap);
    }
}
