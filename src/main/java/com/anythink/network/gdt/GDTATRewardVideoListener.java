/*
 * Forwards a RewardVideoAD's SDK callbacks to the owning GDTATRewardedVideoAdapter's load, bidding
 * and rewarded-video listeners. Load data is copied into the adapter's extras map, cache
 * completion becomes either a client-side bidding result or a cache-loaded event, and exposure,
 * click, close, completion and reward become playback events. The adapter's ad, extras and
 * listener fields are shared state that these callbacks read and, for extras, create on demand.
 * Every adapter access goes through a static helper that acts only when its control check passes,
 * so each result can be null or false even when the adapter holds a value.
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
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.ToutiaoHelper;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Created with the owning adapter; each SDK callback reaches that adapter through adapterOf(this)
 * instead of reading the field directly.
 */
final class GDTATRewardVideoListener implements RewardVideoADListener
{
    /**
     * Read only by onReward(Map); the arguments 0,7 and 7,12 split these 19 entries into two
     * adjacent runs, each decoded with its own offset into a map key.
     */
    private static final short[] ENCODED_SHORTS = {2256, 2262, 2245, 2250, 2263, 2285, 2240, 1219, 1216, 1232, 1275, 1232, 1238, 1221, 1226, 1239, 1275, 1229, 1216};
    /**
     * The adapter whose ad, extras and listeners every callback reads; set once in the
     * constructor.
     */
    final GDTATRewardedVideoAdapter adapter;
    
