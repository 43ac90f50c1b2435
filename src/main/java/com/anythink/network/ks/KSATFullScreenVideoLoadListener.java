/*
 * Handles the Kuaishou full-screen video load callbacks for its owning interstitial adapter. A
 * load error is passed on as a failure with the numeric code turned into a string. A successful
 * load stores the first ad in the adapter's fullScreenVideoAd field. It then either reports a
 * price to the bidding listener or tells the load listener that the cache is ready. A separate
 * result callback only signals that ad data has loaded.
 */
package com.anythink.network.ks;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.toutiao.ToutiaoHelper;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

/**
 * 全屏广告的加载回调
 */
final class KSATFullScreenVideoLoadListener implements KsLoadManager.FullScreenVideoAdListener {

    /**
     * Holds two encoded messages, decoded with the constants passed alongside them. Entries 0 to
     * 44 are the failure text for a missing ad, and the 49 entries from 45 are the failure text
     * for a missing bidding listener.
     */
    private static final short[] shortTable = {3066, 3012, 3024, 3032, 3042, 3033, 3038, 3012, 2955, 2961, 3069, 3032, 3010, 3013, 2957, 3066, 3010, 3063, 3012, 3037, 3037, 3042, 3026, 3011, 3028, 3028, 3039, 3047, 3032, 3029, 3028, 3038, 3056, 3029, 2959, 2961, 3032, 3010, 2961, 3028, 3036, 3009, 3013, 3016, 2975, 1975, 1929, 1949, 1941, 1967, 1940, 1939, 1929, 1990, 2012, 1975, 1935, 1978, 1929, 1936, 1936, 1967, 1951, 1934, 1945, 1945, 1938, 1962, 1941, 1944, 1945, 1939, 1981, 1944, 2012, 1940, 1949, 1944, 2012, 1950, 1945, 1945, 1938, 2012, 1944, 1945, 1935, 1928, 1934, 1939, 1925, 1945, 1944, 2002};

    /**
     * 所属的插屏适配器。
     */
    final KSATInterstitialAdapter adapter;

    KSATFullScreenVideoLoadListener(KSATInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 以错误码的字符串形式通知加载失败
     */
    @Override
    public final void onError(int errorIndex, String detail) {
        // notifyATLoadFail takes string codes, so an errorIndex of -1 is passed as "-1".
        String errorStr = String.valueOf(errorIndex);
        adapter.notifyATLoadFail(errorStr, detail);
    }

    /**
     * 保存返回的第一个广告，并按是否为竞价请求回调结果
     */
    @Override
    public final void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
        KsFullScreenVideoAd loadedAd = null;
        // A null or empty list leaves loadedAd null, and any ads after the first are ignored.
        if (list != null && list.size() > 0) {
            loadedAd = list.get(0);
        }
        // The field is written before the null check, so an empty result clears any earlier ad and
        // then fails below.
        adapter.fullScreenVideoAd = loadedAd;

        KsFullScreenVideoAd ad = adapter.fullScreenVideoAd;
        // This value is the failure code in both failure paths.
        String tag = AdApiHelper.loadErrorCode();
        if (ad == null) {
            adapter.notifyATLoadFail(tag, DirectlyHelper.decode(shortTable, 0, 45, 2993));
            return;
        }

        // In a bidding request the price is reported instead of onAdCacheLoaded.
        if (adapter.isBiddingRequest) {
            // 竞价请求：把广告价格回传给竞价监听
            ATBiddingListener biddingListener = adapter.mBiddingListener;
            if (biddingListener == null) {
                adapter.notifyATLoadFail(tag, ToutiaoHelper.decode(shortTable, 45, 49, 2044));
                return;
            }
            // If getECPM throws, the price stays 0.0 and the bid still reports success.
            double price = 0.0;
            try {
                price = adapter.fullScreenVideoAd.getECPM();
            } catch (Throwable th) {
                th.printStackTrace();
            }
            KSATBiddingNotice notice = new KSATBiddingNotice(adapter.fullScreenVideoAd);
            ATBiddingListener resultListener = adapter.mBiddingListener;
            StringBuilder builder = new StringBuilder();
            builder.append(KuaishouAdapterHelper.biddingToken());
            // The price is in RMB cents, and the notice object keeps the loaded ad.
            resultListener.onC2SBiddingResultWithCache(
                    ATBiddingResult.success(price, builder.toString(), notice, ATAdConst.CURRENCY.RMB_CENT),
                    null);
            return;
        }

        // In a normal load, nothing is notified when no load listener is set.
        ATCustomLoadListener loadListener = KSATInterstitialAdapter.getLoadListener(adapter);
        if (loadListener != null) {
            loadListener.onAdCacheLoaded(new BaseAd[0]);
        }
    }

    /**
     * 回调广告数据加载完成
     */
    @Override
    public final void onFullScreenVideoResult(
            List<KsFullScreenVideoAd> list) {
        // This callback never reads the list or the stored ad, and it only signals that data has
        // loaded.
        ATCustomLoadListener loadListenerForResult = KSATInterstitialAdapter.getLoadListener(adapter);
        if (loadListenerForResult != null) {
            KSATInterstitialAdapter.getLoadListener(adapter).onAdDataLoaded();
        }
    }
}
