/*
 * Reports the outcome of a bid to the wrapped GDT ad object once the auction result is known. The
 * platform's `ATBiddingNotice` calls arrive here, and the class builds a small parameter map of
 * price and reason values, with keys decoded from one shared `short` table. It then finds which
 * GDT ad type the stored object is and hands the map to the matching report helper. The static
 * getters gate every field read and lookup behind a `getState()` check on a helper. They return
 * `null` or `false` when the check fails, so every later step must cope with a missing ad or
 * table.
 */
package com.anythink.network.gdt;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.core.api.ATSDK;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.ToutiaoHelper;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one ad instance and turns `notifyBidWin` and `notifyBidLoss` into a single report on that
 * ad; after one call the reference may be cleared, so each notice instance serves a single
 * outcome.
 */
public class GDTATBiddingNotice implements ATBiddingNotice {

    /**
     * Every map key and log fragment below is cut from this table by offset, length and key
     * through the various `decodeString` helpers, so changing or reordering entries shifts every
     * string that follows the changed slot.
     */
    private static final short[] encodedShorts = {2289, 2292, 2302, 2255, 2297, 2292, 2836, 2837, 2838, 1716, 1717, 1719, 876,
            2437, 2459, 2460, 2466, 2432, 2459, 2449, 2455, 2592, 2595, 2623, 2623, 2590, 2601, 2605, 2623, 2595, 2594,
            2416, 2421, 2431, 2392, 2421, 1156, 1182, 1232, 1233, 1226, 1239, 1240, 1223, 1276, 1239, 1242, 1266, 1233,
            1229, 1229, 1182, 1234, 1233, 1229, 1229, 1277, 1233, 1242, 1243, 1156, 2910, 2846, 2845, 2817, 2817, 2848,
            2839, 2835, 2817, 2839, 2845, 2844, 2888, 1878, 877, 878, 894, 875, 894, 872, 835, 846, 846, 835, 836, 845,
            868, 837, 862, 835, 841, 847, 367, 373, 315, 314, 289, 316, 307, 300, 279, 316, 305, 258, 316, 315, 367,
            373, 2616, 2619, 2603, 2622, 2603, 2621, 2582, 2587, 2587, 2582, 2577, 2584, 2609, 2576, 2571, 2582, 2588,
            2586, 967, 986, 978, 967, 961, 982, 993, 973, 977, 982, 1010, 976, 971, 961, 967, 3276, 3277, 3267, 3276,
            3265, 3287, 3280, 3304, 3275, 3287, 3287, 3316, 3286, 3277, 3271, 3265};

    /**
     * May hold a `RewardVideoAD`, `UnifiedInterstitialAD`, `SplashAD`, `UnifiedBannerView` or one
     * of the three `GDTATNative*` wrappers, since dispatch in both notify methods tests exactly
     * these types; other types are never reported.
     */
    Object ad;

    /**
     * The constructor is protected, so notices are created only from this package or subclasses,
     * each bound to the ad they will report on.
     */
    protected GDTATBiddingNotice(Object ad) {
        this.ad = ad;
    }

    /**
     * Unwraps the SDK native data from a patch wrapper only when `AdApiBridge.getState()` is
     * positive; otherwise it returns `null`. The cast throws if `obj` is not a
     * `GDTATNativePatchAd`, which callers catch.
     */
    public static NativeUnifiedADData getPatchNativeAdData(Object obj) {
        NativeUnifiedADData nativeUnifiedADData = null;

        if (AdApiBridge.getState() > 0) {
            nativeUnifiedADData = ((GDTATNativePatchAd) obj).nativeAdData;
        }
        return nativeUnifiedADData;
    }

    /**
     * Reads the stored ad through a static accessor that yields `null` when
     * `SdkCallAdapter.getState()` is positive. Every `instanceof` test below then fails, and the
     * notify methods drop through to clearing the field.
     */
    public static Object getAd(Object obj) {
        Object storedAd = null;

        if (SdkCallAdapter.getState() <= 0) {
            storedAd = ((GDTATBiddingNotice) obj).ad;
        }
        return storedAd;
    }

