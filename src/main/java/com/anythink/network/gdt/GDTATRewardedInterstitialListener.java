/*
 * Relays callbacks from a GDT UnifiedInterstitialAD to the rewarded-video adapter that created
 * this listener, turning ad events into load, bidding, play-start, click and close notifications.
 * Each callback reaches the adapter through getAdapter(this), which reads the final adapter field
 * set by the constructor. It then goes through the static helpers, which cast their Object
 * arguments and touch the adapter or a listener only when their guard check passes. Receiving the
 * ad merges its extras into the adapter's map and reports data loaded. Rendering either reports a
 * bidding result or a cache load. A missing ad or a failed render reports a load failure, exposure
 * registers the ad and reports play start, and closing releases the init manager before reporting
 * the close.
 */
package com.anythink.network.gdt;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.e.e;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.ToutiaoHelper;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

final class GDTATRewardedInterstitialListener implements UnifiedInterstitialADListener {
    /**
     * Holds 66 values and is read only through getEncodedShorts, by onRenderFail with the
     * arguments 0, 19 and 2313 and by onRenderSuccess with 19, 47 and 2516; since 19 + 47 = 66,
     * changing the array's length or contents changes both error messages.
     */
    private static final short[] encodedShorts = {2382, 2381, 2397, 2355, 2345, 2406, 2407, 2395, 2412, 2407, 2413, 2412, 2427,
            2383, 2408, 2400, 2405, 2337, 2336, 2451, 2448, 2432, 2548, 2542, 2548, 2433, 2490, 2493, 2482, 2493, 2481,
            2480, 2461, 2490, 2464, 2481, 2470, 2471, 2464, 2493, 2464, 2493, 2485, 2488, 2453, 2448, 2548, 2492, 2485,
            2480, 2548, 2486, 2481, 2481, 2490, 2548, 2480, 2481, 2471, 2464, 2470, 2491, 2477, 2481, 2480, 2554};
    /**
     * Final and set once by the constructor; getAdapter reads it back, so every callback acts on
     * the same adapter instance for the life of this listener.
     */
    final GDTATRewardedVideoAdapter adapter;

    GDTATRewardedInterstitialListener(GDTATRewardedVideoAdapter adapter) {
        this.adapter = adapter;
    }

    // Each helper below only does its work when the guarding check returns a matching value;
    // otherwise it returns null, false or nothing.

    public static CustomRewardedVideoEventListener getRewardListener(Object adapter) {
        // Returns the same adapter accessor as getClickListener, getExposureListener,
        // getCloseListener, getClickCheckListener and getPlayStartListener, so a callback's null
        // check and the listener it then notifies come from one source whenever both guards pass.
        if (AdSlotBuilderUtil.getFlag() >= 0) {
            return GDTATRewardedVideoAdapter.getImpressListener((GDTATRewardedVideoAdapter) adapter);
        }
        return null;
    }

    public static ATCustomLoadListener getLoadListener(Object adapter) {
        if (SdkBridgeUtils.getBaseGate() >= 0) {
            return GDTATRewardedVideoAdapter.getLoadListener((GDTATRewardedVideoAdapter) adapter);
        }
        return null;
    }

    public static CustomRewardedVideoEventListener getClickListener(Object adapter) {
        if (SdkBridgeUtils.getBaseGate() >= 0) {
            return GDTATRewardedVideoAdapter.getImpressListener((GDTATRewardedVideoAdapter) adapter);
        }
        return null;
    }

    public static void notifyLoadFail(Object adapter, Object errorCode, Object errorMessage) {
        // The casts to String throw ClassCastException if a caller passes any other non-null type;
        // onNoAD passes converted text, while onRenderFail and onRenderSuccess pass helper
        // results.
        if (SdkBridgeUtils.getBaseGate() >= 0) {
            ((GDTATRewardedVideoAdapter) adapter).notifyATLoadFail((String) errorCode, (String) errorMessage);
        }
    }

