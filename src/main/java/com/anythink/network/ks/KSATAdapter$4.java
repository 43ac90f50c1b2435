/*
 * Receives the result of a native ad request for KSATAdapter and reports it through the adapter's
 * listeners. onNativeAdLoad wraps each returned KsNativeAd in a KSATNativeAd. When the adapter's
 * bidding flag g is set, it then sends a bid result built from the first ad; otherwise it delivers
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
import com.anythink.network.adx._u6dfu6e7u6e2u6e1;
import com.anythink.network.directly._u6dfu6e5u6e3u6e5u6e8;
import com.anythink.network.directly._u6dfu6e7u6e0u6e3u6e2;
import com.anythink.network.gdt._u6dfu6e5u6e1u6e3u6e2;
import com.anythink.network.gdt._u6e0u6e4u6e1u6e8;
import com.anythink.network.gdt._u6e7u6e6u6e2u6e4;
import com.anythink.network.kuaishou._u6e0u6e2u6e5u6e8;
import com.anythink.network.kuaishou._u6e1u6e6u6e3u6df;
import com.anythink.network.onlineapi._u6e7u6e3u6e5u6e5;
import com.anythink.network.toutiao._u6dfu6e0u6e0u6e4u6e4;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the adapter and context it was built with; both are final and are read back only through
 * getAdapter and getContext.
 */
final class KSATAdapter$4 implements KsLoadManager.NativeAdListener {
    /**
     * Input table for the load-fail message; onNativeAdLoad passes all 16 entries, with key 548,
     * to a helper that returns the message.
     */
    private static final short[] encodedShorts = {591, 593, 581, 589, 599, 588, 587, 593, 516, 586, 587, 516, 578, 589, 584,
            584};
    final KSATAdapter adapter;
    final Context context;

