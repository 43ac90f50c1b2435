/*
 * Forwards playback and interaction events from the base ad component to the interstitial event
 * listener held by the adapter. Each callback asks the adapter for its listener at the moment of
 * the event, checks it for null, and calls the matching listener method, so events with no
 * listener set are dropped. Clicks first store the click type on the adapter's tracking info.
 * Reward events are ignored.
 */
package com.anythink.network.onlineapi;

import com.anythink.basead.c.e;
import com.anythink.basead.e.g;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;

final class OnlineApiInterstitialEventListener implements g {
    /**
     * Set once in the constructor; every callback reads the listener and tracking info through it.
     */
    final OnlineApiATInterstitialAdapter adapter;

    OnlineApiInterstitialEventListener(OnlineApiATInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdShow() {
        // The listener is fetched again for the call, so the null check and the call each read the
        // adapter's current value.
        if (OnlineApiATInterstitialAdapter.getListener(this.adapter) != null) {
            OnlineApiATInterstitialAdapter.getListener(this.adapter).onInterstitialAdShow();
        }
    }

    @Override
    public final void onRewarded() {
    }

    @Override
    public final void onDeeplinkCallback(boolean isSuccess) {
        if (OnlineApiATInterstitialAdapter.getListener(this.adapter) != null) {
            OnlineApiATInterstitialAdapter.getListener(this.adapter).onDeeplinkCallback(isSuccess);
        }
    }

    @Override
    public final void onVideoAdPlayStart() {
        if (OnlineApiATInterstitialAdapter.getListener(this.adapter) != null) {
            OnlineApiATInterstitialAdapter.getListener(this.adapter).onInterstitialAdVideoStart();
        }
    }

    @Override
    public final void onShowFailed(e error) {
        if (OnlineApiATInterstitialAdapter.getListener(this.adapter) != null) {
            CustomInterstitialEventListener listener = OnlineApiATInterstitialAdapter.getListener(this.adapter);
            // A failed show is reported as a video error, passing the error's a() and b() values
            // in that order.
            listener.onInterstitialAdVideoError(error.a(), error.b());
        }
    }

    @Override
    public final void onVideoAdPlayEnd() {
        if (OnlineApiATInterstitialAdapter.getListener(this.adapter) != null) {
            OnlineApiATInterstitialAdapter.getListener(this.adapter).onInterstitialAdVideoEnd();
        }
    }

    @Override
    public final void onAdClosed() {
        if (OnlineApiATInterstitialAdapter.getListener(this.adapter) != null) {
            OnlineApiATInterstitialAdapter.getListener(this.adapter).onInterstitialAdClose();
        }
    }

    @Override
    public final void onAdClick(int clickType) {
        // The click type is stored before the listener is told; missing tracking info skips only
        // this step, not the click callback.
        com.anythink.core.common.e.e clickTrackingInfo = this.adapter.getTrackingInfo();
        if (clickTrackingInfo != null) {
            clickTrackingInfo.x(clickType);
        }
        if (OnlineApiATInterstitialAdapter.getListener(this.adapter) != null) {
            OnlineApiATInterstitialAdapter.getListener(this.adapter).onInterstitialAdClicked();
        }
    }
}