    public static CustomRewardedVideoEventListener getExposureListener(Object adapter) {
        // The guard here is strictly greater than zero, unlike the >= 0 in the click and close
        // getters, so a check value of 0 makes onADExposure skip the play-start notification.
        if (SdkBridgeUtils.getBaseGate() > 0) {
            return GDTATRewardedVideoAdapter.getImpressListener((GDTATRewardedVideoAdapter) adapter);
        }
        return null;
    }

    public static UnifiedInterstitialAD getInterstitialAd(Object adapter) {
        if (DirectlyHelper.getFlag() > 0) {
            return ((GDTATRewardedVideoAdapter) adapter).interstitialAd;
        }
        return null;
    }

    public static CustomRewardedVideoEventListener getCloseListener(Object adapter) {
        if (KuaishouAdapterHelper.computeFlag() >= 0) {
            return GDTATRewardedVideoAdapter.getImpressListener((GDTATRewardedVideoAdapter) adapter);
        }
        return null;
    }

    public static void notifyDataLoaded(Object listener) {
        if (SdkBridgeUtils.getBaseGate() > 0) {
            ((ATCustomLoadListener) listener).onAdDataLoaded();
        }
    }

    public static ATCustomLoadListener getCacheListener(Object adapter) {
        // getLoadListener, getCacheListener, getDataListener and getReceiveListener all call the
        // same adapter accessor and differ only in their guards.
        if (AdApiBridge.keyOffset() >= 0) {
            return GDTATRewardedVideoAdapter.getLoadListener((GDTATRewardedVideoAdapter) adapter);
        }
        return null;
    }

    public static Map getExtraMap(Object adapter) {
        if (KuaishouAdapterHelper.computeFlag() >= 0) {
            return GDTATRewardedVideoAdapter.getExtras((GDTATRewardedVideoAdapter) adapter);
        }
        return null;
    }

    public static void notifyBiddingResult(Object listener, Object result, Object baseAd) {
        if (OnlineApiHelper.getFlag() > 0) {
            ((ATBiddingListener) listener).onC2SBiddingResultWithCache((ATBiddingResult) result, (BaseAd) baseAd);
        }
    }

    public static void notifyCacheLoaded(Object listener, Object baseAds) {
        if (SdkBridgeUtils.getBaseGate() >= 0) {
            ((ATCustomLoadListener) listener).onAdCacheLoaded((BaseAd[]) baseAds);
        }
    }

    public static String getTrackingName(Object trackingInfo) {
        if (AdApiHelper.getKeyMask() >= 0) {
            return ((e) trackingInfo).l();
        }
        return null;
    }

    public static ATCustomLoadListener getDataListener(Object adapter) {
        if (SdkBridgeUtils.getBaseGate() > 0) {
            return GDTATRewardedVideoAdapter.getLoadListener((GDTATRewardedVideoAdapter) adapter);
        }
        return null;
    }

    public static Map setExtras(Object adapter, Object extras) {
        if (AdApiBridge.keyOffset() > 0) {
            // The assignment replaces the adapter's map with the one passed in rather than merging
            // into it, and returns that new map.
            return ((GDTATRewardedVideoAdapter) adapter).extras = (Map) extras;
        }
        return null;
    }

    public static CustomRewardedVideoEventListener getClickCheckListener(Object adapter) {
        if (AdSlotBuilderUtil.getFlag() >= 0) {
            return GDTATRewardedVideoAdapter.getImpressListener((GDTATRewardedVideoAdapter) adapter);
        }
        return null;
    }

    public static e getTrackingInfo(Object adapter) {
        // Unlike most guards this one passes on values at or below zero, and notifyClosed passes
        // only below zero, so these two helpers act in the opposite range from the rest.
        if (ToutiaoHelper.getFlag() <= 0) {
            return ((GDTATRewardedVideoAdapter) adapter).getTrackingInfo();
        }
        return null;
    }

