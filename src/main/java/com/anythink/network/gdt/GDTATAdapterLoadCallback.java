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

    GDTATAdapterLoadCallback(GDTATAdapter gDTATAdapter) {
        this.adapter = gDTATAdapter;
    }

    @Override
    public final void notifyLoaded(CustomNativeAd... customAdArr) {
        // The bidding path runs only when the adapter is ready and the first ad is a template ad.
        // In that case the array must hold at least one element, or indexing it throws.
        if (isReady(getAdapter(this))) {
            if (customAdArr[0] instanceof GDTATNativeExpressAd) {
                GDTATNativeExpressAd gDTATNativeExpressAd = (GDTATNativeExpressAd) customAdArr[0];
                ATBiddingListener biddingListener = getBiddingListener(getAdapter(this));
                // With no bidding listener the method still returns below, so a ready template ad
                // never reaches the cache-loaded callback.
                if (biddingListener != null) {
                    // The price comes from the ad's express view through AdApiHelper, and the
                    // notice wraps the same ad that is passed with the result.
                    double price = AdApiHelper.getPrice(getNativeExpressAdView(gDTATNativeExpressAd));
                    GDTATBiddingNotice gdtatBiddingNotice = new GDTATBiddingNotice(gDTATNativeExpressAd);
                    ATBiddingListener resultListener = getBiddingListener(getAdapter(this));
                    // The result's token string is the Kuaishou helper's seed text appended into
                    // an empty builder.
                    StringBuilder builder = new StringBuilder();
                    OnlineApiHelper.append(builder, KuaishouAdapterHelper.getSeedText());
                    callOnC2SBiddingResult(resultListener, buildBiddingResult(price, OnlineApiHelper.builderToString(builder), gdtatBiddingNotice, getCurrency()), gDTATNativeExpressAd);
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
    public final void notifyError(String str, String str2) {
        callNotifyLoadFail(getAdapter(this), str, str2);
    }

    /**
     * Forwards the ads only when the bridge flag is positive; zero or a negative flag reports
     * nothing.
     */
    public static void callOnAdCacheLoaded(Object object, Object object2) {
        int bridgeFlag = SdkBridgeUtils.getBridgeFlag();
        if (bridgeFlag > 0) {
            ((ATCustomLoadListener) object).onAdCacheLoaded((BaseAd[]) object2);
        }
    }

    public static void callNotifyLoadFail(Object object, Object object2, Object object3) {
        int bridgeFlag = SdkBridgeUtils.getBridgeFlag();
        if (bridgeFlag > 0) {
            ((GDTATAdapter) object).notifyATLoadFail((String) object2, (String) object3);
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

    public static ATBiddingResult buildBiddingResult(double d, Object object, Object object2, Object object3) {
        int bridgeSeed = AdApiBridge.getBridgeSeed();
        if (bridgeSeed >= 0) {
            return ATBiddingResult.success(d, (String) object, (ATBiddingNotice) object2, (ATAdConst.CURRENCY) object3);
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

    public static void callOnC2SBiddingResult(Object object, Object object2, Object object3) {
        int flag = DirectlyHelper.getFlag();
        if (flag >= 0) {
            ((ATBiddingListener) object).onC2SBiddingResultWithCache((ATBiddingResult) object2, (BaseAd) object3);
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
