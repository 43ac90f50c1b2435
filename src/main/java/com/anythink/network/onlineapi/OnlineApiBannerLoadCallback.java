/*
 * Bridges load callbacks from the ad-loading interface c back to an OnlineApiATBannerAdapter and
 * its ATCustomLoadListener. Each callback looks up the owning adapter and reads its current load
 * listener through one of several static helpers that all call getLoadListener. It forwards the
 * event only when that listener is non-null. On cache completion it first copies the view of the
 * adapter's banner ad into the adapter's bannerView field, then reports success or a load error
 * depending on whether that view is null. Failures pass the error object's code and message
 * straight through.
 */
package com.anythink.network.onlineapi;

import android.view.View;

import com.anythink.basead.c.e;
import com.anythink.basead.d.a_2;
import com.anythink.basead.e.c;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.gdt.AdApiHelper;

final class OnlineApiBannerLoadCallback implements c {
    /**
     * Encoded table that decodeString turns into the error message reported when no banner view
     * exists; onAdCacheLoaded reads its 24 entries starting at index 0.
     */
    private static final short sKeyValues[] = {2589, 2620, 2622, 2619, 2620, 2615, 2674, 2608, 2611, 2620, 2620, 2615, 2592,
            2564, 2619, 2615, 2597, 2674, 2671, 2674, 2620, 2599, 2622, 2622};

    /**
     * Adapter whose banner ad, view field and load listener every callback reads; it is fixed at
     * construction.
     */
    final OnlineApiATBannerAdapter adapter;

    OnlineApiBannerLoadCallback(OnlineApiATBannerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Writes the adapter's bannerView field and returns the same view, so the next getBannerView
     * call sees it.
     */
    public static View setBannerView(Object adapter, Object view) {
        return ((OnlineApiATBannerAdapter) adapter).bannerView = (View) view;
    }

    public static a_2 getBannerAdFrom(Object adapter) {
        return OnlineApiATBannerAdapter.getBannerAd((OnlineApiATBannerAdapter) adapter);
    }

    public static View getAdView(Object bannerAd) {
        return ((a_2) bannerAd).a();
    }

    public static View getViewFromAdapter(Object adapter) {
        return OnlineApiATBannerAdapter.getBannerView((OnlineApiATBannerAdapter) adapter);
    }

    public static void notifyLoadError(Object listener, Object code, Object message) {
        ((ATCustomLoadListener) listener).onAdLoadError((String) code, (String) message);
    }

    public static void notifyDataLoaded(Object listener) {
        ((ATCustomLoadListener) listener).onAdDataLoaded();
    }

    public static void notifyCacheLoaded(Object listener, Object ads) {
        ((ATCustomLoadListener) listener).onAdCacheLoaded((BaseAd[]) ads);
    }

    /**
     * This getter and the six below are identical: each returns the adapter's current load
     * listener, so checking one and notifying through another targets the same object unless the
     * listener changes in between.
     */
    public static ATCustomLoadListener getCacheAdListener(Object adapter) {
        return OnlineApiATBannerAdapter.getLoadListener((OnlineApiATBannerAdapter) adapter);
    }

    public static ATCustomLoadListener getLoadErrorListener(Object adapter) {
        return OnlineApiATBannerAdapter.getLoadListener((OnlineApiATBannerAdapter) adapter);
    }

    public static ATCustomLoadListener getCacheListener(Object adapter) {
        return OnlineApiATBannerAdapter.getLoadListener((OnlineApiATBannerAdapter) adapter);
    }

    public static ATCustomLoadListener getDataReadyListener(Object adapter) {
        return OnlineApiATBannerAdapter.getLoadListener((OnlineApiATBannerAdapter) adapter);
    }

    public static ATCustomLoadListener getErrorListener(Object adapter) {
        return OnlineApiATBannerAdapter.getLoadListener((OnlineApiATBannerAdapter) adapter);
    }

    public static ATCustomLoadListener getDataLoadListener(Object adapter) {
        return OnlineApiATBannerAdapter.getLoadListener((OnlineApiATBannerAdapter) adapter);
    }

    public static ATCustomLoadListener getFailListener(Object adapter) {
        return OnlineApiATBannerAdapter.getLoadListener((OnlineApiATBannerAdapter) adapter);
    }

    /**
     * The e object carries the message in b() and the code in a(); onAdLoadFailed passes the code
     * first, then the message.
     */
    public static String getErrorMessage(Object error) {
        return ((e) error).b();
    }

    public static String getErrorCode(Object error) {
        return ((e) error).a();
    }

    public static OnlineApiATBannerAdapter getAdapter(Object callback) {
        return ((OnlineApiBannerLoadCallback) callback).adapter;
    }

    public static short[] encodedValues() {
        return sKeyValues;
    }

    @Override
    public final void onAdCacheLoaded() {
        // The banner view must be stored before it is read back, since the null check below
        // decides between reporting success and reporting an error.
        OnlineApiATBannerAdapter bannerAdapter = getAdapter(this);
        setBannerView(bannerAdapter, getAdView(getBannerAdFrom(bannerAdapter)));
        ATCustomLoadListener listener = getCacheListener(getAdapter(this));
        // With no listener, the view is still stored but nothing is reported.
        if (listener != null) {
            View view = getViewFromAdapter(getAdapter(this));
            if (view != null) {
                // Success is reported with an empty BaseAd array.
                notifyCacheLoaded(getCacheAdListener(getAdapter(this)), new BaseAd[0]);
                return;
            }
            // Without a banner view the load is reported as failed
            notifyLoadError(getErrorListener(getAdapter(this)), AdApiHelper.getErrorKey(),
                    DirectlyBuilderHelper.decodeString(encodedValues(), 0, 24, 2642));
        }
    }

    @Override
    public final void onAdDataLoaded() {
        ATCustomLoadListener listener = getDataReadyListener(getAdapter(this));
        if (listener != null) {
            // The event is forwarded only when a listener is present; otherwise it is dropped.
            notifyDataLoaded(getDataLoadListener(getAdapter(this)));
        }
    }

    @Override
    public final void onAdLoadFailed(e error) {
        ATCustomLoadListener listener = getFailListener(getAdapter(this));
        if (listener != null) {
            notifyLoadError(getLoadErrorListener(getAdapter(this)), getErrorCode(error), getErrorMessage(error));
        }
    }
}
