/*
 * Handles the Kuaishou draw-ad load callback for a KSATAdapter: each returned KsDrawAd is wrapped
 * as a KSATDrawAd built with the context captured at construction, and the outcome is reported
 * back through the adapter. When the adapter's flag is set, the first ad's price goes out as a
 * client-side bidding result, with the first wrapper as its cached ad. Otherwise the whole wrapper
 * array goes to the custom load listener. SDK errors and null or empty lists end in
 * notifyATLoadFail. The static helpers below only cast their arguments and read fields of the
 * adapter or of this listener.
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
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class KSATDrawLoadListener implements KsLoadManager.DrawAdListener {
    /**
     * Read only through getEncodedShorts and passed whole, with offset 0 and length 16, to
     * AdApiHelper.decodeString as the failure message when no ads arrive.
     */
    private static final short[] encodedShorts = {2079, 2049, 2069, 2077, 2055, 2076, 2075, 2049, 2132, 2074, 2075, 2132, 2066,
            2077, 2072, 2072};
    /**
     * Receives every result; the context field is handed to each KSATDrawAd wrapper.
     */
    final KSATAdapter adapter;
    final Context context;

    KSATDrawLoadListener(KSATAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final void onError(int code, String message) {
        KSATAdapter adapter = KSATDrawLoadListener.getAdapter(this);
        // The SDK's numeric code is turned into the first notifyATLoadFail argument, while the
        // SDK's own message is passed through unchanged as the second.
        String errorCode = SdkCallAdapter.getErrorMessage(code);
        notifyLoadFail(adapter, errorCode, message);
    }

    @Override
    public final void onDrawAdLoad(List<KsDrawAd> list) {
        // A null list and an empty list both end in the same no-ad failure with the same code and
        // message.
        if (list != null) {
            if (DirectlyHelper.size(list) != 0) {
                ArrayList drawAds = new ArrayList();
                Iterator iterator = KuaishouAdapterHelper.iterator(list);
                // The loop leaves only through a return in its else branch, so every ad is wrapped
                // before anything is reported.
                while (true) {
                    if (OnlineApiHelper.hasNext(iterator)) {
                        KsDrawAd ksDrawAd = (KsDrawAd) KsAdHelper.next(iterator);
                        AdSlotBuilderUtil.add(drawAds, new KSATDrawAd(KSATDrawLoadListener.getContext(this), ksDrawAd));
                    } else {
                        // The array is sized from the wrapper list, one entry per draw ad in list
                        // order, so index 0 wraps the same KsDrawAd read at index 0 below.
                        CustomNativeAd[] nativeAds = (CustomNativeAd[]) SdkCallAdapter.toArray(drawAds, new CustomNativeAd[DirectlyHelper.size(drawAds)]);
                        // A set flag selects the bidding path, and the load listener is then not
                        // called.
                        if (KSATDrawLoadListener.isFlag(KSATDrawLoadListener.getAdapter(this))) {
                            KsDrawAd firstAd = (KsDrawAd) DirectlyBuilderHelper.get(list, 0);
                            // With no bidding listener, the wrapped ads are not passed on and the
                            // method just returns.
                            if (KSATDrawLoadListener.getBiddingListener(KSATDrawLoadListener.getAdapter(this)) != null) {
                                double price = 0.0d;
                                // If reading the price throws, the throwable goes to
                                // AdApiHelper.handleError and the price stays 0.0, so a success
                                // bid of 0.0 is still reported.
                                try {
                                    price = SdkCallAdapter.getPrice(firstAd);
                                } catch (Throwable th) {
                                    AdApiHelper.handleError(th);
                                }
                                // The notice wraps the same ad whose price is bid, tying later bid
                                // notices to it.
                                KSATBiddingNotice notice = new KSATBiddingNotice(firstAd);
                                ATBiddingListener biddingListener = KSATDrawLoadListener.getBiddingListener(KSATDrawLoadListener.getAdapter(this));
                                // The string passed with the bid is built from
                                // KuaishouAdapterHelper.getDefaultText alone.
                                StringBuilder builder = new StringBuilder();
                                OnlineApiHelper.append(builder, KuaishouAdapterHelper.getDefaultText());
                                notifyBiddingResult(biddingListener, KSATDrawLoadListener.createBiddingResult(price, OnlineApiHelper.builderToString(builder), notice, KSATDrawLoadListener.getCurrency()), nativeAds[0]);
                                return;
                            } else {
                                return;
                            }
                        } else if (KSATDrawLoadListener.getListener(KSATDrawLoadListener.getAdapter(this)) != null) {
                            onCacheLoaded(KSATDrawLoadListener.getLoadListener(KSATDrawLoadListener.getAdapter(this)), nativeAds);
                            return;
                        } else {
                            return;
                        }
                    }
                }
            } else {
                notifyLoadFail(KSATDrawLoadListener.getAdapter(this), AdApiHelper.getNoAdCode(), AdApiHelper.decodeString(getEncodedShorts(), 0, 16, 2164));
            }
        } else {
            notifyLoadFail(KSATDrawLoadListener.getAdapter(this), AdApiHelper.getNoAdCode(), AdApiHelper.decodeString(getEncodedShorts(), 0, 16, 2164));
        }
    }

    /**
     * Same result as getLoadListener.
     */
    public static ATCustomLoadListener getListener(Object adapter) {
        return KSATAdapter.getLoadListener((KSATAdapter) adapter);
    }

    public static void onCacheLoaded(Object loadListener, Object ads) {
        ((ATCustomLoadListener) loadListener).onAdCacheLoaded((BaseAd[]) ads);
    }

    public static void notifyLoadFail(Object adapter, Object errorCode, Object errorMessage) {
        ((KSATAdapter) adapter).notifyATLoadFail((String) errorCode, (String) errorMessage);
    }

    public static ATCustomLoadListener getLoadListener(Object adapter) {
        return KSATAdapter.getLoadListener((KSATAdapter) adapter);
    }

    public static void notifyBiddingResult(Object biddingListener, Object biddingResult, Object baseAd) {
        ((ATBiddingListener) biddingListener).onC2SBiddingResultWithCache((ATBiddingResult) biddingResult, (BaseAd) baseAd);
    }

    public static Context getContext(Object listener) {
        return ((KSATDrawLoadListener) listener).context;
    }

    public static KSATAdapter getAdapter(Object listener) {
        return ((KSATDrawLoadListener) listener).adapter;
    }

    /**
     * Reads the adapter field that chooses between bidding and plain loading in onDrawAdLoad.
     */
    public static boolean isFlag(Object adapter) {
        return ((KSATAdapter) adapter).isBidding;
    }

    public static ATBiddingListener getBiddingListener(Object adapter) {
        return ((KSATAdapter) adapter).mBiddingListener;
    }

    /**
     * Always builds a success result; failures are reported only through notifyATLoadFail.
     */
    public static ATBiddingResult createBiddingResult(double price, Object token, Object notice, Object currency) {
        return ATBiddingResult.success(price, (String) token, (ATBiddingNotice) notice, (ATAdConst.CURRENCY) currency);
    }

    public static ATAdConst.CURRENCY getCurrency() {
        // Marks the bid price as RMB cents.
        return ATAdConst.CURRENCY.RMB_CENT;
    }

    public static short[] getEncodedShorts() {
        return encodedShorts;
    }
}
