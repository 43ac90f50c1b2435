/*
 * Forwards the result of a dislike dialog on a banner ad to the adapter's event listener as a
 * banner close. Cancel, refuse and show events do nothing. Each onSelected variant looks up a
 * listener once to test it for null, then looks it up again through a differently guarded accessor
 * before notifying it.
 */
package com.anythink.network.toutiao;

import com.anythink.banner.unitgroup.api.CustomBannerEventListener;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.bytedance.sdk.openadsdk.TTAdDislike;

final class TTATBannerDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    /**
     * Set once in the constructor and used only through getAdapter.
     */
    final TTATBannerAdapter adapter;

    TTATBannerDislikeCallback(TTATBannerAdapter adapter) {
        this.adapter = adapter;
    }

    // Each static accessor below only acts when its guard value passes; otherwise it yields the default value.
    public static TTATBannerAdapter getAdapter(Object target) {
        int seed = AdApiBridge.getSeed();
        if (seed > 0) {
            return ((TTATBannerDislikeCallback) target).adapter;
        }
        return null;
    }

    public static CustomBannerEventListener getBannerListener(Object target) {
        int seed = AdApiBridge.getSeed();
        if (seed >= 0) {
            return TTATBannerAdapter.getBannerEventListener((TTATBannerAdapter) target);
        }
        return null;
    }

    public static CustomBannerEventListener getSelectListener(Object target) {
        int seed = AdApiHelper.getKeyMask();
        if (seed >= 0) {
            return TTATBannerAdapter.getBannerEventListener((TTATBannerAdapter) target);
        }
        return null;
    }

    /**
     * This accessor and getCloseListener return a listener only when the ToutiaoHelper seed is
     * negative. The accessors used for the null test need a seed of zero or above.
     */
    public static CustomBannerEventListener getDislikeListener(Object target) {
        int seed = ToutiaoHelper.getSeed();
        if (seed < 0) {
            return TTATBannerAdapter.getBannerEventListener((TTATBannerAdapter) target);
        }
        return null;
    }

    public static CustomBannerEventListener getCloseListener(Object target) {
        int seed = ToutiaoHelper.getSeed();
        if (seed < 0) {
            return TTATBannerAdapter.getBannerEventListener((TTATBannerAdapter) target);
        }
        return null;
    }

    /**
     * Calls onBannerAdClose only when the SdkCallAdapter seed is zero or below.
     */
    public static void notifyClose(Object listener) {
        int seed = SdkCallAdapter.getSeed();
        if (seed <= 0) {
            ((CustomBannerEventListener) listener).onBannerAdClose();
        }
    }

    @Override
    public final void onCancel() {}

    @Deprecated
    public final void onRefuse() {}

    /**
     * This overload follows the same path as the three-argument form, but it uses
     * getBannerListener and getCloseListener. The position and value arguments are not used.
     */
    @Deprecated
    public final void onSelected(int position, String value) {
        CustomBannerEventListener listener = getBannerListener(getAdapter(this));
        if (listener != null) {
            notifyClose(getCloseListener(getAdapter(this)));
        }
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        CustomBannerEventListener listener = getSelectListener(getAdapter(this));
        if (listener != null) {
            notifyClose(getDislikeListener(getAdapter(this)));
        }
    }

    @Override
    public final void onShow() {}
}
