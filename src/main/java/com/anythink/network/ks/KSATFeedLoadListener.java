/*
 * Receives the Kuaishou feed-ad load callback and passes the outcome to the owning KSATAdapter. A
 * null or empty result is reported as a load failure. Otherwise each KsFeedAd is wrapped in a
 * KSATFeedAd and the wrappers are collected into an array. If the adapter's isBidding flag is set, the
 * result goes to its bidding listener as a client-side bid priced from the first ad in RMB cents;
 * otherwise the array goes to the custom load listener's cache callback. The static helpers read
 * adapter fields and cast their Object arguments for these calls.
 */
package com.anythink.network.ks;

import android.content.Context;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.ToutiaoHelper;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class KSATFeedLoadListener implements KsLoadManager.FeedAdListener {
    /**
     * Receives every outcome; its flags and listeners are read when the callback fires, not when
     * this listener is built.
     */
    final KSATAdapter adapter;
    /**
     * Handed to every KSATFeedAd this listener creates.
     */
    final Context context;

    KSATFeedLoadListener(KSATAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final void onFeedAdLoad(List<KsFeedAd> list) {
        // The null test runs first, so size is never asked of a null list.
        if (list == null || DirectlyHelper.size(list) == 0) {
            // The failure text is decoded from all 16 entries of the table at the end of the
            // class.
            this.adapter.notifyATLoadFail(AdApiHelper.errorMessageText(), ToutiaoHelper.decodeShorts(getEncodedShorts(), 0, 16, 2007));
            return;
        }
        // Wrappers keep the SDK's order, so array index 0 wraps the same ad that list index 0 is
        // priced from.
        ArrayList linkedList = new ArrayList();
        Iterator it = KuaishouAdapterHelper.iteratorOf(list);
        while (OnlineApiHelper.hasNext(it)) {
            // Each wrapper receives the adapter's videoSoundEnable flag as read at this moment.
            AdSlotBuilderUtil.add(linkedList, new KSATFeedAd(this.context, (KsFeedAd) KsAdHelper.nextItem(it), adapterCFlag(getAdapter(this))));
        }
        // The target array is sized to the wrapper count, so toArray fills it exactly.
        CustomNativeAd[] nativeAds = (CustomNativeAd[]) SdkCallAdapter.toArray(linkedList, new CustomNativeAd[DirectlyHelper.size(linkedList)]);
        if (adapterGFlag(getAdapter(this))) {
            // In bidding mode the first ad's price is reported instead of the cache result
            KsFeedAd ksFeedAd = (KsFeedAd) DirectlyBuilderHelper.getItem(list, 0);
            ATBiddingListener biddingListener = getBiddingListener(getAdapter(this));
            if (biddingListener != null) {
                // If reading the price throws, the bid is still reported with a price of 0.
                double price = 0.0d;
                try {
                    price = DirectlyBuilderHelper.priceOf(ksFeedAd);
                } catch (Throwable th) {
                    AdApiHelper.logThrowable(th);
                }
                KSATBiddingNotice notice = new KSATBiddingNotice(ksFeedAd);
                biddingListener = getBiddingListener(getAdapter(this));
                // The token passed with the bid is built from keyString through a StringBuilder.
                String[] token = new String[1];
                StringBuilder stringBuilder = new StringBuilder();
                OnlineApiHelper.appendString(stringBuilder, KuaishouAdapterHelper.keyString());
                token[0] = OnlineApiHelper.builderToString(stringBuilder);
                // Only the first wrapper is given as the cached ad that goes with the bid.
                notifyBiddingResult(biddingListener, buildBiddingResult(price, token[0], notice, ATAdConst.CURRENCY.RMB_CENT), nativeAds[0]);
                return;
            }
            // With no bidding listener set, nothing is reported in bidding mode.
            return;
        }
        ATCustomLoadListener loadListener = getCustomLoadListenerAlt(getAdapter(this));
        // With no load listener, the loaded ads are not reported anywhere.
        if (loadListener != null) {
            notifyCacheLoaded(getCustomLoadListener(getAdapter(this)), nativeAds);
        }
    }

    @Override
    public final void onError(int code, String message) {
        // The numeric code becomes the first text through describeError, and the SDK message is
        // passed on unchanged as the second.
        notifyLoadFail(getAdapter(this), SdkCallAdapter.describeError(code), message);
    }

    /**
     * These helpers cast their Object argument, so a value of any other type throws
     * ClassCastException.
     */
    public static KSATAdapter getAdapter(Object obj) {
        return ((KSATFeedLoadListener) obj).adapter;
    }

    public static boolean adapterCFlag(Object obj) {
        return ((KSATAdapter) obj).videoSoundEnable;
    }

    public static boolean adapterGFlag(Object obj) {
        return ((KSATAdapter) obj).isBidding;
    }

    public static ATCustomLoadListener getCustomLoadListener(Object obj) {
        return KSATAdapter.getLoadListener((KSATAdapter) obj);
    }

    public static ATBiddingListener getBiddingListener(Object obj) {
        return ((KSATAdapter) obj).mBiddingListener;
    }

    public static ATCustomLoadListener getCustomLoadListenerAlt(Object obj) {
        return KSATAdapter.getLoadListener((KSATAdapter) obj);
    }

    public static short[] getEncodedShorts() {
        return encodedShorts;
    }

    /**
     * Always builds a success result; failures are reported through notifyATLoadFail instead.
     */
    public static ATBiddingResult buildBiddingResult(double price, Object token, Object notice, Object currency) {
        return ATBiddingResult.success(price, (String) token, (ATBiddingNotice) notice, (ATAdConst.CURRENCY) currency);
    }

    public static void notifyBiddingResult(Object biddingListener, Object biddingResult, Object baseAd) {
        ((ATBiddingListener) biddingListener).onC2SBiddingResultWithCache((ATBiddingResult) biddingResult, (BaseAd) baseAd);
    }

    public static ATAdConst.CURRENCY defaultCurrency() {
        return ATAdConst.CURRENCY.RMB_CENT;
    }

    public static void notifyCacheLoaded(Object loadListener, Object ads) {
        ((ATCustomLoadListener) loadListener).onAdCacheLoaded((BaseAd[]) ads);
    }

    public static void notifyLoadFail(Object obj, Object errorCode, Object errorMessage) {
        ((KSATAdapter) obj).notifyATLoadFail((String) errorCode, (String) errorMessage);
    }

    public static Context getContext(Object obj) {
        return ((KSATFeedLoadListener) obj).context;
    }

    /**
     * Encoded source of the failure text built in onFeedAdLoad.
     */
    private static final short[] encodedShorts = new short[]{(short) 1980, (short) 1954, (short) 1974, (short) 1982, (short) 1956, (short) 1983, (short) 1976, (short) 1954, (short) 2039, (short) 1977, (short) 1976, (short) 2039, (short) 1969, (short) 1982, (short) 1979, (short) 1979};
}
