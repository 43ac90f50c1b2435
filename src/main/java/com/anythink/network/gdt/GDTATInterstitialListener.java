/*
 * Forwards a UnifiedInterstitialAD's events to its GDTATInterstitialAdapter. On receipt it attaches
 * GDTATInterstitialConfirmListener for download confirms and reports the data loaded; once drawn the
 * ad is reported as a bid (bidding entry) or as loaded. Exposure, click and close go to the
 * adapter's event listener; a missing ad or a failed drawing ends the load with an error.
 */
package com.anythink.network.gdt;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * Reads the adapter's fields each time an SDK event arrives instead of keeping copies, so it sees
 * whatever ad, listeners and bidding flag the adapter holds at that moment. Load events go to the
 * load or bidding listener, display events to the event listener, and a callback whose listener is
 * null is dropped. Failures go straight to notifyATLoadFail.
 */
final class GDTATInterstitialListener implements UnifiedInterstitialADListener {
    final GDTATInterstitialAdapter adapter;

    GDTATInterstitialListener(GDTATInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onADReceive() {
        // The confirm listener is attached only when the adapter already holds an ad, and it wraps
        // this listener so that confirms reach the adapter's current event listener.
        if (adapter.interstitialAD != null) {
            KsAdHelper.setDownloadConfirmListener(adapter.interstitialAD, new GDTATInterstitialConfirmListener(this));
        }
        if (adapter.mLoadListener != null) {
            adapter.mLoadListener.onAdDataLoaded();
        }
    }

    @Override
    public final void onVideoCached() {
    }

    @Override
    public final void onRenderSuccess() {
        UnifiedInterstitialAD ad = adapter.interstitialAD;
        // A bidding load reports a price and returns, so onAdCacheLoaded never fires for it. With
        // no bidding listener or no ad, nothing is reported at all.
        if (adapter.isBiddingRequest) {
            if (adapter.mBiddingListener != null && ad != null) {
                // The price is the ad's ECPM in RMB cents, and the notice object wraps the same
                // ad.
                adapter.mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(ad.getECPM(),
                        String.valueOf(KuaishouAdapterHelper.biddingToken()), new GDTATBiddingNotice(ad), ATAdConst.CURRENCY.RMB_CENT), null);
            }
            return;
        }
        if (adapter.mLoadListener != null) {
            adapter.mLoadListener.onAdCacheLoaded();
        }
    }

    @Override
    public final void onNoAD(AdError error) {
        // The SDK's numeric error code is passed on as a string, for example 5004 becomes "5004".
        adapter.notifyATLoadFail(String.valueOf(SdkCallAdapter.getErrorCode(error)), OnlineApiHelper.getErrorMessage(error));
    }

    @Override
    public final void onRenderFail() {
        // A render failure has no SDK code, so the code is empty and the message is fixed.
        adapter.notifyATLoadFail("", "render failed");
    }

    @Override
    public final void onADOpened() {
    }

    @Override
    public final void onADExposure() {
        // Looked up on every event, so a listener set after the load is still used.
        CustomInterstitialEventListener listener = GDTATInterstitialAdapter.getEventListener(adapter);
        if (listener != null) {
            listener.onInterstitialAdShow();
        }
    }

    @Override
    public final void onADClicked() {
        CustomInterstitialEventListener listener = GDTATInterstitialAdapter.getEventListener(adapter);
        if (listener != null) {
            listener.onInterstitialAdClicked();
        }
    }

    @Override
    public final void onADLeftApplication() {
    }

    @Override
    public final void onADClosed() {
        CustomInterstitialEventListener listener = GDTATInterstitialAdapter.getEventListener(adapter);
        if (listener != null) {
            listener.onInterstitialAdClose();
        }
    }
}
