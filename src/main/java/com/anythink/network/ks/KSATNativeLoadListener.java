/*
 * Receives the result of a native ad request for KSATAdapter and reports it through the adapter's
 * listeners. onNativeAdLoad wraps each returned KsNativeAd in a KSATNativeAd. When the adapter's
 * bidding flag isBidding is set, it then sends a bid result built from the first ad; otherwise it delivers
 * all wrapped ads as a cache load. A null or empty list and onError both end in the adapter's
 * notifyATLoadFail. The static helpers cast untyped arguments and read adapter state, so passing
 * the wrong type throws ClassCastException.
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
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.ToutiaoHelper;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the adapter and context it was built with; both are final and are read back only through
 * getAdapter and getContext.
 */
final class KSATNativeLoadListener implements KsLoadManager.NativeAdListener {
    /**
     * Input table for the load-fail message; onNativeAdLoad passes all 16 entries, with key 548,
     * to a helper that returns the message.
     */
    private static final short[] encodedShorts = {591, 593, 581, 589, 599, 588, 587, 593, 516, 586, 587, 516, 578, 589, 584,
            584};
    final KSATAdapter adapter;
    final Context context;

    KSATNativeLoadListener(KSATAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    // Each accessor first checks a guard value from a helper and yields the default value when it fails.
    public static KSATAdapter getAdapter(Object listener) {
        if (AdApiHelper.getKeyMask() >= 0) {
            return ((KSATNativeLoadListener) listener).adapter;
        }
        return null;
    }

    public static ATCustomLoadListener getCacheListener(Object adapter) {
        if (OnlineApiHelper.getFlag() >= 0) {
            return KSATAdapter.getLoadListener((KSATAdapter) adapter);
        }
        return null;
    }

    public static ATCustomLoadListener getLoadListener(Object adapter) {
        if (KuaishouAdapterHelper.computeFlag() >= 0) {
            return KSATAdapter.getLoadListener((KSATAdapter) adapter);
        }
        return null;
    }

    /**
     * The notify helpers return without calling through when their guard check fails, so the
     * caller gets no sign that the call was skipped.
     */
    public static void notifyBiddingResult(Object listener, Object result, Object ad) {
        if (KsAdHelper.getSdkFlag() > 0) {
            ((ATBiddingListener) listener).onC2SBiddingResultWithCache((ATBiddingResult) result, (BaseAd) ad);
        }
    }

    public static void notifyLoadFail(Object adapter, Object errorCode, Object errorMessage) {
        if (KuaishouAdapterHelper.computeFlag() > 0) {
            ((KSATAdapter) adapter).notifyATLoadFail((String) errorCode, (String) errorMessage);
        }
    }

    public static boolean isCached(Object adapter) {
        if (AdSlotBuilderUtil.getFlag() >= 0) {
            return ((KSATAdapter) adapter).videoSoundEnable;
        }
        return false;
    }

    /**
     * Bid prices from this listener are always tagged in RMB cents, unless the guard fails; then
     * null is passed on as the currency.
     */
    public static ATAdConst.CURRENCY getCurrency() {
        if (KuaishouAdapterHelper.computeFlag() >= 0) {
            return ATAdConst.CURRENCY.RMB_CENT;
        }
        return null;
    }

    public static void notifyCacheLoaded(Object listener, Object ads) {
        if (KuaishouAdapterHelper.computeFlag() > 0) {
            ((ATCustomLoadListener) listener).onAdCacheLoaded((BaseAd[]) ads);
        }
    }

    public static ATBiddingListener getBiddingListener(Object adapter) {
        if (SdkBridgeUtils.getBaseGate() > 0) {
            return ((KSATAdapter) adapter).mBiddingListener;
        }
        return null;
    }

    public static short[] getEncodedShorts() {
        if (OnlineApiHelper.getFlag() >= 0) {
            return KSATNativeLoadListener.encodedShorts;
        }
        return null;
    }

    public static Context getContext(Object listener) {
        if (SdkBridgeUtils.getBaseGate() >= 0) {
            return ((KSATNativeLoadListener) listener).context;
        }
        return null;
    }

    /**
     * Wraps a successful bid; the casts require token to be a String, notice an ATBiddingNotice
     * and currency an ATAdConst.CURRENCY.
     */
    public static ATBiddingResult buildBiddingResult(double price, Object token, Object notice, Object currency) {
        if (AdSlotBuilderUtil.getFlag() >= 0) {
            return ATBiddingResult.success(price, (String) token, (ATBiddingNotice) notice, (ATAdConst.CURRENCY) currency);
        }
        return null;
    }

    public static boolean isBidding(Object adapter) {
        if (AdApiBridge.keyOffset() >= 0) {
            return ((KSATAdapter) adapter).isBidding;
        }
        return false;
    }

    @Override
    public final void onError(int code, String message) {
        String errorCode = null;
        String state = "\u06e8\u06e3\u06e6";
        KSATAdapter adapter = null;
        // Steps are chosen by the hashed state key.
        while (true) {
            // Each case sets the next state key and loops again; the method returns only when the
            // helper maps the key to 56420.
            switch (ToutiaoHelper.decodeKey(state)) {
                case 56420:
                    return;
                // Passes the converted code and the SDK's own message text to the adapter's
                // failure path.
                case 1747835:
                    notifyLoadFail(adapter, errorCode, message);
                    state = "\u06e3\u06e7";
                    continue;
                // Turns the numeric SDK error code into the String form that notifyATLoadFail
                // takes.
                case 1748798:
                    errorCode = SdkCallAdapter.stringOf(code);
                    state = "\u06e0\u06e5\u06e0";
                    continue;
                // Fetches the adapter that the failure notice is sent to.
                default:
                    adapter = getAdapter(this);
                    state = "\u06e1\u06e5\u06e2";
                    continue;
            }
        }
    }

    @Override
    public final void onNativeAdLoad(List<KsNativeAd> list) {
        // A null list and a list whose size helper returns 0 both skip this block and reach the
        // load-fail report at the end.
        if (list != null && DirectlyHelper.size(list) != 0) {
            ArrayList nativeAds = new ArrayList<>();
            Iterator iterator = KuaishouAdapterHelper.iteratorOf(list);
            while (OnlineApiHelper.hasNext(iterator)) {
                KsNativeAd ad = (KsNativeAd) KsAdHelper.nextElement(iterator);
                // Every ad gets the same context and the adapter's videoSoundEnable flag, which is read again for
                // each element.
                AdSlotBuilderUtil.add(nativeAds,
                        new KSATNativeAd(getContext(this), ad, isCached(getAdapter(this))));
            }
            // The array is sized to the list, so three loaded ads give the listener three
            // CustomNativeAd entries in SDK order.
            CustomNativeAd[] ads = (CustomNativeAd[]) SdkCallAdapter.toArray(nativeAds,
                    new CustomNativeAd[DirectlyHelper.size(nativeAds)]);
            // In bidding mode only the first ad is priced, and only ads[0] goes with the bid
            // result; the other wrapped ads are not delivered here.
            if (isBidding(getAdapter(this))) {
                KsNativeAd ad = (KsNativeAd) DirectlyBuilderHelper.get(list, 0);
                ATBiddingListener listener = getBiddingListener(getAdapter(this));
                if (listener != null) {
                    // The price stays 0.0 if reading it throws; the Throwable goes to a helper and
                    // the bid is still sent.
                    double price = 0.0;
                    try {
                        price = DirectlyBuilderHelper.nativePriceOf(ad);
                    } catch (Throwable e) {
                        AdApiHelper.printError(e);
                    }
                    KSATBiddingNotice notice = new KSATBiddingNotice(ad);
                    ATBiddingListener biddingListener = getBiddingListener(getAdapter(this));
                    StringBuilder builder = new StringBuilder();
                    // The token is whatever string the helper returns, copied through a
                    // StringBuilder.
                    OnlineApiHelper.append(builder, KuaishouAdapterHelper.currentTimeMillis());
                    notifyBiddingResult(biddingListener,
                            buildBiddingResult(price, OnlineApiHelper.asString(builder), notice, getCurrency()),
                            ads[0]);
                }
                return;
            }
            // Cache delivery happens only when a load listener is present; otherwise the ads are
            // dropped with no callback.
            ATCustomLoadListener loadListener = getLoadListener(getAdapter(this));
            if (loadListener != null) {
                notifyCacheLoaded(getCacheListener(getAdapter(this)), ads);
            }
            return;
        }
        // Reached for null or empty results; both the code and the message come from helpers, and
        // the message is built from encodedShorts.
        notifyLoadFail(getAdapter(this), AdApiHelper.getErrorCode(),
                SdkCallAdapter.decodeShorts(getEncodedShorts(), 0, 16, 548));
    }
}