    /**
     * Same unwrapping as the patch variant but for `GDTATNativeAd`, gated on
     * `AdSlotBuilderUtil.getState()` being zero or more.
     */
    public static NativeUnifiedADData getNativeAdData(Object obj) {
        NativeUnifiedADData nativeUnifiedADData = null;

        if (AdSlotBuilderUtil.getState() >= 0) {
            nativeUnifiedADData = ((GDTATNativeAd) obj).nativeAdData;
        }
        return nativeUnifiedADData;
    }

    /**
     * Declares that prices passed to and from this notice are in RMB cents, provided the gate
     * holds; otherwise `null` is returned.
     */
    public static ATAdConst.CURRENCY getCurrency() {
        ATAdConst.CURRENCY currency = null;

        if (AdApiBridge.getState() >= 0) {
            currency = ATAdConst.CURRENCY.RMB_CENT;
        }
        return currency;
    }

    /**
     * Returns the express view held by a `GDTATNativeExpressAd`, or `null` when
     * `DirectlyHelper.getState()` is not positive; the loss and win paths pass this possibly null
     * view straight to the report helpers.
     */
    public static NativeExpressADView getExpressView(Object expressAd) {
        NativeExpressADView nativeExpressADView = null;

        if (DirectlyHelper.getState() > 0) {
            nativeExpressADView = ((GDTATNativeExpressAd) expressAd).expressADView;
        }
        return nativeExpressADView;
    }

    /**
     * Debug logging follows the SDK's network log flag, and is off whenever the gate fails.
     */
    public static boolean isLogDebug() {
        boolean logDebug = false;

        if (AdApiHelper.getState() >= 0) {
            logDebug = ATSDK.isNetworkLogDebug();
        }
        return logDebug;
    }

    @Override
    public ATAdConst.CURRENCY getNoticePriceCurrency() {
        return getCurrency();
    }

    @Override
    public void notifyBidDisplay(boolean isWin, double price) {

    }

