/*
 * Bridges the CSJ splash click-eye callbacks to the adapter's shared fields and listeners. The
 * ready callback must come first: it sets clickEyeReady and creates splashEyeAd, which the close
 * callback needs before it forwards a dismiss. Clicks go to the adapter's event listener whenever
 * one is set, whatever the ready state.
 */
package com.anythink.network.toutiao;

import com.anythink.network.gdt.AdApiHelper;
import com.anythink.splashad.api.ATSplashEyeAdListener;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

final class TTATSplashClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
    final TTATSplashAdapter adapter;

    TTATSplashClickEyeListener(TTATSplashAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public final void onSplashClickEyeClick() {
        // The listener is looked up again for the call, so it is only invoked when non-null at the
        // check.
        if (TTATSplashAdapter.getEventListener(this.adapter) != null) {
            TTATSplashAdapter.getEventListener(this.adapter).onSplashAdClicked();
        }
    }
    
    @Override
    public final void onSplashClickEyeClose() {
        // A close before the ready callback, or with no eye ad, is dropped silently.
        if (!this.adapter.clickEyeReady || this.adapter.splashEyeAd == null) {
            return;
        }
        final ATSplashEyeAdListener splashEyeAdListener = this.adapter.splashEyeAd.getSplashEyeAdListener();
        if (splashEyeAdListener != null) {
            // The dismiss is forwarded with true and the default message, and only if the eye ad
            // has a listener.
            splashEyeAdListener.onAdDismiss(true, AdApiHelper.getDefaultMessage());
        }
    }
    
    @Override
    public final void onSplashClickEyeReadyToShow(final CSJSplashAd csjSplashAd) {
        this.adapter.clickEyeReady = true;
        // The eye ad wraps the splash ad already held by the adapter, not the callback argument.
        this.adapter.splashEyeAd = new TTATSplashEyeAd(this.adapter, this.adapter.splashAd);
        // The adapter's current splash view is attached, so splashView should be set before this
        // callback fires.
        this.adapter.splashEyeAd.setSplashView(this.adapter.splashView);
    }
}
