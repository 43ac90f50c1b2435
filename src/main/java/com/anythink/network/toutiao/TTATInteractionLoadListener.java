/*
 * Receives the Pangle interstitial load result for the adapter it was built with. A failure turns
 * the numeric code into a message and reports a load failure. A success stores the ad and merges
 * its extras into the adapter's extras map. It then either passes the ad to the init manager for
 * bidding or tells the load listener the ad is cached.
 */
package com.anythink.network.toutiao;

import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTClientBidding;
import com.bytedance.sdk.openadsdk.TTInteractionAd;

import java.util.HashMap;
import java.util.Map;

final class TTATInteractionLoadListener implements TTAdNative.InteractionAdListener {
    final TTATInterstitialAdapter adapter;

    TTATInteractionLoadListener(TTATInterstitialAdapter interstitialAdapter) {
        adapter = interstitialAdapter;
    }

    @Override
    public final void onError(int code, String message) {
        TTATInterstitialAdapter interstitialAdapter = adapter;
        // The mapped message goes first and the SDK's own text second.
        String errorMsg = SdkCallAdapter.codeToMessage(code);
        interstitialAdapter.notifyATLoadFail(errorMsg, message);
    }

    @Override
    public final void onInteractionAdLoad(TTInteractionAd interactionAd) {
        TTATInterstitialAdapter interstitialAdapter = adapter;
        // Stored first, since the extras and bidding steps below read the ad back through the
        // adapter.
        interstitialAdapter.interactionAd = interactionAd;
        try {
            Map extras = DirectlyBuilderHelper.extrasOf(TTATInterstitialAdapter.getInteractionAd(adapter));
            if (extras != null) {
                Map adapterExtras = TTATInterstitialAdapter.getAdExtras(adapter);
                // The map is created only when absent, so existing extras are kept and the merge
                // always has a target.
                if (adapterExtras == null) {
                    adapter.adExtras = new HashMap<>(3);
                }
                AdApiBridge.mergeExtras(TTATInterstitialAdapter.getAdExtras(adapter), extras);
            }
        } catch (Throwable e) {
            // Extras errors are only reported, so the load still completes.
            AdApiHelper.reportError(e);
        }

        if (adapter.isBidding) {
            // Bidding requests hand the loaded ad to the init manager instead of the load listener
            try {
                DirectlyBuilderHelper.getTTInitManager().handleBidding(TTATInterstitialAdapter.getAdExtras(adapter),
                        (TTClientBidding) TTATInterstitialAdapter.getInteractionAd(adapter), adapter.mBiddingListener);
            } catch (Throwable e) {
            }
            // On the bidding path the load listener is never called.
            return;
        }

        try {
            ATCustomLoadListener listener = TTATInterstitialAdapter.getLoadListener(adapter);
            if (listener != null) {
                // The listener is told the load finished without passing any BaseAd objects.
                TTATInterstitialAdapter.getLoadListener(adapter).onAdCacheLoaded(new BaseAd[0]);
            }
        } catch (Throwable e) {
            AdApiHelper.reportError(e);
        }
    }
}