    @Override
    public void notifyBidLoss(String winnerNetworkFirmId, double winnerPrice, Map<String, Object> payload) {
        // The decoded key used below to look up the loss price in the caller's `payload`.
        String DICT_REASON = DirectlyBuilderHelper.decodeString(getEncodedShorts(), 0, 6, 2192);
        HashMap lossInfo = new HashMap(4);

        // `reason` stays -1 unless the winner id both hashes to one of the three cases and passes
        // the matching `containsKey` check on a decoded string, so a hash collision alone cannot
        // select a reason.
        int reason = -1;
        switch (KsAdHelper.getHash(winnerNetworkFirmId)) {
            case 50:
                if (SdkCallAdapter.containsKey(winnerNetworkFirmId, AdApiHelper.decodeString(getEncodedShorts(), 12, 1, 862))) {
                    reason = 0;
                }
                break;
            case 48627:
                if (SdkCallAdapter.containsKey(winnerNetworkFirmId, ToutiaoHelper.decodeString(getEncodedShorts(), 9, 3, 1669))) {
                    reason = 1;
                }
                break;
            case 48628:
                if (SdkCallAdapter.containsKey(winnerNetworkFirmId, SdkCallAdapter.decodeString(getEncodedShorts(), 6, 3, 2853))) {
                    reason = 2;
                }
                break;
        }
        // Maps the reason to the reported code. For example, reason 0 gives 2, reason 1 or 2 gives
        // 1, and the unmatched -1 gives 10001.
        int errCode = 2;
        if (reason == 1 || reason == 2) {
            errCode = 1;
        } else if (reason != 0) {
            errCode = 10001;
        }
        // The winner price is truncated to an int before storing, so 123.9 is sent as 123.
        SdkBridgeUtils.putValue(lossInfo, DirectlyHelper.decodeString(getEncodedShorts(), 13, 8, 2546), DirectlyBuilderHelper.toInteger((int) winnerPrice));
        SdkBridgeUtils.putValue(lossInfo, KsAdHelper.decodeString(getEncodedShorts(), 21, 10, 2636), DirectlyBuilderHelper.toInteger(errCode));
        try {
            // The loss price is taken from `payload` only when the stored value is an `Integer`. A
            // missing key, another type or any exception leaves it at -1, and then no entry is
            // added; a stored value of -1 is likewise omitted.
            int loss_price = -1;
            if (AdApiHelper.containsKey(payload, DICT_REASON)) {
                Object payloadValue = KsAdHelper.getMapValue(payload, DICT_REASON);
                if (payloadValue instanceof Integer) {
                    loss_price = AdApiHelper.toInt((Integer) payloadValue);
                }
            }
            if (loss_price != -1) {
                SdkBridgeUtils.putValue(lossInfo, AdSlotBuilderUtil.decodeString(getEncodedShorts(), 31, 5, 2321), DirectlyBuilderHelper.toInteger(loss_price));
            }
        } catch (Throwable e) {
            // an unreadable payload is ignored
        }
        // The log line joins the ad description, winner id, error code and the final map, and is
        // built only when network debug logging is on.
        if (isLogDebug()) {
            StringBuilder sb = new StringBuilder();
            AdApiBridge.append(sb, getAd(this) == null ? AdApiHelper.getDefaultText() : KuaishouAdapterHelper.describe(getAd(this)));
            AdApiBridge.append(sb, SdkBridgeUtils.decodeString(getEncodedShorts(), 36, 25, 1214));
            AdApiBridge.append(sb, winnerNetworkFirmId);
            AdApiBridge.append(sb, DirectlyBuilderHelper.decodeString(getEncodedShorts(), 61, 13, 2930));
            DirectlyHelper.appendInt(sb, errCode);
            AdApiBridge.append(sb, ToutiaoHelper.decodeString(getEncodedShorts(), 74, 1, 1884));
            AdApiBridge.append(sb, KuaishouAdapterHelper.describe(lossInfo));
            OnlineApiHelper.logBuilder(sb);
            AdSlotBuilderUtil.decodeString(getEncodedShorts(), 75, 18, 810);
        }
        // Each ad type is tried in its own try block, so an exception from one report helper skips
        // to the next type check instead of escaping to the caller. The first type that matches
        // reports and returns, which leaves `ad` set.
        try {
            if (getAd(this) instanceof RewardVideoAD) {
                AdApiBridge.reportRewardVideo((RewardVideoAD) getAd(this), lossInfo);
                return;
            }
        } catch (Throwable e) {
            // a failed notice falls through to the next ad type
        }
        try {
            if (getAd(this) instanceof UnifiedInterstitialAD) {
                AdSlotBuilderUtil.reportInterstitial((UnifiedInterstitialAD) getAd(this), lossInfo);
                return;
            }
        } catch (Throwable e) {
            // a failed notice falls through to the next ad type
        }
        try {
            if (getAd(this) instanceof SplashAD) {
                SdkBridgeUtils.reportSplashLoss((SplashAD) getAd(this), lossInfo);
                return;
            }
        } catch (Throwable e) {
            // a failed notice falls through to the next ad type
        }
        try {
            if (getAd(this) instanceof UnifiedBannerView) {
                AdApiHelper.reportBanner((UnifiedBannerView) getAd(this), lossInfo);
                return;
            }
        } catch (Throwable e) {
            // a failed notice falls through to the next ad type
        }
        // The three native wrappers are tested in this order and the first `instanceof` match
        // wins; the express variant passes its view, the other two pass their unwrapped native
        // data.
        try {
            if (getAd(this) instanceof GDTATNativeExpressAd) {
                SdkCallAdapter.reportExpress(getExpressView((GDTATNativeExpressAd) getAd(this)), lossInfo);
                return;
            } else if (getAd(this) instanceof GDTATNativePatchAd) {
                AdApiBridge.reportNativeAd(getPatchNativeAdData((GDTATNativePatchAd) getAd(this)), lossInfo);
                return;
            } else if (getAd(this) instanceof GDTATNativeAd) {
                AdApiBridge.reportNativeAd(getNativeAdData((GDTATNativeAd) getAd(this)), lossInfo);
                return;
            }
        } catch (Throwable e) {
            // the reference is cleared below
        }
        // Reached only when no type matched, for example when `getAd` returned `null`, or when the
        // native block threw; the reference is then dropped.
        ad = null;
    }

