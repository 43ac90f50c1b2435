/*
 * Forwards banner ad events from the `a` callback interface to the CustomBannerEventListener held
 * by an OnlineApiATBannerAdapter. Each callback gets the adapter from this forwarder, reads its
 * listener through the static helpers and calls the matching listener method. A click first
 * records its type on the adapter's tracking object. The helpers take Object and cast it, so a
 * wrong argument type throws ClassCastException.
 */
package com.anythink.network.onlineapi;

import com.anythink.banner.unitgroup.api.CustomBannerEventListener;
import com.anythink.basead.e.a;
import com.anythink.core.common.e.e;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;

final class OnlineApiBannerEventForwarder implements a {

    /**
     * Source of both the listener and the tracking info for every callback; assigned once in the
     * constructor.
     */
    final OnlineApiATBannerAdapter adapter;

    OnlineApiBannerEventForwarder(OnlineApiATBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdClick(int type) {
        // The click type goes to x on the tracking object before the listener is told; a null
        // tracking object skips only this step, not the click callback.
        e trackingInfo = getTrackingInfo(getAdapter(this));
        if (trackingInfo != null) {
            setTrackingIndex(trackingInfo, type);
        }

        // The listener is read once for the null check and again by a separate helper for the call
        // itself.
        if (getClickCheckListener(getAdapter(this)) != null) {
            invokeBannerAdClicked(getClickListener(getAdapter(this)));
        }
    }

    @Override
    public final void onDeeplinkCallback(boolean result) {
        if (getDeeplinkCheckListener(getAdapter(this)) != null) {
            // The deeplink result reaches the listener unchanged.
            invokeDeeplinkCallback(getDeeplinkListener(getAdapter(this)), result);
        }
    }

    @Override
    public final void onAdShow() {

        if (getShowCheckListener(getAdapter(this)) != null) {
            invokeBannerAdShow(getShowListener(getAdapter(this)));
        }

    }

    @Override
    public final void onAdClosed() {
        if (getCloseCheckListener(getAdapter(this)) != null) {
            invokeBannerAdClose(getCloseListener(getAdapter(this)));
        }

    }

    /**
     * Left empty, so a failed show is never passed on to the listener.
     */
    @Override
    public final void onShowFailed(com.anythink.basead.c.e error) {

    }

    // Each helper below only does its work when its guard value passes; otherwise it returns null or does nothing.
    public static e getTrackingInfo(Object obj) {
        // If the guard value is negative this returns null, and onAdClick then skips the tracking
        // step.
        int guard = DirectlyHelper.getFlag();
        if (guard >= 0) {
            return ((OnlineApiATBannerAdapter) obj).getTrackingInfo();
        }
        return null;
    }

    public static void setTrackingIndex(Object obj, int type) {
        int guard = OnlineApiHelper.getFlag();
        if (guard >= 0) {
            ((e) obj).x(type);
        }
    }

    /**
     * Reads this forwarder's own adapter field; every callback begins here.
     */
    public static OnlineApiATBannerAdapter getAdapter(Object obj) {
        int guard = DirectlyHelper.getFlag();
        if (guard >= 0) {
            return ((OnlineApiBannerEventForwarder) obj).adapter;
        }
        return null;
    }

    /**
     * Every listener getter returns the same value, OnlineApiATBannerAdapter.impressionListenerOf(adapter). They
     * differ only in where the guard value comes from and whether zero passes (> 0 or >= 0). For
     * example, with a guard value of 0 this getter returns null, so onAdClick sends no click,
     * while getClickListener would still return the listener.
     */
    public static CustomBannerEventListener getClickCheckListener(Object obj) {
        int guard = KuaishouAdapterHelper.computeFlag();
        if (guard > 0) {
            return OnlineApiATBannerAdapter.impressionListenerOf((OnlineApiATBannerAdapter) obj);
        }
        return null;
    }

    public static CustomBannerEventListener getShowCheckListener(Object obj) {
        int guard = SdkBridgeUtils.getBaseGate();
        if (guard >= 0) {
            return OnlineApiATBannerAdapter.impressionListenerOf((OnlineApiATBannerAdapter) obj);
        }
        return null;
    }

    public static CustomBannerEventListener getDeeplinkCheckListener(Object obj) {
        int guard = AdApiBridge.keyOffset();
        if (guard > 0) {
            return OnlineApiATBannerAdapter.impressionListenerOf((OnlineApiATBannerAdapter) obj);
        }
        return null;
    }

    public static CustomBannerEventListener getCloseCheckListener(Object obj) {
        int guard = DirectlyHelper.getFlag();
        if (guard > 0) {
            return OnlineApiATBannerAdapter.impressionListenerOf((OnlineApiATBannerAdapter) obj);
        }
        return null;
    }

    public static CustomBannerEventListener getClickListener(Object obj) {
        int guard = SdkBridgeUtils.getBaseGate();
        if (guard >= 0) {
            return OnlineApiATBannerAdapter.impressionListenerOf((OnlineApiATBannerAdapter) obj);
        }
        return null;
    }

    /**
     * The invokers cast obj to CustomBannerEventListener and call one method on it, or do nothing
     * when the guard fails.
     */
    public static void invokeBannerAdClicked(Object obj) {
        int guard = SdkBridgeUtils.getBaseGate();
        if (guard > 0) {
            ((CustomBannerEventListener) obj).onBannerAdClicked();
        }
    }

    /**
     * Needs a strictly positive guard value, so a value of 0 suppresses the deeplink callback.
     */
    public static void invokeDeeplinkCallback(Object obj, boolean result) {
        int guard = SdkBridgeUtils.getBaseGate();
        if (guard > 0) {
            ((CustomBannerEventListener) obj).onDeeplinkCallback(result);
        }
    }

    public static CustomBannerEventListener getDeeplinkListener(Object obj) {
        int guard = KuaishouAdapterHelper.computeFlag();
        if (guard >= 0) {
            return OnlineApiATBannerAdapter.impressionListenerOf((OnlineApiATBannerAdapter) obj);
        }
        return null;
    }

    public static CustomBannerEventListener getShowListener(Object obj) {
        int guard = AdSlotBuilderUtil.getFlag();
        if (guard >= 0) {
            return OnlineApiATBannerAdapter.impressionListenerOf((OnlineApiATBannerAdapter) obj);
        }
        return null;
    }

    public static void invokeBannerAdShow(Object obj) {
        int guard = SdkCallAdapter.getSeed();
        if (guard < 0) {
            ((CustomBannerEventListener) obj).onBannerAdShow();
        }
    }

    public static CustomBannerEventListener getCloseListener(Object obj) {
        int guard = AdApiHelper.getKeyMask();
        if (guard > 0) {
            return OnlineApiATBannerAdapter.impressionListenerOf((OnlineApiATBannerAdapter) obj);
        }
        return null;
    }

    /**
     * Unlike the click and deeplink invokers, this one also accepts a guard value of zero.
     */
    public static void invokeBannerAdClose(Object obj) {
        int guard = DirectlyHelper.getFlag();
        if (guard >= 0) {
            ((CustomBannerEventListener) obj).onBannerAdClose();
        }
    }
}