    KSATAdapter$4(KSATAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    // Each accessor first checks a guard value from a helper and yields the default value when it fails.
    public static KSATAdapter getAdapter(Object listener) {
        if (_u6e7u6e6u6e2u6e4._۟ۢۨۨۨ() >= 0) {
            return ((KSATAdapter$4) listener).adapter;
        }
        return null;
    }

    public static ATCustomLoadListener getCacheListener(Object adapter) {
        if (_u6e7u6e3u6e5u6e5.ۦۣ۠ۤ() >= 0) {
            return KSATAdapter.getLoadListener((KSATAdapter) adapter);
        }
        return null;
    }

    public static ATCustomLoadListener getLoadListener(Object adapter) {
        if (_u6e1u6e6u6e3u6df._ۢ۟ۦۤ() >= 0) {
            return KSATAdapter.getLoadListener((KSATAdapter) adapter);
        }
        return null;
    }

    /**
     * The notify helpers return without calling through when their guard check fails, so the
     * caller gets no sign that the call was skipped.
     */
    public static void notifyBiddingResult(Object listener, Object result, Object ad) {
        if (_u6dfu6e2u6e3u6e7u6e4._ۣ۟۠ۡۥ() > 0) {
            ((ATBiddingListener) listener).onC2SBiddingResultWithCache((ATBiddingResult) result, (BaseAd) ad);
        }
    }

    public static void notifyLoadFail(Object adapter, Object errorCode, Object errorMessage) {
        if (_u6e1u6e6u6e3u6df._ۢ۟ۦۤ() > 0) {
            ((KSATAdapter) adapter).notifyATLoadFail((String) errorCode, (String) errorMessage);
        }
    }

    public static boolean isCached(Object adapter) {
        if (_u6dfu6e7u6e2u6e1.ۦۥۧ() >= 0) {
            return ((KSATAdapter) adapter).c;
        }
        return false;
    }

    /**
     * Bid prices from this listener are always tagged in RMB cents, unless the guard fails; then
     * null is passed on as the currency.
     */
    public static ATAdConst.CURRENCY getCurrency() {
        if (_u6e1u6e6u6e3u6df._ۢ۟ۦۤ() >= 0) {
            return ATAdConst.CURRENCY.RMB_CENT;
        }
        return null;
    }

    public static void notifyCacheLoaded(Object listener, Object ads) {
        if (_u6e1u6e6u6e3u6df._ۢ۟ۦۤ() > 0) {
            ((ATCustomLoadListener) listener).onAdCacheLoaded((BaseAd[]) ads);
        }
    }

    public static ATBiddingListener getBiddingListener(Object adapter) {
        if (_u6e0u6e4u6e1u6e8._ۣ۟ۦۨۨ() > 0) {
            return ((KSATAdapter) adapter).mBiddingListener;
        }
        return null;
    }

    public static short[] getEncodedShorts() {
        if (_u6e7u6e3u6e5u6e5.ۦۣ۠ۤ() >= 0) {
            return KSATAdapter$4.encodedShorts;
        }
        return null;
    }

    public static Context getContext(Object listener) {
        if (_u6e0u6e4u6e1u6e8._ۣ۟ۦۨۨ() >= 0) {
            return ((KSATAdapter$4) listener).context;
        }
        return null;
    }

    /**
     * Wraps a successful bid; the casts require token to be a String, notice an ATBiddingNotice
     * and currency an ATAdConst.CURRENCY.
     */
    public static ATBiddingResult buildBiddingResult(double price, Object token, Object notice, Object currency) {
        if (_u6dfu6e7u6e2u6e1.ۦۥۧ() >= 0) {
            return ATBiddingResult.success(price, (String) token, (ATBiddingNotice) notice, (ATAdConst.CURRENCY) currency);
        }
        return null;
    }

    public static boolean isBidding(Object adapter) {
        if (_u6dfu6e5u6e1u6e3u6e2._۟ۢۨۤ۠() >= 0) {
            return ((KSATAdapter) adapter).g;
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
            switch (_u6dfu6e0u6e0u6e4u6e4._۟۟۠ۦۣ(state)) {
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
                    errorCode = _u6e0u6e2u6e5u6e8._۠ۨۨۧ(code);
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
        if (list != null && _u6dfu6e5u6e3u6e5u6e8._ۣ۟۠ۥۨ(list) != 0) {
            ArrayList nativeAds = new ArrayList<>();
            Iterator iterator = _u6e1u6e6u6e3u6df._۟ۧ۟ۧۦ(list);
            while (_u6e7u6e3u6e5u6e5._۟ۤۢ۠۠(iterator)) {
                KsNativeAd ad = (KsNativeAd) _u6dfu6e2u6e3u6e7u6e4._۟۟۟ۥۡ(iterator);
                // Every ad gets the same context and the adapter's c flag, which is read again for
                // each element.
                _u6dfu6e7u6e2u6e1._ۡۨۤۢ(nativeAds,
                        new KSATNativeAd(getContext(this), ad, isCached(getAdapter(this))));
            }
            // The array is sized to the list, so three loaded ads give the listener three
            // CustomNativeAd entries in SDK order.
            CustomNativeAd[] ads = (CustomNativeAd[]) _u6e0u6e2u6e5u6e8._ۤۤۤ۟(nativeAds,
                    new CustomNativeAd[_u6dfu6e5u6e3u6e5u6e8._ۣ۟۠ۥۨ(nativeAds)]);
            // In bidding mode only the first ad is priced, and only ads[0] goes with the bid
            // result; the other wrapped ads are not delivered here.
            if (isBidding(getAdapter(this))) {
                KsNativeAd ad = (KsNativeAd) _u6dfu6e7u6e0u6e3u6e2._۠ۡۦ۠(list, 0);
                ATBiddingListener listener = getBiddingListener(getAdapter(this));
                if (listener != null) {
                    // The price stays 0.0 if reading it throws; the Throwable goes to a helper and
                    // the bid is still sent.
                    double price = 0.0;
                    try {
                        price = _u6dfu6e7u6e0u6e3u6e2._ۧۤۢۢ(ad);
                    } catch (Throwable e) {
                        _u6e7u6e6u6e2u6e4._۟۠ۥۢ۠(e);
                    }
                    KSATBiddingNotice notice = new KSATBiddingNotice(ad);
                    ATBiddingListener biddingListener = getBiddingListener(getAdapter(this));
                    StringBuilder builder = new StringBuilder();
                    // The token is whatever string the helper returns, copied through a
                    // StringBuilder.
                    _u6e7u6e3u6e5u6e5._۟ۦ۠ۥۢ(builder, _u6e1u6e6u6e3u6df._ۣۨۧ۠());
                    notifyBiddingResult(biddingListener,
                            buildBiddingResult(price, _u6e7u6e3u6e5u6e5._۠ۨۨۤ(builder), notice, getCurrency()),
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
        notifyLoadFail(getAdapter(this), _u6e7u6e6u6e2u6e4._ۣۣۨۨ(),
                _u6e0u6e2u6e5u6e8.ۥۡۤ(getEncodedShorts(), 0, 16, 548));
    }
}
