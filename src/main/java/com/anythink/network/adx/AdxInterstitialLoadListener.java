/*
 * Forwards load callbacks from the ad source to the adapter's ATCustomLoadListener, and only when
 * the adapter has one. On cache load it first stores a map built from the adapter's interstitialAd field into
 * the adapter's networkInfo field, then reports an empty BaseAd array. A failure passes the error's two
 * strings on as code and message. All the work goes through static helpers that take Object and
 * cast it, so an argument of the wrong type throws ClassCastException.
 */
package com.anythink.network.adx;

import com.anythink.basead.c.e;
import com.anythink.basead.d.b_2;
import com.anythink.basead.d.d;
import com.anythink.basead.e.c;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;

import java.util.Map;

final class AdxInterstitialLoadListener implements c {

    /**
     * Set once in the constructor; every callback reads the adapter's listener and fields through
     * it.
     */
    final AdxATInterstitialAdapter adapter;

    AdxInterstitialLoadListener(AdxATInterstitialAdapter outer) {
        adapter = outer;
    }

    @Override
    public final void onAdDataLoaded() {
        // The null check and the notify call each fetch the listener again through
        // getListenerFrom, not a cached value.
        if (getLoadListener(getAdapter(this)) != null) {
            notifyDataLoaded(getDataListener(getAdapter(this)));
        }
    }

    @Override
    public final void onAdCacheLoaded() {
        // Runs before the listener check, so networkInfo is assigned even when no listener is present.
        getAdapter(this).networkInfo = getParamsMap(getAdData(getAdapter(this)));
        if (getCacheListener(getAdapter(this)) != null) {
            // A zero-length array is passed, so the listener receives no BaseAd objects.
            notifyCacheLoaded(getNotifyListener(getAdapter(this)), new BaseAd[0]);
        }
    }

    @Override
    public final void onAdLoadFailed(e error) {
        if (getFailListener(getAdapter(this)) != null) {
            // The code comes from the error's a() and the message from its b().
            notifyLoadError(getErrorListener(getAdapter(this)), getErrorCode(error), getErrorMessage(error));
        }
    }

    public static Map getParamsMap(Object object) {
        return com.anythink.basead.b_2.a((b_2) object);
    }

    /**
     * This and the five getters below are identical; each casts to the adapter and calls
     * getListenerFrom.
     */
    public static ATCustomLoadListener getLoadListener(Object object) {
        return AdxATInterstitialAdapter.getListenerFrom((AdxATInterstitialAdapter) object);
    }

    public static ATCustomLoadListener getDataListener(Object object) {
        return AdxATInterstitialAdapter.getListenerFrom((AdxATInterstitialAdapter) object);
    }

    public static ATCustomLoadListener getCacheListener(Object object) {
        return AdxATInterstitialAdapter.getListenerFrom((AdxATInterstitialAdapter) object);
    }

    public static ATCustomLoadListener getErrorListener(Object object) {
        return AdxATInterstitialAdapter.getListenerFrom((AdxATInterstitialAdapter) object);
    }

    public static ATCustomLoadListener getFailListener(Object object) {
        return AdxATInterstitialAdapter.getListenerFrom((AdxATInterstitialAdapter) object);
    }

    public static ATCustomLoadListener getNotifyListener(Object object) {
        return AdxATInterstitialAdapter.getListenerFrom((AdxATInterstitialAdapter) object);
    }

    public static void notifyLoadError(Object object, Object code, Object msg) {
        ((ATCustomLoadListener) object).onAdLoadError((String) code, (String) msg);
    }

    public static void notifyCacheLoaded(Object object, Object ads) {
        ((ATCustomLoadListener) object).onAdCacheLoaded((BaseAd[]) ads);
    }

    public static void notifyDataLoaded(Object object) {
        ((ATCustomLoadListener) object).onAdDataLoaded();
    }

    public static String getErrorCode(Object object) {
        return ((e) object).a();
    }

    public static String getErrorMessage(Object object) {
        return ((e) object).b();
    }

    public static AdxATInterstitialAdapter getAdapter(Object object) {
        return ((AdxInterstitialLoadListener) object).adapter;
    }

    public static d getAdData(Object object) {
        return ((AdxATInterstitialAdapter) object).interstitialAd;
    }
}
