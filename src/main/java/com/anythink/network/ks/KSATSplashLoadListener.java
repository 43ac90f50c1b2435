/*
 * Receives the Kuaishou splash ad load outcome for a KSATSplashAdapter and passes it on to that
 * adapter's callbacks. A failure is turned into a message and handed to notifyATLoadFail. A
 * success stores the ad on the adapter. It then either reports a client-side bidding result, when
 * the adapter's flag is set, or tells the load listener the ad is cached. All access to the
 * adapter and its listeners goes through the static helpers below, and each helper is gated by a
 * state value read from another helper class.
 */
package com.anythink.network.ks;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.ToutiaoHelper;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

final class KSATSplashLoadListener implements KsLoadManager.SplashScreenAdListener {
    /**
     * The owning adapter, set once in the constructor; every callback reads or writes its fields
     * through getAdapter.
     */
    final KSATSplashAdapter adapter;

    KSATSplashLoadListener(KSATSplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onError(int code, String message) {
        String toErrorMessage = null;
        KSATSplashAdapter adapter;
        // The starting key picks the first step, and each step sets the key for the next; a key
        // that matches no case reaches default and ends the method.
        String state = "\u06e7\u06df\u06e3";
        adapter = null;
        // Each step is selected by a string-keyed state and names the next one.
        while (true) {
            switch (ToutiaoHelper.stateOf(state)) {
                case 56351:
                    // This step needs adapter and toErrorMessage filled in by the other two steps,
                    // because adapter starts as null and calling notifyATLoadFail on null would
                    // throw.
                    notifyLoadFail(adapter, toErrorMessage, message);
                    state = "\u06e3\u06e0\u06e7";
                    continue;
                case 1747743:
                    // Translates the SDK's numeric error code into a message; the SDK's own text,
                    // message, is passed separately as the second argument of notifyLoadFail.
                    toErrorMessage = SdkCallAdapter.toErrorMessage(code);
                    state = "\u06e1\u06e0";
                    continue;
                case 1754379:
                    adapter = getAdapter(this);
                    state = "\u06e0\u06e2\u06e1";
                    continue;
                default:
                    return;
            }
        }
    }

    /**
     * Left empty; outcomes reach the adapter only through onError and onSplashScreenAdLoad.
     */
    @Override
    public final void onRequestResult(int adNumber) {
    }

    @Override
    public final void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
        KSATSplashAdapter adapter = getAdapter(this);
        // The ad is stored before either branch, so the adapter holds it whether it goes to
        // bidding or straight to the load listener.
        adapter.splashAd = ksSplashScreenAd;
        // With the flag set, the load is treated as a bid: the result goes to the bidding
        // listener, and the load listener is never called on this path.
        if (getFlag(adapter)) {
            ATBiddingListener biddingListener = getBiddingListener(getAdapter(this));
            if (biddingListener != null) {
                // Stays 0.0 if getEcpm throws, so a bid is still sent, priced at zero.
                double ecpm = 0.0;
                try {
                    ecpm = AdSlotBuilderUtil.getEcpm(ksSplashScreenAd);
                } catch (Throwable th) {
                    AdApiHelper.logException(th);
                }
                KSATBiddingNotice notice = new KSATBiddingNotice(ksSplashScreenAd);
                ATBiddingListener resultListener = getBiddingListener(getAdapter(this));
                StringBuilder builder = new StringBuilder();
                OnlineApiHelper.appendValue(builder, KuaishouAdapterHelper.getDefaultValue());
                // No BaseAd is attached. The currency is RMB_CENT only when getCurrency's state is
                // positive, for example 1; at 0 it is null.
                sendBiddingResult(resultListener, createBiddingResult(ecpm, OnlineApiHelper.builderToString(builder), notice, getCurrency()), null);
                return;
            }
            return;
        }
        ATCustomLoadListener customLoadListener = getCustomLoadListener(getAdapter(this));
        // Both this getter and getLoadListener return KSATSplashAdapter.getListener, so this check
        // covers the listener notified below when both state gates pass.
        if (customLoadListener != null) {
            // An empty BaseAd array reports the splash as cached without passing any ad objects.
            notifyCacheLoaded(getLoadListener(getAdapter(this)), new BaseAd[0]);
        }
    }

    // The helpers below only act when their state check passes; otherwise they do nothing or return a default.
    public static void notifyCacheLoaded(Object obj, Object ads) {
        int state = AdApiBridge.currentState();
        if (state > 0) {
            ((ATCustomLoadListener) obj).onAdCacheLoaded((BaseAd[]) ads);
        }
    }

    public static ATBiddingResult createBiddingResult(double price, Object obj, Object notice, Object currency) {
        int state = SdkBridgeUtils.currentState();
        if (state >= 0) {
            return ATBiddingResult.success(price, (String) obj, (ATBiddingNotice) notice, (ATAdConst.CURRENCY) currency);
        }
        return null;
    }

    public static void sendBiddingResult(Object obj, Object biddingResult, Object baseAd) {
        int state = DirectlyHelper.currentState();
        if (state >= 0) {
            ((ATBiddingListener) obj).onC2SBiddingResultWithCache((ATBiddingResult) biddingResult, (BaseAd) baseAd);
        }
    }

    public static void notifyLoadFail(Object obj, Object errorCode, Object errorMessage) {
        int state = OnlineApiHelper.currentState();
        if (state >= 0) {
            ((KSATSplashAdapter) obj).notifyATLoadFail((String) errorCode, (String) errorMessage);
        }
    }

    public static ATBiddingListener getBiddingListener(Object obj) {
        int state = AdApiBridge.currentState();
        if (state >= 0) {
            return ((KSATSplashAdapter) obj).mBiddingListener;
        }
        return null;
    }

    public static ATCustomLoadListener getCustomLoadListener(Object obj) {
        int state = OnlineApiHelper.currentState();
        if (state > 0) {
            return KSATSplashAdapter.getListener((KSATSplashAdapter) obj);
        }
        return null;
    }

    /**
     * Returns the adapter's flag only when the state is negative; at 0 or above it returns false,
     * so every load takes the cache-loaded path.
     */
    public static boolean getFlag(Object obj) {
        int state = SdkCallAdapter.currentState();
        if (state < 0) {
            return ((KSATSplashAdapter) obj).flag;
        }
        return false;
    }

    public static KSATSplashAdapter getAdapter(Object obj) {
        // With a state such as -1 this returns null, and every callback that then uses the adapter
        // would throw.
        int state = KuaishouAdapterHelper.currentState();
        if (state >= 0) {
            return ((KSATSplashLoadListener) obj).adapter;
        }
        return null;
    }

    public static ATAdConst.CURRENCY getCurrency() {
        int state = DirectlyHelper.currentState();
        if (state > 0) {
            return ATAdConst.CURRENCY.RMB_CENT;
        }
        return null;
    }

    public static ATCustomLoadListener getLoadListener(Object obj) {
        int state = AdSlotBuilderUtil.currentState();
        if (state >= 0) {
            return KSATSplashAdapter.getListener((KSATSplashAdapter) obj);
        }
        return null;
    }
}
