/*
 * Routes native ad load results for a GDTATAdapter either into a client-side bidding result or
 * into the custom load listener's cache-loaded callback. Adapter state is read only through static
 * helpers. Each helper acts or returns a value only when a number from another helper passes a
 * sign check, and otherwise returns null or does nothing. Load errors go straight to the adapter's
 * failure notification.
 */
package com.anythink.network.gdt;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.ToutiaoHelper;
import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * 原生广告加载回调：就绪且为模板广告时回传竞价结果，否则回传缓存加载结果。
 */
final class GDTATAdapterLoadCallback implements NativeAdLoadCallback {
    /**
     * Adapter that created this callback; the ready flag and both listeners are read from it.
     */
    final GDTATAdapter adapter;

    GDTATAdapterLoadCallback(GDTATAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void notifyLoaded(CustomNativeAd... customAdArr) {
        // The bidding path runs only when the adapter is ready and the first ad is a template ad.
        // In that case the array must hold at least one element, or indexing it throws.
        if (isReady(getAdapter(this))) {
            if (customAdArr[0] instanceof GDTATNativeExpressAd) {
                GDTATNativeExpressAd expressAd = (GDTATNativeExpressAd) customAdArr[0];
                ATBiddingListener biddingListener = getBiddingListener(getAdapter(this));
                // With no bidding listener the method still returns below, so a ready template ad
                // never reaches the cache-loaded callback.
                if (biddingListener != null) {
                    // The price comes from the ad's express view through AdApiHelper, and the
                    // notice wraps the same ad that is passed with the result.
                    double price = AdApiHelper.getPrice(getNativeExpressAdView(expressAd));
                    GDTATBiddingNotice biddingNotice = new GDTATBiddingNotice(expressAd);
                    ATBiddingListener resultListener = getBiddingListener(getAdapter(this));
                    // The result's token string is the Kuaishou helper's seed text appended into
                    // an empty builder.
                    StringBuilder builder = new StringBuilder();
                    OnlineApiHelper.append(builder, KuaishouAdapterHelper.getSeedText());
                    callOnC2SBiddingResult(resultListener, buildBiddingResult(price, OnlineApiHelper.builderToString(builder), biddingNotice, getCurrency()), expressAd);
                }
                return;
            }
        }
        // Reached when the adapter is not ready or the first ad is not a template ad. The null
        // check uses getCustomListener and the call uses getLoadListener, which read the same
        // adapter listener behind different gates.
        ATCustomLoadListener customListener = getCustomListener(getAdapter(this));
        if (customListener != null) {
            callOnAdCacheLoaded(getLoadListener(getAdapter(this)), customAdArr);
        }
    }

    @Override
    public final void notifyError(String code, String msg) {
        callNotifyLoadFail(getAdapter(this), code, msg);
    }

    /**
     * Forwards the ads only when the bridge flag is positive; zero or a negative flag reports
     * nothing.
     */
    public static void callOnAdCacheLoaded(Object object, Object ads) {
        int bridgeFlag = SdkBridgeUtils.getBridgeFlag();
        if (bridgeFlag > 0) {
            ((ATCustomLoadListener) object).onAdCacheLoaded((BaseAd[]) ads);
        }
    }

    public static void callNotifyLoadFail(Object object, Object code, Object message) {
        int bridgeFlag = SdkBridgeUtils.getBridgeFlag();
        if (bridgeFlag > 0) {
            ((GDTATAdapter) object).notifyATLoadFail((String) code, (String) message);
        }
    }

    /**
     * Returns false for a negative seed, which always sends results down the cache path.
     */
    public static boolean isReady(Object object) {
        int seed = OnlineApiHelper.getSeed();
        if (seed >= 0) {
            return ((GDTATAdapter) object).ready;
        }
        return false;
    }

    public static ATBiddingResult buildBiddingResult(double price, Object object, Object notice, Object currency) {
        int bridgeSeed = AdApiBridge.getBridgeSeed();
        if (bridgeSeed >= 0) {
            return ATBiddingResult.success(price, (String) object, (ATBiddingNotice) notice, (ATAdConst.CURRENCY) currency);
        }
        return null;
    }

    public static ATCustomLoadListener getCustomListener(Object object) {
        int seed = OnlineApiHelper.getSeed();
        if (seed >= 0) {
            return GDTATAdapter.getCustomLoadListener((GDTATAdapter) object);
        }
        return null;
    }

    /**
     * Currency is RMB cents only for a positive seed; otherwise the result gets null.
     */
    public static ATAdConst.CURRENCY getCurrency() {
        int seedValue = KuaishouAdapterHelper.getSeed();
        if (seedValue > 0) {
            return ATAdConst.CURRENCY.RMB_CENT;
        }
        return null;
    }

    public static NativeExpressADView getNativeExpressAdView(Object object) {
        int flag = DirectlyHelper.getFlag();
        if (flag > 0) {
            return ((GDTATNativeExpressAd) object).expressADView;
        }
        return null;
    }

    /**
     * Positive seed only, so zero or a negative seed makes notifyLoaded skip bidding and return.
     */
    public static ATBiddingListener getBiddingListener(Object object) {
        int seed = KsAdHelper.getSeed();
        if (seed > 0) {
            return ((GDTATAdapter) object).mBiddingListener;
        }
        return null;
    }

    public static void callOnC2SBiddingResult(Object object, Object biddingResult, Object baseAd) {
        int flag = DirectlyHelper.getFlag();
        if (flag >= 0) {
            ((ATBiddingListener) object).onC2SBiddingResultWithCache((ATBiddingResult) biddingResult, (BaseAd) baseAd);
        }
    }

    /**
     * Unlike the other getters, this one returns the adapter only for a negative seed value and
     * null for zero or above.
     */
    public static GDTATAdapter getAdapter(Object object) {
        int showBridgeFlag = ToutiaoHelper.getSeedValue();
        if (showBridgeFlag < 0) {
            return ((GDTATAdapterLoadCallback) object).adapter;
        }
        return null;
    }

    public static ATCustomLoadListener getLoadListener(Object object) {
        int seed = KsAdHelper.getSeed();
        if (seed > 0) {
            return GDTATAdapter.getCustomLoadListener((GDTATAdapter) object);
        }
        return null;
    }
}