    public static void releaseManager(Object initManager) {
        if (AdApiHelper.getKeyMask() > 0) {
            ((GDTATInitManager) initManager).b();
        }
    }

    public static void notifyClosed(Object listener) {
        if (ToutiaoHelper.getFlag() < 0) {
            ((CustomRewardedVideoEventListener) listener).onRewardedVideoAdClosed();
        }
    }

    public static void registerAd(Object initManager, Object trackingName, Object adReference) {
        if (AdApiBridge.keyOffset() > 0) {
            ((GDTATInitManager) initManager).registerAd((String) trackingName, (WeakReference) adReference);
        }
    }

    public static CustomRewardedVideoEventListener getPlayStartListener(Object adapter) {
        if (AdApiBridge.keyOffset() > 0) {
            return GDTATRewardedVideoAdapter.getImpressListener((GDTATRewardedVideoAdapter) adapter);
        }
        return null;
    }

    public static void notifyPlayStart(Object listener) {
        if (KuaishouAdapterHelper.computeFlag() >= 0) {
            ((CustomRewardedVideoEventListener) listener).onRewardedVideoAdPlayStart();
        }
    }

    public static ATBiddingResult buildBiddingResult(double price, Object token, Object notice, Object currency) {
        if (SdkCallAdapter.getSeed() <= 0) {
            // The currency comes from getCurrency, which is RMB_CENT, so the price handed in is
            // reported in that unit.
            return ATBiddingResult.success(price, (String) token, (ATBiddingNotice) notice, (ATAdConst.CURRENCY) currency);
        }
        return null;
    }

    public static ATBiddingListener getBiddingListener(Object adapter) {
        if (KsAdHelper.getSdkFlag() > 0) {
            return ((GDTATRewardedVideoAdapter) adapter).mBiddingListener;
        }
        return null;
    }

    public static void notifyClicked(Object listener) {
        if (AdApiBridge.keyOffset() > 0) {
            ((CustomRewardedVideoEventListener) listener).onRewardedVideoAdPlayClicked();
        }
    }

    public static GDTATRewardedVideoAdapter getAdapter(Object listener) {
        if (OnlineApiHelper.getFlag() >= 0) {
            // Casts to this listener class; any other object throws ClassCastException, and a null
            // argument throws NullPointerException when the field is read.
            return ((GDTATRewardedInterstitialListener) listener).adapter;
        }
        return null;
    }

    public static boolean isAdReady(Object adapter) {
        if (AdApiBridge.keyOffset() >= 0) {
            // Returning false when the guard fails sends onRenderSuccess into its cache-loaded
            // branch rather than the bidding branch.
            return GDTATRewardedVideoAdapter.isVideoCached((GDTATRewardedVideoAdapter) adapter);
        }
        return false;
    }

    public static short[] getEncodedShorts() {
        if (SdkCallAdapter.getSeed() <= 0) {
            return GDTATRewardedInterstitialListener.encodedShorts;
        }
        return null;
    }

    public static boolean isCached(Object adapter) {
        if (OnlineApiHelper.getFlag() > 0) {
            return GDTATRewardedVideoAdapter.isLoaded((GDTATRewardedVideoAdapter) adapter);
        }
        return false;
    }

    public static ATAdConst.CURRENCY getCurrency() {
        if (KsAdHelper.getSdkFlag() >= 0) {
            return ATAdConst.CURRENCY.RMB_CENT;
        }
        return null;
    }

    public static ATCustomLoadListener getReceiveListener(Object adapter) {
        if (SdkBridgeUtils.getBaseGate() >= 0) {
            return GDTATRewardedVideoAdapter.getLoadListener((GDTATRewardedVideoAdapter) adapter);
        }
        return null;
    }

    @Override
    public final void onADClicked() {
        // The null check keeps notifyClicked from calling a method on a null listener, which would
        // throw NullPointerException.
        if (getClickCheckListener(getAdapter(this)) != null) {
            notifyClicked(getClickListener(getAdapter(this)));
        }
    }

