/*
 * Forwards load callbacks from a banner ad object back to the owning adapter's custom load
 * listener. Each callback reaches the adapter's ad, listener and view through small static
 * accessors that cast their Object arguments. On cache load it stores the ad's tracking map,
 * attaches a nested listener that carries the ad's info, and takes the ad's view as the banner
 * view. It then reports either cache-loaded or a load error. Data-loaded and failure callbacks are
 * forwarded only while a listener is present.
 */
package com.anythink.network.adx;

import android.view.View;

import com.anythink.basead.c.e;
import com.anythink.basead.d.a_2;
import com.anythink.basead.d.b_2;
import com.anythink.basead.e.a;
import com.anythink.basead.e.c;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.e.i;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.toutiao.ToutiaoHelper;

import java.util.Map;

final class AdxBannerLoadCallback implements c {
    /**
     * Read only through shortTableOf and passed whole, with offset 0 and length 21, to
     * ToutiaoHelper.decodeString to build the message for the no-view error.
     */
    private static final short[] shortTable = {701, 664, 644, 732, 670, 669, 658, 658, 665, 654, 682, 661, 665, 651,
            732, 705, 732, 658, 649, 656, 656};

    /**
     * Owning adapter; every callback reads its ad, listener and view fields through this
     * reference, so the callbacks see the adapter's current state.
     */
    final AdxATBannerAdapter adapter;

    AdxBannerLoadCallback(AdxATBannerAdapter bannerAdapter) {
        adapter = bannerAdapter;
    }

    public static AdxATBannerAdapter adapterOf(Object obj) {
        return ((AdxBannerLoadCallback) obj).adapter;
    }

    public static View bannerViewOf(Object obj) {
        return AdxATBannerAdapter.getBannerView((AdxATBannerAdapter) obj);
    }

    public static a_2 adOf(Object obj) {
        return AdxATBannerAdapter.getBannerAd((AdxATBannerAdapter) obj);
    }

    public static i adInfoOf(Object obj) {
        return ((a_2) obj).d();
    }

    /**
     * Like every other ...ListenerOf accessor here, this returns
     * AdxATBannerAdapter.getLoadListener for the adapter, so a null check and the later notify
     * call read the same field twice.
     */
    public static ATCustomLoadListener failListenerOf(Object obj) {
        return AdxATBannerAdapter.getLoadListener((AdxATBannerAdapter) obj);
    }

    public static ATCustomLoadListener cacheListenerOf(Object obj) {
        return AdxATBannerAdapter.getLoadListener((AdxATBannerAdapter) obj);
    }

    public static ATCustomLoadListener cacheLoadListenerOf(Object obj) {
        return AdxATBannerAdapter.getLoadListener((AdxATBannerAdapter) obj);
    }

    public static void notifyLoadError(Object obj, Object code, Object message) {
        ((ATCustomLoadListener) obj).onAdLoadError((String) code, (String) message);
    }

    public static ATCustomLoadListener dataLoadListenerOf(Object obj) {
        return AdxATBannerAdapter.getLoadListener((AdxATBannerAdapter) obj);
    }

    public static Map trackingMapOf(Object obj) {
        return com.anythink.basead.b_2.a((b_2) obj);
    }

    /**
     * Assigns the adapter's bannerView field and returns the assigned view; onAdCacheLoaded reads it back
     * through getBannerView.
     */
    public static View setBannerView(Object obj, Object view) {
        return ((AdxATBannerAdapter) obj).bannerView = (View) view;
    }

    public static String errorCodeOf(Object obj) {
        return ((e) obj).a();
    }

    public static View adViewOf(Object obj) {
        return ((a_2) obj).a();
    }

    public static void setAdListener(Object obj, Object listener) {
        ((a_2) obj).a((a) listener);
    }

    public static ATCustomLoadListener errorLoadListenerOf(Object obj) {
        return AdxATBannerAdapter.getLoadListener((AdxATBannerAdapter) obj);
    }

    public static ATCustomLoadListener errorListenerOf(Object obj) {
        return AdxATBannerAdapter.getLoadListener((AdxATBannerAdapter) obj);
    }

    public static String errorMessageOf(Object obj) {
        return ((e) obj).b();
    }

    public static ATCustomLoadListener dataListenerOf(Object obj) {
        return AdxATBannerAdapter.getLoadListener((AdxATBannerAdapter) obj);
    }

    public static void notifyDataLoaded(Object obj) {
        ((ATCustomLoadListener) obj).onAdDataLoaded();
    }

    public static void notifyCacheLoaded(Object obj, Object ads) {
        ((ATCustomLoadListener) obj).onAdCacheLoaded((BaseAd[]) ads);
    }

    public static short[] shortTableOf() {
        return shortTable;
    }

    @Override
    public final void onAdCacheLoaded() {
        // Returns without notifying anyone if the ad or the listener is missing, so in those cases
        // no error is reported either.
        a_2 bannerAd = adOf(adapterOf(this));
        if (bannerAd == null) {
            return;
        }
        ATCustomLoadListener listener = cacheListenerOf(adapterOf(this));
        if (listener == null) {
            return;
        }
        AdxATBannerAdapter bannerAdapter = adapterOf(this);
        // The tracking map is stored on the adapter before the ad's listener is attached and its
        // view is taken.
        bannerAdapter.networkInfo = trackingMapOf(adOf(bannerAdapter));
        setAdListener(adOf(adapterOf(this)),
                new AdxBannerEventListener(this, adInfoOf(adOf(adapterOf(this)))));
        AdxATBannerAdapter viewAdapter = adapterOf(this);
        // The banner view is whatever a_2.a() returns; a null here sends control to the error
        // branch below.
        setBannerView(viewAdapter, adViewOf(adOf(viewAdapter)));
        View bannerView = bannerViewOf(adapterOf(this));
        if (bannerView != null) {
            // An empty BaseAd array is passed, so the listener receives no ad objects with the
            // cache-loaded event.
            notifyCacheLoaded(cacheLoadListenerOf(adapterOf(this)), new BaseAd[0]);
            return;
        }
        // the error message is decoded from the encoded table
        notifyLoadError(errorLoadListenerOf(adapterOf(this)), AdApiHelper.loadErrorCode(),
                ToutiaoHelper.decodeString(shortTableOf(), 0, 21, 764));
    }

    @Override
    public final void onAdDataLoaded() {
        if (dataListenerOf(adapterOf(this)) != null) {
            notifyDataLoaded(dataLoadListenerOf(adapterOf(this)));
        }
    }

    /**
     * The error's a() value is passed as the code and its b() value as the message, both
     * unchanged.
     */
    @Override
    public final void onAdLoadFailed(e error) {
        if (failListenerOf(adapterOf(this)) != null) {
            notifyLoadError(errorListenerOf(adapterOf(this)), errorCodeOf(error), errorMessageOf(error));
        }
    }
}
