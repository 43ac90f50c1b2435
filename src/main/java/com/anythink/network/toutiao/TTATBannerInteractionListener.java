/*
 * Relays the interaction and render callbacks of a ByteDance express banner ad to the owning
 * TTATBannerAdapter. When the ad renders, it stores the rendered view and merges the ad's media
 * extra info into the adapter's extra map. It then clears the shown flag and either reports a
 * cached load or hands the ad to bidding. When the ad shows, it looks for an Activity in the
 * banner's parents, falling back to the adapter's context, and passes it to the adapter with the
 * ad. It also registers the ad weakly under its request id and fires the show callback at most
 * once per render.
 */
package com.anythink.network.toutiao;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.anythink.banner.unitgroup.api.CustomBannerEventListener;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.bytedance.sdk.openadsdk.TTClientBidding;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

final class TTATBannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    // Encoded string table
    private static final short[] ENCODED_STRINGS = {1928, 1923, 1924, 1934, 1966, 1923, 1945, 1926, 1923, 1921, 1935, 1994, 1932,
            1931, 1923, 1926, -1808, 1963, 1982, 1960, 1931, 1924, 1924, 1935, 1944, 1980, 1923, 1935, 1949, 1994, 1923,
            1945, 1994, 1924, 1925, 1950, 1994, 1923, 1924, 1945, 1950, 1931, 1924, 1929, 1935, 1925, 1932, 1994, 1963,
            1929, 1950, 1923, 1948, 1923, 1950, 1939, 2847, 2836, 2835, 2841, 2873, 2836, 2830, 2833, 2836, 2838, 2840,
            2909, 2843, 2844, 2836, 2833, -2969, 2832, 2876, 2846, 2825, 2836, 2827, 2836, 2825, 2820, 2909, 2836, 2830,
            2909, 2835, 2834, 2825, 2909, 2836, 2835, 2830, 2825, 2844, 2835, 2846, 2840, 2834, 2843, 2909, 2876, 2846,
            2825, 2836, 2827, 2836, 2825, 2820, 2406, 2413, 2410, 2400, 2368, 2413, 2423, 2408, 2413, 2415, 2401, 2340,
            2402, 2405, 2413, 2408, -2530};

    /**
     * The only state this listener holds; every callback reads or updates the adapter's listeners,
     * ad, view and flags through it.
     */
    final TTATBannerAdapter adapter;
    
    TTATBannerInteractionListener(final TTATBannerAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public final void onAdClicked(final View view, final int type) {
        // With no banner listener set, the click is dropped silently.
        if (TTATBannerAdapter.getBannerEventListener(adapter) != null) {
            TTATBannerAdapter.getBannerEventListener(adapter).onBannerAdClicked();
        }
    }
    
    @Override
    public final void onAdShow(final View view, final int type) {
        try {
            // Starts from the view that onRenderSuccess stored on the adapter.
            ViewParent viewParent = KuaishouAdapterHelper.getViewParent(adapter.bannerView);
            // Climb past parents that are not view groups
            while (!(viewParent instanceof ViewGroup) && viewParent != null) {
                // The loop stops at the first ViewGroup, or at null once the root is passed, which
                // leads to the adapter's own context below.
                viewParent = OnlineApiHelper.getParentOf(viewParent);
            }
            if (viewParent != null) {
                final Context context = DirectlyBuilderHelper.getContext((ViewGroup) viewParent);
                // Only an Activity context is passed on; any other context skips the adapter call.
                if (context instanceof Activity) {
                    TTATBannerAdapter.bindDislike(adapter, (Activity) context, TTATBannerAdapter.getExpressAd(adapter));
                } else {
                    TTATBannerAdapter.getLogTag(adapter);
                    AdApiBridge.decodeString(ENCODED_STRINGS, 0, 56, 2026);
                }
            } else if (adapter.context instanceof Activity) {
                TTATBannerAdapter.bindDislike(adapter, (Activity) adapter.context, TTATBannerAdapter.getExpressAd(adapter));
            } else {
                TTATBannerAdapter.getLogTag(adapter);
                AdSlotBuilderUtil.decodeString(ENCODED_STRINGS, 56, 53, 2941);
            }
        }
        catch (Throwable t) {
            // A failure while finding the Activity is caught here, so the registration and the
            // show callback below still run.
            TTATBannerAdapter.getLogTag(adapter);
            final StringBuilder builder = new StringBuilder(KuaishouAdapterHelper.decodeString(ENCODED_STRINGS, 109, 17, 2308));
            AdApiBridge.append(builder, OnlineApiHelper.describeError(t));
            OnlineApiHelper.buildString(builder);
        }
        try {
            // The weak reference keeps this registry from holding the ad alive; any failure is
            // ignored so that the show callback is still reached.
            DirectlyBuilderHelper.getInitManager().registerAdReference(adapter.getTrackingInfo().getRequestId(), new WeakReference<>(TTATBannerAdapter.getExpressAd(adapter)));
        }
        catch (Throwable t2) {
        }
        final CustomBannerEventListener bannerListener = TTATBannerAdapter.getBannerEventListener(adapter);
        // isShown stops repeated onAdShow calls from reporting more than one show; onRenderSuccess
        // resets it, so each new render can report a show once.
        if (bannerListener != null && !adapter.isShown) {
            TTATBannerAdapter.getBannerEventListener(adapter).onBannerAdShow();
            adapter.isShown = true;
        }
    }
    
    @Override
    public final void onRenderFail(final View view, final String message, final int code) {
        // The SDK's int code is mapped through SdkCallAdapter.valueOf, and the message is passed
        // through unchanged.
        adapter.notifyATLoadFail(SdkCallAdapter.valueOf(code), message);
    }
    
    @Override
    public final void onRenderSuccess(final View bannerView, final float width, final float height) {
        // Stored first so that onAdShow can later walk up from this view.
        adapter.bannerView = bannerView;
        try {
            final Map mediaExtraInfo = AdApiHelper.getMediaExtraInfo(TTATBannerAdapter.getExpressAd(adapter));
            if (mediaExtraInfo != null) {
                // The map is created lazily with capacity 3, and only when extra info exists; null
                // extra info leaves the map as it was, possibly null.
                if (TTATBannerAdapter.getExtraMap(adapter) == null) {
                    adapter.extraMap = new HashMap<String, Object>(3);
                }
                AdApiBridge.mergeMaps(TTATBannerAdapter.getExtraMap(adapter), mediaExtraInfo);
            }
        }
        catch (Throwable t) {
            // A failure while reading extra info is only printed, and load reporting still goes
            // ahead.
            AdApiHelper.printStackTrace(t);
        }
        adapter.isShown = false;
        // Outside bidding, success is reported as a cache load with an empty BaseAd array.
        if (!adapter.isBidding) {
            final ATCustomLoadListener loadListener = TTATBannerAdapter.getLoadListener(adapter);
            if (loadListener != null) {
                TTATBannerAdapter.getLoadListener(adapter).onAdCacheLoaded(new BaseAd[0]);
            }
            return;
        }
        try {
            // A failure here, including the cast to TTClientBidding, is swallowed, so no bidding
            // outcome is reported from this callback.
            DirectlyBuilderHelper.getInitManager().handleBidding(TTATBannerAdapter.getExtraMap(adapter), (TTClientBidding) TTATBannerAdapter.getExpressAd(adapter), adapter.mBiddingListener);
        }
        catch (Throwable t) {}
    }
}