    GDTATRewardVideoListener(final GDTATRewardedVideoAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public final void onADClick() {
        // Clicks are forwarded only when an impression listener is registered; without one the
        // click is dropped.
        final CustomRewardedVideoEventListener mImpressListener = eventListener3(adapterOf(this));
        if (mImpressListener != null) {
            notifyPlayClicked(eventListener11(adapterOf(this)));
        }
    }
    
    @Override
    public final void onADClose() {
        // init() on the shared init manager runs before the close event and whether or not a
        // listener exists.
        initSdk(OnlineApiHelper.getInitManager());
        final CustomRewardedVideoEventListener mImpressListener = eventListener10(adapterOf(this));
        if (mImpressListener != null) {
            notifyClosed(eventListener7(adapterOf(this)));
        }
    }
    
    @Override
    public final void onADExpose() {
        try {
            // Registration failures are swallowed so they cannot block the play-start event below;
            // the WeakReference does not keep the ad alive once the adapter releases it.
            registerAd(OnlineApiHelper.getInitManager(), adIdOf(trackingInfoOf(adapterOf(this))), new WeakReference<RewardVideoAD>(adOf(adapterOf(this))));
        }
        catch (Throwable t) {}
        final CustomRewardedVideoEventListener mImpressListener = eventListener(adapterOf(this));
        if (mImpressListener != null) {
            notifyPlayStart(eventListener6(adapterOf(this)));
        }
    }
    
    @Override
    public final void onADLoad() {
        try {
            // Ad info read from the loaded ad is merged into the adapter's extras, and the map is
            // created first if absent so the copy has a target.
            final Map adInfo = AdSlotBuilderUtil.getAdInfo(adOf(adapterOf(this)));
            if (adInfo != null) {
                final Map extrasOf = extrasOf(adapterOf(this));
                if (extrasOf == null) {
                    setExtras(adapterOf(this), new HashMap());
                }
                AdApiBridge.copyMap(extrasOf(adapterOf(this)), adInfo);
            }
        }
        catch (Throwable t) {
            // Any failure while reading or copying ad info is logged, and the load still goes on
            // to report data loaded.
            AdApiHelper.logError(t);
        }
        // The extra listener GDTATRewardVideoConfirmListener is attached only when the ad exists and
        // the adapter reports isLoaded; otherwise the ad keeps this listener alone.
        final RewardVideoAD adOf = adOf(adapterOf(this));
        if (adOf != null) {
            final boolean loaded = isLoaded(adapterOf(this));
            if (loaded) {
                AdApiHelper.setAdListener(adOf(adapterOf(this)), new GDTATRewardVideoConfirmListener(this));
            }
        }
        // Data-loaded is reported after the extras merge, so a load listener reading extras sees
        // the merged ad info.
        final ATCustomLoadListener loadListener = loadListener2(adapterOf(this));
        if (loadListener != null) {
            notifyDataLoaded(loadListener3(adapterOf(this)));
        }
    }
    
    @Override
    public final void onADShow() {
    }
    
    @Override
    public final void onError(final AdError adError) {
        // The SDK's int error code is passed through a StringBuilder so it reaches
        // notifyATLoadFail as a String, paired with the SDK's error message.
        final GDTATRewardedVideoAdapter adapter = adapterOf(this);
        final StringBuilder builder = new StringBuilder();
        final int errorCode = SdkCallAdapter.getErrorCode(adError);
        DirectlyHelper.appendInt(builder, errorCode);
        final String code = OnlineApiHelper.builderString(builder);
        final String message = OnlineApiHelper.getErrorMessage(adError);
        notifyLoadFail(adapter, code, message);
    }
    
    public final void onReward() {
        final CustomRewardedVideoEventListener mImpressListener = eventListener5(adapterOf(this));
        if (mImpressListener != null) {
            notifyReward(eventListener4(adapterOf(this)));
        }
    }
    
    @Override
    public final void onReward(final Map<String, Object> rewardMap) {
        // Extras is created on demand here as in onADLoad, so the put below always has a map to
        // write into.
        final Map extrasOf = extrasOf(adapterOf(this));
        if (extrasOf == null) {
            setExtras(adapterOf(this), new HashMap());
        }
        final Map extras = extrasOf(adapterOf(this));
        // The value the SDK reports under the first decoded key is stored in extras under the
        // second decoded key before the reward event fires, so listeners can read it from extras.
        final Object value = KsAdHelper.mapGet(rewardMap, DirectlyBuilderHelper.decodeString(getEncodedShorts(), 0, 7, 2212));
        SdkBridgeUtils.putValue(extras, AdApiBridge.decodeKey(getEncodedShorts(), 7, 12, 1188), value);
        final CustomRewardedVideoEventListener mImpressListener = eventListener9(adapterOf(this));
        if (mImpressListener != null) {
            notifyReward(eventListener8(adapterOf(this)));
        }
    }
    
    @Override
    public final void onVideoCached() {
        // When the adapter's video-cached flag is set, cache completion is reported as a bidding
        // result and the method returns without calling onAdCacheLoaded.
        if (isVideoCached(adapterOf(this))) {
            // Both the bidding listener and the ad must exist; if either is null nothing at all is
            // reported for this cache event.
            if (biddingListener(adapterOf(this)) != null && adOf(adapterOf(this)) != null) {
                // The price read from the ad is passed to ATBiddingResult.success with currency
                // RMB_CENT, so a price of 150.0 is reported as 150 cents.
                final double priceFromRewardADResponse = DirectlyHelper.getPriceFromRewardADResponse(adOf(adapterOf(this)));
                final GDTATBiddingNotice notice = new GDTATBiddingNotice(adOf(adapterOf(this)));
                final ATBiddingListener listener = biddingListener(adapterOf(this));
                final StringBuilder builder = new StringBuilder();
                // The result's String argument is built only from the delimiter returned by
                // KuaishouAdapterHelper.getDelimiter.
                OnlineApiHelper.append(builder, KuaishouAdapterHelper.getDelimiter());
                notifyBiddingResult(listener, buildResult(priceFromRewardADResponse, OnlineApiHelper.builderString(builder), notice, currency()), null);
            }
            return;
        }
        final ATCustomLoadListener loadListener = loadListener(adapterOf(this));
        if (loadListener != null) {
            // Without the video-cached flag the cache-loaded event carries an empty BaseAd array.
            notifyCacheLoaded(loadListener4(adapterOf(this)), new BaseAd[0]);
        }
    }
    
    @Override
    public final void onVideoComplete() {
        final CustomRewardedVideoEventListener mImpressListener = eventListener2(adapterOf(this));
        if (mImpressListener != null) {
            notifyPlayEnd(eventListener12(adapterOf(this)));
        }
    }
    
    // Each accessor below acts only when its state check passes; otherwise it returns the default value.
    public static boolean isLoaded(final Object o) {
        // Returns the adapter's isLoaded state only when control() is zero or more; otherwise
        // false.
        if (AdSlotBuilderUtil.control() >= 0) {
            return GDTATRewardedVideoAdapter.isLoaded((GDTATRewardedVideoAdapter)o);
        }
        return false;
    }
    
    public static ATCustomLoadListener loadListener(final Object o) {
        if (KuaishouAdapterHelper.control2() >= 0) {
            return GDTATRewardedVideoAdapter.getLoadListener((GDTATRewardedVideoAdapter)o);
        }
        return null;
    }
    
    public static ATCustomLoadListener loadListener2(final Object o) {
        if (OnlineApiHelper.control3() > 0) {
            return GDTATRewardedVideoAdapter.getLoadListener((GDTATRewardedVideoAdapter)o);
        }
        return null;
    }
    
    public static CustomRewardedVideoEventListener eventListener(final Object o) {
        if (ToutiaoHelper.control4() < 0) {
            return GDTATRewardedVideoAdapter.getImpressListener((GDTATRewardedVideoAdapter)o);
        }
        return null;
    }
    
    /**
     * Takes this listener object, not an adapter, and returns its adapter field only when
     * control10() is positive, else null.
     */
    public static GDTATRewardedVideoAdapter adapterOf(final Object o) {
        if (SdkBridgeUtils.control10() > 0) {
            return ((GDTATRewardVideoListener)o).adapter;
        }
        return null;
    }
    
    public static void notifyCacheLoaded(final Object o, final Object ads) {
        if (AdApiBridge.control7() >= 0) {
            ((ATCustomLoadListener)o).onAdCacheLoaded((BaseAd[])ads);
        }
    }
    
    public static ATCustomLoadListener loadListener3(final Object o) {
        if (KuaishouAdapterHelper.control2() > 0) {
            return GDTATRewardedVideoAdapter.getLoadListener((GDTATRewardedVideoAdapter)o);
        }
        return null;
    }
    
    public static CustomRewardedVideoEventListener eventListener2(final Object o) {
        if (AdSlotBuilderUtil.control() >= 0) {
            return GDTATRewardedVideoAdapter.getImpressListener((GDTATRewardedVideoAdapter)o);
        }
        return null;
    }
    
    /**
     * Casts the three arguments to the init manager, a String and a WeakReference, and calls
     * registerAd only when control6() is positive.
     */
    public static void registerAd(final Object o, final Object adId, final Object adRef) {
        if (DirectlyHelper.control6() > 0) {
            ((GDTATInitManager)o).registerAd((String)adId, (WeakReference)adRef);
        }
    }
    
    public static CustomRewardedVideoEventListener eventListener3(final Object o) {
        if (AdSlotBuilderUtil.control() >= 0) {
            return GDTATRewardedVideoAdapter.getImpressListener((GDTATRewardedVideoAdapter)o);
        }
        return null;
    }
    
    public static CustomRewardedVideoEventListener eventListener4(final Object o) {
        if (SdkCallAdapter.control5() < 0) {
            return GDTATRewardedVideoAdapter.getImpressListener((GDTATRewardedVideoAdapter)o);
        }
        return null;
    }
    
    /**
     * Reads the adapter's mBiddingListener field directly, gated on control8() being zero or more.
     */
    public static ATBiddingListener biddingListener(final Object o) {
        if (KsAdHelper.control8() >= 0) {
            return ((GDTATRewardedVideoAdapter)o).mBiddingListener;
        }
        return null;
    }
    
    public static void notifyPlayEnd(final Object o) {
        if (AdApiHelper.control9() >= 0) {
            ((CustomRewardedVideoEventListener)o).onRewardedVideoAdPlayEnd();
        }
    }
    
    /**
     * The BaseAd argument passed from onVideoCached is null, so only the bidding result is handed
     * to onC2SBiddingResultWithCache.
     */
    public static void notifyBiddingResult(final Object o, final Object biddingResult, final Object baseAd) {
        if (DirectlyHelper.control6() >= 0) {
            ((ATBiddingListener)o).onC2SBiddingResultWithCache((ATBiddingResult)biddingResult, (BaseAd)baseAd);
        }
    }
    
    /**
     * Returns the adapter's extras only when control5() is zero or below; otherwise null, which
     * callers treat as absent.
     */
    public static Map extrasOf(final Object o) {
        if (SdkCallAdapter.control5() <= 0) {
            return GDTATRewardedVideoAdapter.getExtras((GDTATRewardedVideoAdapter)o);
        }
        return null;
    }
    
    public static e trackingInfoOf(final Object o) {
        if (KsAdHelper.control8() >= 0) {
            return ((GDTATRewardedVideoAdapter)o).getTrackingInfo();
        }
        return null;
    }
    
    /**
     * Returns RMB_CENT only when control9() is positive; otherwise the bidding result is built
     * with a null currency.
     */
    public static ATAdConst.CURRENCY currency() {
        if (AdApiHelper.control9() > 0) {
            return ATAdConst.CURRENCY.RMB_CENT;
        }
        return null;
    }
    
    public static ATCustomLoadListener loadListener4(final Object o) {
        if (SdkBridgeUtils.control10() >= 0) {
            return GDTATRewardedVideoAdapter.getLoadListener((GDTATRewardedVideoAdapter)o);
        }
        return null;
    }
    
    public static void notifyClosed(final Object o) {
        if (KuaishouAdapterHelper.control2() >= 0) {
            ((CustomRewardedVideoEventListener)o).onRewardedVideoAdClosed();
        }
    }
    
    /**
     * Builds a successful bidding result from the price, the String, the GDTATBiddingNotice and
     * the currency, gated on control3() being positive.
     */
    public static ATBiddingResult buildResult(final double n, final Object o, final Object notice, final Object currency) {
        if (OnlineApiHelper.control3() > 0) {
            return ATBiddingResult.success(n, (String)o, (ATBiddingNotice)notice, (ATAdConst.CURRENCY)currency);
        }
        return null;
    }
    
    public static String adIdOf(final Object o) {
        if (DirectlyHelper.control6() > 0) {
            return ((e)o).l();
        }
        return null;
    }
    
    public static CustomRewardedVideoEventListener eventListener5(final Object o) {
        if (SdkCallAdapter.control5() < 0) {
            return GDTATRewardedVideoAdapter.getImpressListener((GDTATRewardedVideoAdapter)o);
        }
        return null;
    }
    
    public static CustomRewardedVideoEventListener eventListener6(final Object o) {
        if (AdApiBridge.control7() >= 0) {
            return GDTATRewardedVideoAdapter.getImpressListener((GDTATRewardedVideoAdapter)o);
        }
        return null;
    }
    
    public static boolean isVideoCached(final Object o) {
        if (AdSlotBuilderUtil.control() >= 0) {
            return GDTATRewardedVideoAdapter.isVideoCached((GDTATRewardedVideoAdapter)o);
        }
        return false;
    }
    
    /**
     * Assigns the given map to the adapter's extras field and returns it; when control8() is
     * negative nothing is assigned and null is returned.
     */
    public static Map setExtras(final Object o, final Object extras) {
        if (KsAdHelper.control8() >= 0) {
            return ((GDTATRewardedVideoAdapter)o).extras = (Map)extras;
        }
        return null;
    }
    
    public static CustomRewardedVideoEventListener eventListener7(final Object o) {
        if (OnlineApiHelper.control3() > 0) {
            return GDTATRewardedVideoAdapter.getImpressListener((GDTATRewardedVideoAdapter)o);
        }
        return null;
    }
    
    public static CustomRewardedVideoEventListener eventListener8(final Object o) {
        if (KsAdHelper.control8() >= 0) {
            return GDTATRewardedVideoAdapter.getImpressListener((GDTATRewardedVideoAdapter)o);
        }
        return null;
    }
    
    /**
     * Returns the adapter's ad field only when control9() is positive.
     */
    public static RewardVideoAD adOf(final Object o) {
        if (AdApiHelper.control9() > 0) {
            return ((GDTATRewardedVideoAdapter)o).ad;
        }
        return null;
    }
    
    public static CustomRewardedVideoEventListener eventListener9(final Object o) {
        if (DirectlyHelper.control6() >= 0) {
            return GDTATRewardedVideoAdapter.getImpressListener((GDTATRewardedVideoAdapter)o);
        }
        return null;
    }
    
    /**
     * Exposes ENCODED_SHORTS only when control() is positive; otherwise the decode calls in
     * onReward(Map) receive null.
     */
    public static short[] getEncodedShorts() {
        if (AdSlotBuilderUtil.control() > 0) {
            return GDTATRewardVideoListener.ENCODED_SHORTS;
        }
        return null;
    }
    
    /**
     * Casts the adapter and the two strings and calls notifyATLoadFail, gated on control10() being
     * zero or more.
     */
    public static void notifyLoadFail(final Object o, final Object code, final Object message) {
        if (SdkBridgeUtils.control10() >= 0) {
            ((GDTATRewardedVideoAdapter)o).notifyATLoadFail((String)code, (String)message);
        }
    }
    
    public static CustomRewardedVideoEventListener eventListener10(final Object o) {
        if (OnlineApiHelper.control3() >= 0) {
            return GDTATRewardedVideoAdapter.getImpressListener((GDTATRewardedVideoAdapter)o);
        }
        return null;
    }
    
    public static void notifyPlayStart(final Object o) {
        if (DirectlyHelper.control6() >= 0) {
            ((CustomRewardedVideoEventListener)o).onRewardedVideoAdPlayStart();
        }
    }
    
    public static void notifyDataLoaded(final Object o) {
        if (SdkBridgeUtils.control10() >= 0) {
            ((ATCustomLoadListener)o).onAdDataLoaded();
        }
    }
    
    public static void notifyPlayClicked(final Object o) {
        if (DirectlyHelper.control6() > 0) {
            ((CustomRewardedVideoEventListener)o).onRewardedVideoAdPlayClicked();
        }
    }
    
    public static CustomRewardedVideoEventListener eventListener11(final Object o) {
        if (DirectlyHelper.control6() > 0) {
            return GDTATRewardedVideoAdapter.getImpressListener((GDTATRewardedVideoAdapter)o);
        }
        return null;
    }
    
    /**
     * Calls init() on the manager cast from the argument, gated on control9() being zero or more.
     */
    public static void initSdk(final Object o) {
        if (AdApiHelper.control9() >= 0) {
            ((GDTATInitManager)o).b();
        }
    }
    
    /**
     * Forwards onReward only when control8() is strictly positive, a stricter check than most
     * other forwarders here.
     */
    public static void notifyReward(final Object o) {
        if (KsAdHelper.control8() > 0) {
            ((CustomRewardedVideoEventListener)o).onReward();
        }
    }
    
    public static CustomRewardedVideoEventListener eventListener12(final Object o) {
        if (SdkCallAdapter.control5() < 0) {
            return GDTATRewardedVideoAdapter.getImpressListener((GDTATRewardedVideoAdapter)o);
        }
        return null;
    }
}
