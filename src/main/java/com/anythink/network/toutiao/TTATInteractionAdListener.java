/*
 * Forwards the Toutiao interaction ad's click, dismiss and show callbacks to the adapter's
 * interstitial event listener. Each callback first gets the owning adapter through getAdapter. It
 * then looks up the event listener once to decide whether to act, fetches it again, and hands it
 * to an invoke helper. Before reporting the show, onAdShow registers a weak reference to the ad
 * with the init manager, keyed by the adapter's tracking key. Every helper reads a static value
 * from another class and acts only when that value is at least zero, or above zero, depending on
 * the helper; otherwise getters return null and invoke helpers do nothing.
 */
package com.anythink.network.toutiao;

import com.anythink.core.common.entity.TrackingInfo;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.bytedance.sdk.openadsdk.TTInteractionAd;

import java.lang.ref.WeakReference;

/**
 * Holds a strong reference to its adapter, so the adapter stays reachable for as long as the SDK
 * keeps this listener.
 */
final class TTATInteractionAdListener implements TTInteractionAd.AdInteractionListener {
    final TTATInterstitialAdapter adapter;

    TTATInteractionAdListener(TTATInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdClicked() {
        // A null result, from a failed guard or from getEventListener, skips the click callback.
        // The listener passed on is fetched again through getClickListener, which uses the same
        // guard.
        CustomInterstitialEventListener listener = TTATInteractionAdListener.getClickCheckListener(TTATInteractionAdListener.getAdapter(this));
        if(listener != null) {
            TTATInteractionAdListener.invokeAdClicked(TTATInteractionAdListener.getClickListener(TTATInteractionAdListener.getAdapter(this)));
        }
    }

    @Override
    public final void onAdDismiss() {
        // Only a non-null listener from getDismissCheckListener lets the close callback run.
        CustomInterstitialEventListener listener = TTATInteractionAdListener.getDismissCheckListener(TTATInteractionAdListener.getAdapter(this));
        if(listener != null) {
            TTATInteractionAdListener.invokeAdClose(TTATInteractionAdListener.getDismissListener(TTATInteractionAdListener.getAdapter(this)));
        }
    }

    @Override
    public final void onAdShow() {
        try {
            // The ad is wrapped in a WeakReference, so the init manager's registration alone does
            // not keep the ad object alive. The key is the tracking key from the adapter's
            // TrackingInfo.
            TTATInteractionAdListener.registerAdRef(DirectlyBuilderHelper.getInitManager(), TTATInteractionAdListener.getTrackingInfoValue(TTATInteractionAdListener.getTrackingInfoOf(TTATInteractionAdListener.getAdapter(this))), new WeakReference<Object>(TTATInteractionAdListener.getAd(TTATInteractionAdListener.getAdapter(this))));
        }
        catch(Throwable ignored) {
            // Registration failures must not keep the show callback from running.
        }

        // This runs after the registration attempt whatever its outcome, so the show event still
        // reaches the listener when the tracking or ad lookup fails.
        CustomInterstitialEventListener listener = TTATInteractionAdListener.getShowCheckListener(TTATInteractionAdListener.getAdapter(this));
        if(listener != null) {
            TTATInteractionAdListener.invokeAdShow(TTATInteractionAdListener.getShowListener(TTATInteractionAdListener.getAdapter(this)));
        }
    }

    // Each helper below acts only when its guard value passes; otherwise it does nothing or returns null.
    public static void invokeAdClose(Object listener) {
        // A value of exactly 0 passes this guard, unlike the strict > 0 guard used by the click
        // getters on the same value.
        if(AdSlotBuilderUtil.getCheckValue() >= 0) {
            ((CustomInterstitialEventListener)listener).onInterstitialAdClose();
        }
    }

    public static void invokeAdClicked(Object listener) {
        if(KuaishouAdapterHelper.getStateValue() >= 0) {
            ((CustomInterstitialEventListener)listener).onInterstitialAdClicked();
        }
    }

    public static TTInteractionAd getAd(Object adapter) {
        if(KuaishouAdapterHelper.getStateValue() >= 0) {
            // Returns the adapter's current interaction ad, which onAdShow wraps in a weak
            // reference before registering it.
            return TTATInterstitialAdapter.getInteractionAd(((TTATInterstitialAdapter)adapter));
        }
        return null;
    }

    public static CustomInterstitialEventListener getDismissListener(Object adapter) {
        if(OnlineApiHelper.getModeValue() > 0) {
            return TTATInterstitialAdapter.getEventListener(((TTATInterstitialAdapter)adapter));
        }
        return null;
    }

    public static CustomInterstitialEventListener getShowListener(Object adapter) {
        if(SdkBridgeUtils.getFlagValue() > 0) {
            return TTATInterstitialAdapter.getEventListener(((TTATInterstitialAdapter)adapter));
        }
        return null;
    }

    public static CustomInterstitialEventListener getDismissCheckListener(Object adapter) {
        if(SdkBridgeUtils.getFlagValue() > 0) {
            return TTATInterstitialAdapter.getEventListener(((TTATInterstitialAdapter)adapter));
        }
        return null;
    }

    public static CustomInterstitialEventListener getClickCheckListener(Object adapter) {
        if(AdSlotBuilderUtil.getCheckValue() > 0) {
            return TTATInterstitialAdapter.getEventListener(((TTATInterstitialAdapter)adapter));
        }
        return null;
    }

    public static String getTrackingInfoValue(Object trackingInfo) {
        if(KuaishouAdapterHelper.getStateValue() >= 0) {
            // This key is the one onAdShow uses to register the ad reference with the init
            // manager.
            return ((TrackingInfo)trackingInfo).getTrackingKey();
        }
        return null;
    }

    public static TrackingInfo getTrackingInfoOf(Object adapter) {
        if(DirectlyHelper.getStatusValue() >= 0) {
            return ((TTATInterstitialAdapter)adapter).getTrackingInfo();
        }
        return null;
    }

    /**
     * The key is cast to String and the reference to WeakReference, matching what onAdShow passes.
     * Any exception thrown here is absorbed by onAdShow's catch.
     */
    public static void registerAdRef(Object initManager, Object key, Object adRef) {
        if(KuaishouAdapterHelper.getStateValue() >= 0) {
            ((TTATInitManager)initManager).registerAdReference(((String)key), ((WeakReference)adRef));
        }
    }

    public static CustomInterstitialEventListener getClickListener(Object adapter) {
        if(AdSlotBuilderUtil.getCheckValue() > 0) {
            return TTATInterstitialAdapter.getEventListener(((TTATInterstitialAdapter)adapter));
        }
        return null;
    }

    /**
     * Every event method starts here, so a negative status leaves all later lookups working on
     * null.
     */
    public static TTATInterstitialAdapter getAdapter(Object callback) {
        if(DirectlyHelper.getStatusValue() >= 0) {
            return ((TTATInteractionAdListener)callback).adapter;
        }
        return null;
    }

    public static CustomInterstitialEventListener getShowCheckListener(Object adapter) {
        // The guard here is strict > 0, while getAdapter and invokeAdShow on the same value accept
        // 0. With the status at 0, the adapter is found but this returns null, so onAdShow skips
        // the show callback.
        if(DirectlyHelper.getStatusValue() > 0) {
            return TTATInterstitialAdapter.getEventListener(((TTATInterstitialAdapter)adapter));
        }
        return null;
    }

    public static void invokeAdShow(Object listener) {
        if(DirectlyHelper.getStatusValue() >= 0) {
            ((CustomInterstitialEventListener)listener).onInterstitialAdShow();
        }
    }
}
