/*
 * Receives the ad SDK's interstitial load callbacks for an owning KSATInterstitialAdapter and
 * turns them into that adapter's load results. A request-result callback reports ad data loaded. A
 * load callback stores the first returned ad in the adapter's ksAd field. It then fails the load
 * when no ad arrived, hands a client-side bid to the bidding listener in bidding mode, or else
 * reports the ad cached. SDK errors go straight to notifyATLoadFail.
 */
package com.anythink.network.ks;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

final class KSATInterstitialLoadListener implements KsLoadManager.InterstitialAdListener {
    /* Encoded load-failure messages, decoded by offset, length and key. */
    private static final short[] ENCODED_MESSAGES = {2434, 2492, 2472, 2464, 2458, 2465, 2470, 2492, 2547, 2537, 2437, 2464, 2490,
            2493, 2549, 2434, 2490, 2432, 2471, 2493, 2476, 2491, 2490, 2493, 2464, 2493, 2464, 2472, 2469, 2440, 2477,
            2551, 2537, 2464, 2490, 2537, 2476, 2468, 2489, 2493, 2480, 2535, 3162, 3172, 3184, 3192, 3138, 3193, 3198,
            3172, 3115, 3121, 3162, 3170, 3160, 3199, 3173, 3188, 3171, 3170, 3173, 3192, 3173, 3192, 3184, 3197, 3152,
            3189, 3121, 3193, 3184, 3189, 3121, 3187, 3188, 3188, 3199, 3121, 3189, 3188, 3170, 3173, 3171, 3198, 3176,
            3188, 3189, 3135};
    /**
     * Adapter whose fields and listeners every callback reads and writes; the constructor sets it
     * once.
     */
    final KSATInterstitialAdapter adapter;

    KSATInterstitialLoadListener(KSATInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onError(int code, String message) {
        // The numeric SDK code is turned into a string for the failure report, while the SDK's
        // message is passed through unchanged.
        String errorCode = SdkCallAdapter.toErrorString(code);
        adapter.notifyATLoadFail(errorCode, message);
    }

    @Override
    public final void onInterstitialAdLoad(List<KsInterstitialAd> list) {
        KsInterstitialAd ksInterstitialAd = null;
        // Only the first ad of the list is used; a null or empty list leaves ksAd null, which the
        // check below reports as a failure.
        if (list != null && DirectlyHelper.size(list) > 0) {
            ksInterstitialAd = (KsInterstitialAd) DirectlyBuilderHelper.get(list, 0);
        }
        // ksAd is overwritten on every load, so a load that returns no ad also clears any
        // previously stored ad.
        adapter.ksAd = ksInterstitialAd;
        KsInterstitialAd loadedAd = this.adapter.ksAd;
        String errorCode = AdApiHelper.getErrorCode();
        if (loadedAd == null) {
            this.adapter.notifyATLoadFail(errorCode,
                    DirectlyHelper.decodeString(ENCODED_MESSAGES, 0, 42, 2505));
            return;
        }
        // In client-side bidding the ad is not reported as cached here; the bidding listener gets
        // the result instead, and a missing listener fails the load.
        if (this.adapter.isBiddingRequest) {
            if (this.adapter.mBiddingListener == null) {
                this.adapter.notifyATLoadFail(errorCode,
                        SdkCallAdapter.decodeString(ENCODED_MESSAGES, 42, 46, 3089));
                return;
            }
            // If reading the eCPM throws, the bid still goes out with a price of 0.0 in RMB cents.
            double price = 0.0d;
            try {
                price = SdkCallAdapter.getEcpm(this.adapter.ksAd);
            } catch (Throwable th) {
                AdApiHelper.printStackTrace(th);
            }
            KSATBiddingNotice notice = new KSATBiddingNotice(this.adapter.ksAd);
            ATBiddingListener biddingListener = this.adapter.mBiddingListener;
            StringBuilder builder = new StringBuilder();
            // The bid token comes from KuaishouAdapterHelper's bidding token; the second argument
            // to onC2SBiddingResultWithCache is null.
            OnlineApiHelper.append(builder, KuaishouAdapterHelper.getBiddingToken());
            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(price,
                    OnlineApiHelper.asString(builder), notice, ATAdConst.CURRENCY.RMB_CENT), null);
            return;
        }
        // The load listener may be absent, so it is checked before an empty BaseAd array is
        // reported as cached.
        ATCustomLoadListener cacheListener = KSATInterstitialAdapter.getLoadListener(this.adapter);
        if (cacheListener != null) {
            KSATInterstitialAdapter.getLoadListener(this.adapter).onAdCacheLoaded(new BaseAd[0]);
        }
    }

    @Override
    public final void onRequestResult(int adNumber) {
        ATCustomLoadListener listener = KSATInterstitialAdapter.getLoadListener(this.adapter);
        if (listener != null) {
            KSATInterstitialAdapter.getLoadListener(this.adapter).onAdDataLoaded();
        }
    }
}
