/*
 * Forwards ad lifecycle callbacks from the base event class to the banner listener of the adapter
 * reached through the parent object. Each callback looks the listener up again and forwards only
 * when it is non-null, so an event that arrives while no listener is set is skipped.
 */
package com.anythink.network.adx;

import com.anythink.banner.unitgroup.api.CustomBannerEventListener;
import com.anythink.basead.e.e;
import com.anythink.core.common.e.i;

/**
 * 将广告事件转发给横幅适配器的事件监听器
 */
final class AdxBannerEventListener extends e {
    /**
     * Gives access to the adapter whose listener and tracking info every callback uses.
     */
    final AdxBannerLoadCallback parent;

    AdxBannerEventListener(AdxBannerLoadCallback parent, i trackingInfo) {
        super(trackingInfo);
        this.parent = parent;
    }

    @Override
    public final void onAdShow() {
        // The superclass handling runs before the listener hears of the show.
        super.onAdShow();
        CustomBannerEventListener showListener = AdxATBannerAdapter.getBannerEventListener(parent.adapter);
        if (showListener != null) {
            showListener.onBannerAdShow();
        }
    }

    @Override
    public final void onAdClick(int clickArea) {
        // The click value is recorded on the tracking info first, so it is already stored when the
        // listener runs.
        com.anythink.core.common.e.e trackingInfo = parent.adapter.getTrackingInfo();
        if (trackingInfo != null) {
            trackingInfo.x(clickArea);
        }
        CustomBannerEventListener clickListener = AdxATBannerAdapter.getBannerEventListener(parent.adapter);
        if (clickListener != null) {
            clickListener.onBannerAdClicked();
        }
    }

    @Override
    public final void onAdClosed() {
        CustomBannerEventListener closeCallbackListener = AdxATBannerAdapter.getBannerEventListener(parent.adapter);
        if (closeCallbackListener != null) {
            closeCallbackListener.onBannerAdClose();
        }
    }

    /**
     * Show failures are not passed on to the listener.
     */
    @Override
    public final void onShowFailed(com.anythink.basead.c.e error) {
    }

    @Override
    public final void onDeeplinkCallback(boolean success) {
        // The deeplink result is passed through unchanged.
        CustomBannerEventListener deeplinkListener = AdxATBannerAdapter.getBannerEventListener(parent.adapter);
        if (deeplinkListener != null) {
            deeplinkListener.onDeeplinkCallback(success);
        }
    }
}