    @Override
    public final void onADClosed() {
        // Runs before and regardless of the listener check, so the init manager is released even
        // when no close listener is set.
        releaseManager(OnlineApiHelper.getManager());
        if (getRewardListener(getAdapter(this)) != null) {
            notifyClosed(getCloseListener(getAdapter(this)));
        }
    }

    @Override
    public final void onADExposure() {
        try {
            // The ad goes in a WeakReference, so the init manager's copy does not keep the ad
            // reachable for garbage collection.
            registerAd(OnlineApiHelper.getManager(), getTrackingName(getTrackingInfo(getAdapter(this))),
                    new WeakReference<>(getInterstitialAd(getAdapter(this))));
        } catch (Throwable ignored) {
            // a failed registration does not stop the play-start callback
        }
        if (getExposureListener(getAdapter(this)) != null) {
            notifyPlayStart(getPlayStartListener(getAdapter(this)));
        }
    }

    @Override
    public final void onADLeftApplication() {
    }

    @Override
    public final void onADOpened() {
    }

    @Override
    public final void onADReceive() {
        try {
            // Any Throwable in this block, including one from the extras helper or the map merge,
            // goes to the handler below, so receive processing still continues.
            Map adExtras = AdSlotBuilderUtil.getInterstitialAdInfo(getInterstitialAd(getAdapter(this)));
            if (adExtras != null) {
                // The map is created on first need so the merge below always has a target; an
                // existing map is kept and added to.
                if (getExtraMap(getAdapter(this)) == null) {
                    setExtras(getAdapter(this), new HashMap<>());
                }
                AdApiBridge.putAll(getExtraMap(getAdapter(this)), adExtras);
            }
        } catch (Throwable throwable) {
            AdApiHelper.printError(throwable);
        }

        UnifiedInterstitialAD ad = getInterstitialAd(getAdapter(this));
        // The GDTATRewardedInterstitialConfirmListener is attached only when an ad exists and isCached returns true, while
        // the GDTATRewardedInterstitialRewardListener below is attached every time, without a null check on the ad.
        if (ad != null && isCached(getAdapter(this))) {
            KsAdHelper.setDownloadConfirmListener(getInterstitialAd(getAdapter(this)), new GDTATRewardedInterstitialConfirmListener(this));
        }
        SdkBridgeUtils.setInterstitialRewardListener(getInterstitialAd(getAdapter(this)), new GDTATRewardedInterstitialRewardListener(this));
        // Data-loaded is reported after both listeners are attached, so they are in place before
        // any downstream code reacts.
        if (getReceiveListener(getAdapter(this)) != null) {
            notifyDataLoaded(getDataListener(getAdapter(this)));
        }
    }

    @Override
    public final void onNoAD(AdError adError) {
        String errorMessage = null;
        // Starts the state loop. Each case sets the next state string, and the mapping helper
        // picks which case runs next.
        String state = "\u06e4\u06e2";
        int errorCode = 0;
        GDTATRewardedVideoAdapter rewardedAdapter = null;
        String errorCodeText = null;
        // the order of the steps is driven by the state strings
        while (true) {
            // The loop only ends at the case that returns. notifyLoadFail reads rewardedAdapter,
            // errorCodeText and errorMessage, so the states must set them first, or it gets null
            // or its initial values.
            switch (ToutiaoHelper.decodeKey(state)) {
                case 56446:
                    rewardedAdapter = getAdapter(this);
                    state = "\u06e1\u06df\u06e2";
                    continue;
                case 56477:
                    return;
                case 1748612:
                    // The numeric code from adError is kept as an int and turned into text in a
                    // separate step before it is reported.
                    errorCode = SdkCallAdapter.getErrorCode(adError);
                    state = "\u06e4\u06e3\u06e6";
                    continue;
                case 1750815:
                    notifyLoadFail(rewardedAdapter, errorCodeText, errorMessage);
                    state = "\u06e5\u06e2";
                    continue;
                case 1751623:
                    errorCodeText = SdkCallAdapter.stringOf(errorCode);
                    state = "\u06e3\u06e4\u06df";
                    continue;
                // Any state value not listed above lands here, which reads the message from
                // adError and moves to the next state.
                default:
                    errorMessage = OnlineApiHelper.errorMessage(adError);
                    state = "\u06e3\u06e8\u06e4";
                    continue;
            }
        }
    }

