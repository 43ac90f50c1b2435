/*
 * Relays the three load outcomes of a splash ad request to the custom load listener held by the
 * AdxATSplashAdapter given at construction. Each callback looks the listener up through one static
 * helper and stops if that gives null. It then fetches the listener again through another helper
 * and hands the event over. The cache-loaded path first writes a map built from the adapter's splashAd
 * into the adapter's field networkInfo.
 */
package com.anythink.network.adx;

import com.anythink.basead.c.e;
import com.anythink.basead.d.b_2;
import com.anythink.basead.d.g;
import com.anythink.basead.e.c;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.ToutiaoHelper;

import java.util.Map;

/**
 * Forwards the ADX splash load results to the adapter's custom load listener.
 * Every static helper only does its work when its state check passes and
 * otherwise returns null or does nothing.
 */
final class AdxSplashLoadCallback implements c {

    /**
     * The adapter whose listener and fields the callbacks read and write; it is fixed at
     * construction.
     */
    final AdxATSplashAdapter adapter;

    AdxSplashLoadCallback(AdxATSplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdLoadFailed(e adError) {
        // A null here comes from either an unset listener or a failed check; in both cases the
        // error is dropped.
        ATCustomLoadListener loadListener = getLoadListener(getAdapter(this));
        if (loadListener != null) {
            // The code comes from a() and the message from b() of the error object, and they are
            // passed to onAdLoadError in that order.
            notifyLoadError(getErrorListener(getAdapter(this)), getErrorCode(adError), getErrorMessage(adError));
        }
    }

    @Override
    public final void onAdDataLoaded() {
        ATCustomLoadListener loadListener = getAdxListener(getAdapter(this));
        if (loadListener != null) {
            notifyDataLoaded(getDataListener(getAdapter(this)));
        }
    }

    @Override
    public final void onAdCacheLoaded() {
        AdxATSplashAdapter splashAdapter = getAdapter(this);
        // The map is stored before the listener is told, so the adapter's field networkInfo is already set
        // when onAdCacheLoaded fires.
        splashAdapter.networkInfo = toParamMap(getAdConfig(splashAdapter));
        ATCustomLoadListener loadListener = getCacheListener(getAdapter(this));
        if (loadListener != null) {
            // An empty BaseAd array is passed, so the listener gets the signal but no ad objects.
            notifyCacheLoaded(getSplashListener(getAdapter(this)), new BaseAd[0]);
        }
    }

    /**
     * Returns the adapter's listener through AdxATSplashAdapter.loadListenerOf when the check holds; the
     * other listener getters below differ only in their check.
     */
    public static ATCustomLoadListener getLoadListener(Object adapter) {
        if (OnlineApiHelper.getFlag() >= 0) {
            return AdxATSplashAdapter.loadListenerOf((AdxATSplashAdapter) adapter);
        }
        return null;
    }

    public static ATCustomLoadListener getDataListener(Object adapter) {
        if (DirectlyHelper.getFlag() >= 0) {
            return AdxATSplashAdapter.loadListenerOf((AdxATSplashAdapter) adapter);
        }
        return null;
    }

    public static ATCustomLoadListener getCacheListener(Object adapter) {
        if (KsAdHelper.getSdkFlag() > 0) {
            return AdxATSplashAdapter.loadListenerOf((AdxATSplashAdapter) adapter);
        }
        return null;
    }

    public static ATCustomLoadListener getErrorListener(Object adapter) {
        if (AdApiHelper.getKeyMask() > 0) {
            return AdxATSplashAdapter.loadListenerOf((AdxATSplashAdapter) adapter);
        }
        return null;
    }

    public static ATCustomLoadListener getSplashListener(Object adapter) {
        if (SdkCallAdapter.getSeed() < 0) {
            return AdxATSplashAdapter.loadListenerOf((AdxATSplashAdapter) adapter);
        }
        return null;
    }

    public static ATCustomLoadListener getAdxListener(Object adapter) {
        if (KuaishouAdapterHelper.computeFlag() >= 0) {
            return AdxATSplashAdapter.loadListenerOf((AdxATSplashAdapter) adapter);
        }
        return null;
    }

    /**
     * The notify helpers return nothing, so the caller cannot tell whether the listener was
     * called.
     */
    public static void notifyDataLoaded(Object listener) {
        if (ToutiaoHelper.getFlag() < 0) {
            ((ATCustomLoadListener) listener).onAdDataLoaded();
        }
    }

    public static void notifyCacheLoaded(Object listener, Object ads) {
        if (KsAdHelper.getSdkFlag() > 0) {
            ((ATCustomLoadListener) listener).onAdCacheLoaded((BaseAd[]) ads);
        }
    }

    public static void notifyLoadError(Object listener, Object code, Object message) {
        if (AdSlotBuilderUtil.getFlag() > 0) {
            ((ATCustomLoadListener) listener).onAdLoadError((String) code, (String) message);
        }
    }

    /**
     * Gives null when the check fails, and that null then reaches onAdLoadError as the code.
     */
    public static String getErrorCode(Object adError) {
        if (DirectlyHelper.getFlag() > 0) {
            return ((e) adError).a();
        }
        return null;
    }

    public static String getErrorMessage(Object adError) {
        if (ToutiaoHelper.getFlag() <= 0) {
            return ((e) adError).b();
        }
        return null;
    }

    public static g getAdConfig(Object adapter) {
        if (AdSlotBuilderUtil.getFlag() > 0) {
            return ((AdxATSplashAdapter) adapter).splashAd;
        }
        return null;
    }

    public static AdxATSplashAdapter getAdapter(Object callback) {
        if (SdkBridgeUtils.getBaseGate() > 0) {
            return ((AdxSplashLoadCallback) callback).adapter;
        }
        return null;
    }

    /**
     * Casts its argument to b_2 and passes it to the static a() of com.anythink.basead.b_2; when
     * the check fails the result is null, and the adapter's field networkInfo is set to null.
     */
    public static Map toParamMap(Object adConfig) {
        if (OnlineApiHelper.getFlag() > 0) {
            return com.anythink.basead.b_2.a((b_2) adConfig);
        }
        return null;
    }
}
