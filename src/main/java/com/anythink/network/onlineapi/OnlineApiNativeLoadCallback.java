/*
 * Receives the loader's results for one loadCustomNetworkAd call and passes them on to the
 * adapter's load listener. On success, each h ad first gets the stored maximum and minimum prices
 * through its a method. It is then wrapped in an OnlineApiATNativeAd built with the stored
 * application context, and the whole array goes to onAdCacheLoaded. On failure, the error's two
 * strings go to onAdLoadError. The fields are fixed at construction, and each static accessor is
 * skipped or yields null or 0 when its helper guard test fails.
 */
package com.anythink.network.onlineapi;

import android.content.Context;

import com.anythink.basead.c.e;
import com.anythink.basead.d.h;
import com.anythink.basead.e.d;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.toutiao.ToutiaoHelper;

/**
 * Implements d, the callback type that the loader's a method takes.
 */
final class OnlineApiNativeLoadCallback implements d {
    final Context context;
    final int maxPrice;
    final int minPrice;
    final OnlineApiATAdapter adapter;

    /**
     * Captures the bounds as loadCustomNetworkAd left them after its fallbacks have run.
     */
    OnlineApiNativeLoadCallback(OnlineApiATAdapter adapter, int maxPrice, int minPrice, Context context) {
        this.adapter = adapter;
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
        this.context = context;
    }

    @Override
    public final void onNativeAdLoaded(h... nativeAds) {
        // Holds one wrapper per loaded ad; a call with no ads gives an empty array, which is still
        // delivered.
        OnlineApiATNativeAd[] wrappedAds = new OnlineApiATNativeAd[nativeAds.length];
        int i = 0;
        for (h nativeAd : nativeAds) {
            // Prices are applied before wrapping, with maxPrice as the first argument and minPrice
            // as the second.
            applyBidResult(nativeAd, getMaxPrice(this), getMinPrice(this));
            wrappedAds[i] = new OnlineApiATNativeAd(getContext(this), nativeAd);
            i++;
        }
        // The listener is checked through getCacheListener but fetched again through
        // getRequestListener; both read mLoadListener, only under different guard tests.
        if (getCacheListener(getAdapter(this)) != null) {
            notifyCacheLoaded(getRequestListener(getAdapter(this)), wrappedAds);
        }
    }

    @Override
    public final void onNativeAdLoadError(e error) {
        // With no listener the error is dropped without any other effect.
        if (getListener(getAdapter(this)) != null) {
            // Passes the error's a result as the first argument and its b result as the second.
            notifyLoadError(getAdapterListener(getAdapter(this)), getErrorMessage(error), getErrorCode(error));
        }
    }

    /**
     * Returns the owning adapter, which the other accessors need in order to reach its listener.
     */
    public static OnlineApiATAdapter getAdapter(Object callback) {
        int guard = SdkCallAdapter.guardValue();
        if (guard <= 0) {
            return ((OnlineApiNativeLoadCallback) callback).adapter;
        }
        return null;
    }

    public static ATCustomLoadListener getAdapterListener(Object adapter) {
        int guard = KsAdHelper.guardValue();
        if (guard >= 0) {
            return OnlineApiATAdapter.getLoadListener((OnlineApiATAdapter) adapter);
        }
        return null;
    }

    /**
     * Returns the application context captured at construction.
     */
    public static Context getContext(Object callback) {
        int guard = ToutiaoHelper.guardValue();
        if (guard < 0) {
            return ((OnlineApiNativeLoadCallback) callback).context;
        }
        return null;
    }

    public static ATCustomLoadListener getCacheListener(Object adapter) {
        int guard = AdApiHelper.guardValue();
        if (guard > 0) {
            return OnlineApiATAdapter.getLoadListener((OnlineApiATAdapter) adapter);
        }
        return null;
    }

    /**
     * Returns the error's b value, which is passed as the second argument to onAdLoadError.
     */
    public static String getErrorCode(Object error) {
        int guard = KsAdHelper.guardValue();
        if (guard > 0) {
            return ((e) error).b();
        }
        return null;
    }

    public static String getErrorMessage(Object error) {
        int guard = SdkBridgeUtils.guardValue();
        if (guard >= 0) {
            return ((e) error).a();
        }
        return null;
    }

    /**
     * Returns 0 instead of the stored bound when the guard test fails, and that 0 is then applied
     * to the ad.
     */
    public static int getMaxPrice(Object callback) {
        int guard = KuaishouAdapterHelper.guardValue();
        if (guard > 0) {
            return ((OnlineApiNativeLoadCallback) callback).maxPrice;
        }
        return 0;
    }

    /**
     * Returns 0 instead of the stored bound when the guard test fails.
     */
    public static int getMinPrice(Object callback) {
        int guard = DirectlyHelper.guardValue();
        if (guard >= 0) {
            return ((OnlineApiNativeLoadCallback) callback).minPrice;
        }
        return 0;
    }

    /**
     * Casts the wrapper array to BaseAd[], which works because OnlineApiATNativeAd values are
     * stored in it.
     */
    public static void notifyCacheLoaded(Object listener, Object ads) {
        int guard = AdApiBridge.guardValue();
        if (guard > 0) {
            ((ATCustomLoadListener) listener).onAdCacheLoaded((BaseAd[]) ads);
        }
    }

    /**
     * Forwards both bounds to the ad's a method in the order given.
     */
    public static void applyBidResult(Object nativeAd, int first, int second) {
        int guard = AdApiHelper.guardValue();
        if (guard >= 0) {
            ((h) nativeAd).a(first, second);
        }
    }

    public static ATCustomLoadListener getListener(Object adapter) {
        int guard = KuaishouAdapterHelper.guardValue();
        if (guard >= 0) {
            return OnlineApiATAdapter.getLoadListener((OnlineApiATAdapter) adapter);
        }
        return null;
    }

    /**
     * Unlike most accessors here, this one acts when the guard is zero or negative.
     */
    public static void notifyLoadError(Object listener, Object first, Object second) {
        int guard = ToutiaoHelper.guardValue();
        if (guard <= 0) {
            ((ATCustomLoadListener) listener).onAdLoadError((String) first, (String) second);
        }
    }

    /**
     * Acts only when the guard is below zero, so it can return null even after getCacheListener
     * found a listener.
     */
    public static ATCustomLoadListener getRequestListener(Object adapter) {
        int guard = SdkCallAdapter.guardValue();
        if (guard < 0) {
            return OnlineApiATAdapter.getLoadListener((OnlineApiATAdapter) adapter);
        }
        return null;
    }
}