    @Override
    public final void onRenderFail() {
        String errorMessage = null;
        String state = "\u06e5\u06e2\u06df";
        short[] encoded = null;
        String errorCode = null;
        GDTATRewardedVideoAdapter rewardedAdapter = null;
        // the order of the steps is driven by the state strings
        while (true) {
            // Same loop pattern as onNoAD: the case that returns is the only exit, and the message
            // step reads encoded, so getEncodedShorts must have run before it.
            switch (ToutiaoHelper.decodeKey(state)) {
                case 1749762:
                    return;
                case 1750718:
                    // A null rewardedAdapter here would throw NullPointerException when the guard
                    // passes, because the helper calls a method on it.
                    notifyLoadFail(rewardedAdapter, errorCode, errorMessage);
                    state = "\u06e2\u06e5\u06e5";
                    continue;
                case 1752546:
                    rewardedAdapter = getAdapter(this);
                    state = "\u06e4\u06e8";
                    continue;
                case 1752643:
                    errorMessage = AdSlotBuilderUtil.decodeShorts(encoded, 0, 19, 2313);
                    state = "\u06e3\u06e5\u06e0";
                    continue;
                case 1754657:
                    encoded = getEncodedShorts();
                    state = "\u06e5\u06e5\u06e3";
                    continue;
                default:
                    // Gets the error code from the same helper that onRenderSuccess uses when the
                    // ad object is missing.
                    errorCode = AdApiHelper.getErrorCode();
                    state = "\u06e7\u06e8\u06e2";
                    continue;
            }
        }
    }

    @Override
    public final void onRenderSuccess() {
        // A ready ad with a bidding listener reports a bid, or a load failure if the ad object is
        // gone. A ready ad without a bidding listener reports nothing, and an ad that is not ready
        // reports a cache load.
        if (isAdReady(getAdapter(this))) {
            if (getBiddingListener(getAdapter(this)) != null) {
                if (getInterstitialAd(getAdapter(this)) != null) {
                    double price = AdSlotBuilderUtil.getPrice(getInterstitialAd(getAdapter(this)));
                    GDTATBiddingNotice notice = new GDTATBiddingNotice(getInterstitialAd(getAdapter(this)));
                    ATBiddingListener biddingListener = getBiddingListener(getAdapter(this));
                    StringBuilder builder = new StringBuilder();
                    // The builder is filled by a helper and then converted to text, which becomes
                    // the token in the bidding result.
                    OnlineApiHelper.append(builder, KuaishouAdapterHelper.currentTimeMillis());
                    // The BaseAd argument is null, so the bidding listener gets the result with no
                    // cached ad object attached.
                    notifyBiddingResult(biddingListener,
                            buildBiddingResult(price, OnlineApiHelper.asString(builder), notice, getCurrency()), null);
                } else {
                    notifyLoadFail(getAdapter(this), AdApiHelper.getErrorCode(),
                            KsAdHelper.decodeChars(getEncodedShorts(), 19, 47, 2516));
                }
            }
        } else {
            if (getCacheListener(getAdapter(this)) != null) {
                // An empty array of length 0 is passed, so the load listener is told the cache
                // loaded without receiving any BaseAd instances.
                notifyCacheLoaded(getLoadListener(getAdapter(this)), new BaseAd[0]);
            }
        }
    }

    /**
     * Like onADLeftApplication and onADOpened, this event is ignored and notifies no listener.
     */
    @Override
    public final void onVideoCached() {
    }
}