    @Override
    public void notifyBidWin(double price) {
        // Decoded log separator placed between the ad description and the parameter map in each
        // debug line below.
        String logFormat = AdApiHelper.decodeString(getEncodedShorts(), 93, 16, 341);
        String text = AdApiHelper.getDefaultText();
        SdkBridgeUtils.decodeString(getEncodedShorts(), 109, 18, 2687);
        // Key under which each branch stores the price read back from its own ad object, alongside
        // the bid price stored next.
        String price_currency = SdkBridgeUtils.decodeString(getEncodedShorts(), 127, 15, 930);
        HashMap params = new HashMap(4);
        // The winning bid price is truncated to an int as in the loss path, and is stored before
        // the type is known so every branch sends it.
        SdkBridgeUtils.putValue(params, ToutiaoHelper.decodeString(getEncodedShorts(), 142, 16, 3236), DirectlyBuilderHelper.toInteger((int) price));
        // Each branch reads the ad's own price through a type-specific helper, adds it to
        // `params`, optionally logs, then reports the win and returns. An exception anywhere in a
        // branch skips that branch's report and falls through to the later checks.
        try {
            if (getAd(this) instanceof RewardVideoAD) {
                RewardVideoAD rewardVideoAD = (RewardVideoAD) getAd(this);
                SdkBridgeUtils.putValue(params, price_currency, DirectlyBuilderHelper.toInteger(DirectlyHelper.getPrice(rewardVideoAD)));
                if (isLogDebug()) {
                    StringBuilder sb = new StringBuilder();
                    AdApiBridge.append(sb, getAd(this) == null ? text : KuaishouAdapterHelper.describe(getAd(this)));
                    AdApiBridge.append(sb, logFormat);
                    AdApiBridge.append(sb, KuaishouAdapterHelper.describe(params));
                    OnlineApiHelper.logBuilder(sb);
                }
                AdApiBridge.reportRewardVideoWin(rewardVideoAD, params);
                return;
            }
        } catch (Throwable e) {
            // a failed notice falls through to the next ad type
        }
        try {
            if (getAd(this) instanceof UnifiedInterstitialAD) {
                UnifiedInterstitialAD unifiedInterstitialAD = (UnifiedInterstitialAD) getAd(this);
                SdkBridgeUtils.putValue(params, price_currency, DirectlyBuilderHelper.toInteger(AdSlotBuilderUtil.getPrice(unifiedInterstitialAD)));
                if (isLogDebug()) {
                    StringBuilder sb = new StringBuilder();
                    AdApiBridge.append(sb, getAd(this) == null ? text : KuaishouAdapterHelper.describe(getAd(this)));
                    AdApiBridge.append(sb, logFormat);
                    AdApiBridge.append(sb, KuaishouAdapterHelper.describe(params));
                    OnlineApiHelper.logBuilder(sb);
                }
                SdkCallAdapter.reportInterstitial(unifiedInterstitialAD, params);
                return;
            }
        } catch (Throwable e) {
            // a failed notice falls through to the next ad type
        }
        try {
            if (getAd(this) instanceof SplashAD) {
                SplashAD splashAD = (SplashAD) getAd(this);
                SdkBridgeUtils.putValue(params, price_currency, DirectlyBuilderHelper.toInteger(AdSlotBuilderUtil.getSplashPrice(splashAD)));
                if (isLogDebug()) {
                    StringBuilder sb = new StringBuilder();
                    AdApiBridge.append(sb, getAd(this) == null ? text : KuaishouAdapterHelper.describe(getAd(this)));
                    AdApiBridge.append(sb, logFormat);
                    AdApiBridge.append(sb, KuaishouAdapterHelper.describe(params));
                    OnlineApiHelper.logBuilder(sb);
                }
                SdkBridgeUtils.reportSplashWin(splashAD, params);
                return;
            }
        } catch (Throwable e) {
            // a failed notice falls through to the next ad type
        }
        try {
            if (getAd(this) instanceof UnifiedBannerView) {
                UnifiedBannerView unifiedBannerView = (UnifiedBannerView) getAd(this);
                SdkBridgeUtils.putValue(params, price_currency, DirectlyBuilderHelper.toInteger(AdApiBridge.getPrice(unifiedBannerView)));
                if (isLogDebug()) {
                    StringBuilder sb = new StringBuilder();
                    AdApiBridge.append(sb, getAd(this) == null ? text : KuaishouAdapterHelper.describe(getAd(this)));
                    AdApiBridge.append(sb, logFormat);
                    AdApiBridge.append(sb, KuaishouAdapterHelper.describe(params));
                    OnlineApiHelper.logBuilder(sb);
                }
                DirectlyBuilderHelper.reportBanner(unifiedBannerView, params);
                return;
            }
        } catch (Throwable e) {
            // a failed notice falls through to the next ad type
        }
        // For express ads the view is fetched twice, once for the price and once for the report,
        // so both calls go through the same `DirectlyHelper` gate and may both receive `null`.
        try {
            if (getAd(this) instanceof GDTATNativeExpressAd) {
                GDTATNativeExpressAd nativeExpressAd = (GDTATNativeExpressAd) getAd(this);
                SdkBridgeUtils.putValue(params, price_currency, DirectlyBuilderHelper.toInteger(AdApiHelper.getPrice(getExpressView(nativeExpressAd))));
                if (isLogDebug()) {
                    StringBuilder sb = new StringBuilder();
                    AdApiBridge.append(sb, getAd(this) == null ? text : KuaishouAdapterHelper.describe(getAd(this)));
                    AdApiBridge.append(sb, logFormat);
                    AdApiBridge.append(sb, KuaishouAdapterHelper.describe(params));
                    OnlineApiHelper.logBuilder(sb);
                }
                AdSlotBuilderUtil.reportExpress(getExpressView(nativeExpressAd), params);
                return;
            } else if (getAd(this) instanceof GDTATNativePatchAd) {
                GDTATNativePatchAd patchNativeAd = (GDTATNativePatchAd) getAd(this);
                SdkBridgeUtils.putValue(params, price_currency, DirectlyBuilderHelper.toInteger(OnlineApiHelper.getPrice(getPatchNativeAdData(patchNativeAd))));
                if (isLogDebug()) {
                    StringBuilder sb = new StringBuilder();
                    AdApiBridge.append(sb, getAd(this) == null ? text : KuaishouAdapterHelper.describe(getAd(this)));
                    AdApiBridge.append(sb, logFormat);
                    AdApiBridge.append(sb, KuaishouAdapterHelper.describe(params));
                    OnlineApiHelper.logBuilder(sb);
                }
                SdkBridgeUtils.reportNativeUnifiedWin(getPatchNativeAdData(patchNativeAd), params);
                return;
            } else if (getAd(this) instanceof GDTATNativeAd) {
                GDTATNativeAd nativeAd = (GDTATNativeAd) getAd(this);
                SdkBridgeUtils.putValue(params, price_currency, DirectlyBuilderHelper.toInteger(OnlineApiHelper.getPrice(getNativeAdData(nativeAd))));
                if (isLogDebug()) {
                    StringBuilder sb = new StringBuilder();
                    AdApiBridge.append(sb, getAd(this) == null ? text : KuaishouAdapterHelper.describe(getAd(this)));
                    AdApiBridge.append(sb, logFormat);
                    AdApiBridge.append(sb, KuaishouAdapterHelper.describe(params));
                    OnlineApiHelper.logBuilder(sb);
                }
                SdkBridgeUtils.reportNativeUnifiedWin(getNativeAdData(nativeAd), params);
                return;
            }
        } catch (Throwable e) {
            // the reference is cleared below
        }
        // As in the loss path, the ad is cleared only when nothing matched or the native block
        // threw; a successful report returns before this line.
        ad = null;
    }

    /**
     * The single access point to the string table, returning `null` when
     * `SdkBridgeUtils.getState()` is negative, in which case the decode calls receive no table.
     */
    public static short[] getEncodedShorts() {
        short[] shorts = null;

        if (SdkBridgeUtils.getState() >= 0) {
            shorts = encodedShorts;
        }
        return shorts;
    }
}
