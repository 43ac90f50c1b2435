/*
 * Receives the splash load and render callbacks for a TTATSplashLoadTask and forwards the results
 * to the owning TTATSplashAdapter. Each callback reaches the adapter through getOuter and then
 * getAdapter, and the static helpers below read or write its fields and listeners. A load or
 * render failure is turned into a text code and message and passed to notifyATLoadFail. A render
 * success stores the CSJSplashAd and merges its extra-info map into the adapter's extras. Then,
 * depending on the adapter's ready flag, it either starts client bidding through TTATInitManager
 * or reports a cache load with an empty BaseAd array.
 */
package com.anythink.network.toutiao;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTClientBidding;

import java.util.HashMap;
import java.util.Map;

/**
 * Instances are created with their enclosing TTATSplashLoadTask and keep no other state. All
 * adapter state is read and written through the static helpers, each of which takes Object
 * arguments and casts them inside.
 */
final class TTATSplashLoadListener implements TTAdNative.CSJSplashAdListener {
    /**
     * Link back to the enclosing callback holder. getOuter reads it, and getAdapter then reaches
     * the TTATSplashAdapter from it.
     */
    final TTATSplashLoadTask outer;

    /**
     * The holder is stored as given, with no null check. A null here only fails later, when
     * getAdapter casts and dereferences it.
     */
    TTATSplashLoadListener(TTATSplashLoadTask outer) {
        this.outer = outer;
    }

    /**
     * Assigns value to the adapter's extras field and returns the map just assigned.
     * onSplashRenderSuccess uses it to put a fresh map in place when the adapter has no extras
     * yet.
     */
    public static Map setMap(Object adapter, Object value) {
        // The seed from SdkBridgeUtils decides whether the assignment happens. When it is
        // negative, the method returns null and leaves extras unchanged.
        int seed = SdkBridgeUtils.nextSeed();
        int state = 1616;
        while (true) {
            // The first pass gives 1616 ^ 0x661 = 49, so the seed test always runs first.
            state ^= 0x661;
            exit: {
                Map result;
                switch (state) {
                    case 14:
                        break exit;
                    case 49:
                        // A non-negative seed sets state 1709, and 1709 ^ 0x661 = 204 reaches the
                        // assignment. Otherwise the exit block sets 1678, and 1678 ^ 0x661 = 239.
                        if (seed >= 0) {
                            state = 1709;
                            continue;
                        }
                        break exit;
                    case 204:
                        // Both sides are cast without checks, so a wrong adapter type or a non-Map
                        // value throws ClassCastException here.
                        result = ((TTATSplashAdapter) adapter).extras = (Map) value;
                        break;
                    case 239:
                        {
                            // This is the skip path. The inner loop steps 1740 ^ 0x6dd = 17, then
                            // 1771 ^ 0x6dd = 54, and returns the null result.
                            result = null;
                            int innerState = 1740;
                            while (true) {
                                innerState ^= 0x6dd;
                                switch (innerState) {
                                    case 17:
                                        innerState = 1771;
                                        continue;
                                    case 54:
                                        return result;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                return result;
            }
            state = 1678;
        }
    }

    /**
     * Reads the adapter field of a TTATSplashLoadTask holder. Every callback in this class uses
     * it to reach the adapter, which makes it the hub of the helpers.
     */
    public static TTATSplashAdapter getAdapter(Object holder) {
        // The state walk is the same as in setMap. A non-negative seed from
        // OnlineApiHelper.sceneSeed reads the field in case 204; a negative seed returns null. A
        // null here makes the callers' later casts and field accesses fail.
        int seed = OnlineApiHelper.sceneSeed();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            exit: {
                TTATSplashAdapter adapter;
                switch (state) {
                    case 14:
                        break exit;
                    case 49:
                        if (seed >= 0) {
                            state = 1709;
                            continue;
                        }
                        break exit;
                    case 204:
                        adapter = ((TTATSplashLoadTask) holder).adapter;
                        break;
                    case 239:
                        {
                            adapter = null;
                            int innerState = 1740;
                            while (true) {
                                innerState ^= 0x6dd;
                                switch (innerState) {
                                    case 17:
                                        innerState = 1771;
                                        continue;
                                    case 54:
                                        return adapter;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                return adapter;
            }
            state = 1678;
        }
    }

    /**
     * Returns the adapter's load listener through TTATSplashAdapter.loadListenerOf.
     * onSplashRenderSuccess uses the result only to decide whether a cache-load notice should be
     * sent.
     */
    public static ATCustomLoadListener getLoadListener(Object adapter) {
        int seed = KsAdHelper.mapSeed();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            exit: {
                ATCustomLoadListener listener;
                switch (state) {
                    case 14:
                        break exit;
                    case 49:
                        // The test is strictly positive: a seed of exactly 0 from
                        // KsAdHelper.mapSeed takes the skip path and returns null.
                        if (seed > 0) {
                            state = 1709;
                            continue;
                        }
                        break exit;
                    case 204:
                        listener = TTATSplashAdapter.loadListenerOf((TTATSplashAdapter) adapter);
                        break;
                    case 239:
                        {
                            listener = null;
                            int innerState = 1740;
                            while (true) {
                                innerState ^= 0x6dd;
                                switch (innerState) {
                                    case 17:
                                        innerState = 1771;
                                        continue;
                                    case 54:
                                        return listener;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                return listener;
            }
            state = 1678;
        }
    }

    /**
     * Fetches the same listener as getLoadListener through loadListenerOf, but gates it on
     * AdApiBridge.flagSeed being non-negative. This is the instance that actually receives
     * onAdCacheLoaded.
     */
    public static ATCustomLoadListener getCustomListener(Object adapter) {
        int seed = AdApiBridge.flagSeed();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            exit: {
                ATCustomLoadListener listener;
                switch (state) {
                    case 14:
                        break exit;
                    case 49:
                        if (seed >= 0) {
                            state = 1709;
                            continue;
                        }
                        break exit;
                    case 204:
                        listener = TTATSplashAdapter.loadListenerOf((TTATSplashAdapter) adapter);
                        break;
                    case 239:
                        {
                            listener = null;
                            int innerState = 1740;
                            while (true) {
                                innerState ^= 0x6dd;
                                switch (innerState) {
                                    case 17:
                                        innerState = 1771;
                                        continue;
                                    case 54:
                                        return listener;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                return listener;
            }
            state = 1678;
        }
    }

    /**
     * Reads the CSJSplashAd stored on the adapter. onSplashRenderSuccess calls it only after
     * writing the field, so it returns the ad from the current callback unless the seed test
     * fails.
     */
    public static CSJSplashAd getSplashAd(Object adapter) {
        int seed = AdSlotBuilderUtil.adSeed();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            exit: {
                CSJSplashAd ad;
                switch (state) {
                    case 14:
                        break exit;
                    case 49:
                        // Only a strictly positive AdSlotBuilderUtil.adSeed reads the field. Zero
                        // or a negative seed returns null.
                        if (seed > 0) {
                            state = 1709;
                            continue;
                        }
                        break exit;
                    case 204:
                        ad = ((TTATSplashAdapter) adapter).splashAd;
                        break;
                    case 239:
                        {
                            ad = null;
                            int innerState = 1740;
                            while (true) {
                                innerState ^= 0x6dd;
                                switch (innerState) {
                                    case 17:
                                        innerState = 1771;
                                        continue;
                                    case 54:
                                        return ad;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                return ad;
            }
            state = 1678;
        }
    }

    /**
     * Returns the outer holder of a TTATSplashLoadListener. It is the first step of every
     * getAdapter(getOuter(this)) chain in the callbacks.
     */
    public static TTATSplashLoadTask getOuter(Object self) {
        int seed = SdkCallAdapter.bidSeed();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            exit: {
                TTATSplashLoadTask holder;
                switch (state) {
                    case 14:
                        break exit;
                    case 49:
                        // Unlike the other helpers, this one reads the field when the
                        // SdkCallAdapter.bidSeed value is zero or negative. A positive seed
                        // returns null.
                        if (seed <= 0) {
                            state = 1709;
                            continue;
                        }
                        break exit;
                    case 204:
                        holder = ((TTATSplashLoadListener) self).outer;
                        break;
                    case 239:
                        {
                            holder = null;
                            int innerState = 1740;
                            while (true) {
                                innerState ^= 0x6dd;
                                switch (innerState) {
                                    case 17:
                                        innerState = 1771;
                                        continue;
                                    case 54:
                                        return holder;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                return holder;
            }
            state = 1678;
        }
    }

    /**
     * Starts client bidding by calling handleBidding on the TTATInitManager with the extras map, the splash
     * ad as a TTClientBidding, and the bidding listener.
     */
    public static void startBidding(Object manager, Object extras, Object bidding, Object listener) {
        int seed = AdSlotBuilderUtil.adSeed();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            exit: {
                switch (state) {
                    case 14:
                        break exit;
                    case 49:
                        // A non-negative seed makes the call. A negative seed returns without
                        // calling bid, and nothing is reported to the listener.
                        if (seed >= 0) {
                            state = 1709;
                            continue;
                        }
                        break exit;
                    case 204:
                        ((TTATInitManager) manager).handleBidding((Map) extras, (TTClientBidding) bidding, (ATBiddingListener) listener);
                        break;
                    case 239:
                        {
                            int innerState = 1740;
                            while (true) {
                                innerState ^= 0x6dd;
                                switch (innerState) {
                                    case 17:
                                        innerState = 1771;
                                        continue;
                                    case 54:
                                        return;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                return;
            }
            state = 1678;
        }
    }

    /**
     * Calls onAdCacheLoaded on the listener with the given BaseAd array. onSplashRenderSuccess
     * always passes an empty array here.
     */
    public static void notifyCacheLoaded(Object listener, Object ads) {
        int seed = AdApiHelper.utilSeed();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            exit: {
                switch (state) {
                    case 14:
                        break exit;
                    case 49:
                        // A negative AdApiHelper.utilSeed skips the call, so no cache-load notice
                        // is sent.
                        if (seed >= 0) {
                            state = 1709;
                            continue;
                        }
                        break exit;
                    case 204:
                        ((ATCustomLoadListener) listener).onAdCacheLoaded((BaseAd[]) ads);
                        break;
                    case 239:
                        {
                            int innerState = 1740;
                            while (true) {
                                innerState ^= 0x6dd;
                                switch (innerState) {
                                    case 17:
                                        innerState = 1771;
                                        continue;
                                    case 54:
                                        return;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                return;
            }
            state = 1678;
        }
    }

    /**
     * Reads the adapter's ready flag. That flag picks the bidding path over the cache-load path in
     * onSplashRenderSuccess.
     */
    public static boolean isSplashReady(Object adapter) {
        int seed = ToutiaoHelper.shortSeed();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            exit: {
                boolean ready;
                switch (state) {
                    case 14:
                        break exit;
                    case 49:
                        // The flag is read only when ToutiaoHelper.shortSeed is negative. For any
                        // seed of 0 or more the walk goes to 239 and returns false, which sends
                        // the render-success path to the cache-load branch.
                        if (seed < 0) {
                            state = 1709;
                            continue;
                        }
                        break exit;
                    case 204:
                        ready = ((TTATSplashAdapter) adapter).ready;
                        break;
                    case 239:
                        {
                            ready = false;
                            int innerState = 1740;
                            while (true) {
                                innerState ^= 0x6dd;
                                switch (innerState) {
                                    case 17:
                                        innerState = 1771;
                                        continue;
                                    case 54:
                                        return ready;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                return ready;
            }
            state = 1678;
        }
    }

    /**
     * Forwards an error code and message, both cast to String, to the adapter's notifyATLoadFail.
     * Both failure callbacks end here.
     */
    public static void notifyLoadFail(Object adapter, Object code, Object message) {
        int seed = OnlineApiHelper.sceneSeed();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            exit: {
                switch (state) {
                    case 14:
                        break exit;
                    case 49:
                        // A seed of 0 or less skips the report, so the failure is not passed on in
                        // that case.
                        if (seed > 0) {
                            state = 1709;
                            continue;
                        }
                        break exit;
                    case 204:
                        ((TTATSplashAdapter) adapter).notifyATLoadFail((String) code, (String) message);
                        break;
                    case 239:
                        {
                            int innerState = 1740;
                            while (true) {
                                innerState ^= 0x6dd;
                                switch (innerState) {
                                    case 17:
                                        innerState = 1771;
                                        continue;
                                    case 54:
                                        return;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                return;
            }
            state = 1678;
        }
    }

    /**
     * Reads the mBiddingListener field that startBidding hands to TTATInitManager.handleBidding. The result
     * is null when KuaishouAdapterHelper.objectSeed is not positive.
     */
    public static ATBiddingListener getBiddingListener(Object adapter) {
        int seed = KuaishouAdapterHelper.objectSeed();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            exit: {
                ATBiddingListener mBiddingListener;
                switch (state) {
                    case 14:
                        break exit;
                    case 49:
                        if (seed > 0) {
                            state = 1709;
                            continue;
                        }
                        break exit;
                    case 204:
                        mBiddingListener = ((TTATSplashAdapter) adapter).mBiddingListener;
                        break;
                    case 239:
                        {
                            mBiddingListener = null;
                            int innerState = 1740;
                            while (true) {
                                innerState ^= 0x6dd;
                                switch (innerState) {
                                    case 17:
                                        innerState = 1771;
                                        continue;
                                    case 54:
                                        return mBiddingListener;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                return mBiddingListener;
            }
            state = 1678;
        }
    }

    /**
     * Fetches the adapter's extras map through TTATSplashAdapter.extraMapOf. onSplashRenderSuccess
     * calls it once to test for null and again after setMap, so the merge sees the newly set map.
     */
    public static Map getExtras(Object adapter) {
        int seed = OnlineApiHelper.sceneSeed();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            exit: {
                Map result;
                switch (state) {
                    case 14:
                        break exit;
                    case 49:
                        // As in notifyLoadFail, only a strictly positive sceneSeed reads the map.
                        // Otherwise null is returned, and the caller treats that the same as
                        // missing extras.
                        if (seed > 0) {
                            state = 1709;
                            continue;
                        }
                        break exit;
                    case 204:
                        result = TTATSplashAdapter.extraMapOf((TTATSplashAdapter) adapter);
                        break;
                    case 239:
                        {
                            result = null;
                            int innerState = 1740;
                            while (true) {
                                innerState ^= 0x6dd;
                                switch (innerState) {
                                    case 17:
                                        innerState = 1771;
                                        continue;
                                    case 54:
                                        return result;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                return result;
            }
            state = 1678;
        }
    }

    // Reports the error code (as text) and message as a load failure.
    @Override
    public final void onSplashLoadFail(CSJAdError e) {
        // Locals start as null or 0 and are filled step by step. Each case computes one value and
        // sets the next state string, and ToutiaoHelper.dispatch maps that string to the case
        // label that runs next.
        String message = null;
        String state = "\u06e1\u06e4\u06e2";
        int errorCode = 0;
        StringBuilder builder = null;
        TTATSplashAdapter adapter = null;
        TTATSplashLoadTask outer = null;
        String detail = null;
        while (true) {
            // The data each step needs fixes the order. outer comes before adapter; the code and
            // message are read from e; the code is appended to builder before detail is built; and
            // the report comes last.
            switch (ToutiaoHelper.dispatch(state)) {
                case 56543:
                    // This is the only place the failure leaves the method. If the seed gate in
                    // notifyLoadFail is not met, the adapter never hears of the error.
                    notifyLoadFail(adapter, detail, message);
                    state = "\u06e6\u06e8\u06e1";
                    continue;
                case 1746754:
                    // Resolves the adapter from the holder found just before. A null outer would
                    // make getAdapter throw on the cast's field access.
                    adapter = getAdapter(outer);
                    state = "\u06e2\u06e0\u06e2";
                    continue;
                case 1748767:
                    outer = getOuter(this);
                    state = "\u06df\u06e1\u06e4";
                    continue;
                case 1749604:
                    builder = new StringBuilder();
                    state = "\u06e6\u06e6\u06e5";
                    continue;
                case 1750694:
                    {
                        // Writes the numeric error code into the builder. The later buildString
                        // turns that into the code string given to notifyLoadFail.
                        DirectlyHelper.appendCode(builder, errorCode);
                        state = "\u06e2\u06e7\u06e3";
                        continue;
                    }
                case 1753637:
                    // The error code is read through AdSlotBuilderUtil from the CSJAdError, so
                    // nothing in this method touches e's fields directly.
                    errorCode = AdSlotBuilderUtil.errorCode(e);
                    state = "\u06e3\u06e4\u06e7";
                    continue;
                case 1753695:
                    return;
                case 1755493:
                    // The message goes to notifyLoadFail unchanged, next to the code string.
                    message = DirectlyBuilderHelper.errorMessage(e);
                    state = "\u06e7\u06e6";
                    continue;
                default:
                    // The default branch builds the detail string from builder. It also runs for
                    // any state string that dispatch maps to an unlisted number.
                    detail = OnlineApiHelper.buildString(builder);
                    state = "\u06e8\u06e4\u06e1";
                    continue;
            }
        }
    }

    /**
     * Loading alone reports nothing to the adapter. Success is reported only from
     * onSplashRenderSuccess, once a CSJSplashAd is available.
     */
    @Override
    public final void onSplashLoadSuccess() {
    }

    // Reports the error code (as text) and message as a load failure.
    @Override
    public final void onSplashRenderFail(CSJSplashAd ad, CSJAdError e) {
        // Uses the same steps as onSplashLoadFail, but with different state strings and case
        // labels. The ad argument is never read, so only e feeds the report.
        String message = null;
        StringBuilder builder = null;
        TTATSplashAdapter adapter = null;
        TTATSplashLoadTask outer = null;
        String state = "\u06e0\u06e0\u06df";
        int errorCode = 0;
        String detail = null;
        while (true) {
            // Each case sets the next state string, and dispatch picks the case. The order again
            // follows the data: outer, then adapter, then code and message, then the built string,
            // then the report.
            switch (ToutiaoHelper.dispatch(state)) {
                case 56415:
                    notifyLoadFail(adapter, detail, message);
                    state = "\u06e2\u06df\u06e0";
                    continue;
                case 1747679:
                    outer = getOuter(this);
                    state = "\u06e4\u06e4\u06e2";
                    continue;
                case 1747680:
                    builder = new StringBuilder();
                    state = "\u06e4\u06e5\u06e5";
                    continue;
                case 1749571:
                    return;
                case 1749763:
                    // The detail string is made from the builder after the code has been appended.
                    // That appending happens in the default branch further down.
                    detail = OnlineApiHelper.buildString(builder);
                    state = "\u06e5\u06e1\u06e5";
                    continue;
                case 1751650:
                    adapter = getAdapter(outer);
                    state = "\u06e0\u06e0\u06e0";
                    continue;
                case 1751684:
                    // Reads the numeric code from e, as in onSplashLoadFail. It reaches the report
                    // only as text, through the builder.
                    errorCode = AdSlotBuilderUtil.errorCode(e);
                    state = "\u06e3\u06e1\u06e8";
                    continue;
                case 1752521:
                    message = DirectlyBuilderHelper.errorMessage(e);
                    state = "\u06e3\u06e2";
                    continue;
                // Here the default branch appends the code, which is the reverse of
                // onSplashLoadFail, where default builds the string.
                default:
                    {
                        DirectlyHelper.appendCode(builder, errorCode);
                        state = "\u06e2\u06e5\u06e6";
                        continue;
                    }
            }
        }
    }

    // Stores the ad, merges its extra info into the adapter's map, then either
    // starts client bidding or reports the ad as cached.
    @Override
    public final void onSplashRenderSuccess(CSJSplashAd ad) {
        // The ad is stored before anything else, so the later getSplashAd calls for the extras
        // merge and for bidding return this ad.
        getAdapter(getOuter(this)).splashAd = ad;
        tryBlock: {
            int status;
            try {
                // Converts the ad's extra info to a Map through AdApiBridge.toMap. Any Throwable
                // in this block is caught below, and the method goes on to the readiness check.
                Map extraInfo = AdApiBridge.toMap(getSplashAd(getAdapter(getOuter(this))));
                int state = 1616;
                while (true) {
                    state ^= 0x661;
                    exit: {
                        switchExit: switch (state) {
                            case 14:
                                break exit;
                            case 49:
                                // The state walk starts at 49, so a null map goes through 1678 ^
                                // 0x661 = 239 and skips the merge. A non-null map goes through
                                // 1709 ^ 0x661 = 204.
                                if (extraInfo != null) {
                                    state = 1709;
                                    continue;
                                }
                                break exit;
                            case 204:
                                {
                                    // Checks whether the adapter already has an extras map before
                                    // merging into it.
                                    Map extras = getExtras(getAdapter(getOuter(this)));
                                    int innerState = 1740;
                                    while (true) {
                                        innerState ^= 0x6dd;
                                        switch (innerState) {
                                            case 17:
                                                // The inner walk starts at 17. A null extras map
                                                // sets 1833 ^ 0x6dd = 500, which creates a map. A
                                                // non-null map breaks out and sets 1802 ^ 0x6dd =
                                                // 471, which merges directly.
                                                if (extras == null) {
                                                    innerState = 1833;
                                                    continue;
                                                }
                                                break;
                                            case 54:
                                                break;
                                            case 500:
                                                {
                                                    // A new HashMap with initial capacity 3 is installed
                                                    // when extras are missing. Case 500 has no break, so
                                                    // control falls through into the merge in case 471.
                                                    setMap(getAdapter(getOuter(this)), new HashMap<>(3));
                                                }
                                            case 471:
                                                // extras is fetched again rather than reused, so a
                                                // map just installed by setMap is the merge target.
                                                // The ad's map goes into the adapter's extras, which
                                                // startBidding later passes to bid.
                                                AdApiBridge.mergeMaps(getExtras(getAdapter(getOuter(this))),
                                                        extraInfo);
                                                break switchExit;
                                            default:
                                                continue;
                                        }
                                        innerState = 1802;
                                    }
                                }
                            case 239:
                                break;
                            default:
                                continue;
                        }
                        // Both the merged and the skipped paths set status 1864. The loop below
                        // steps 1864 ^ 0x759 = 17, then 48674 ^ 0x759 = 47483, and exits without
                        // doing anything else.
                        status = 1864;
                        break;
                    }
                    state = 1678;
                }
            } catch (Throwable e) {
                // A failure in converting or merging is only logged. The ad stays stored, and the
                // bidding or cache-load step still runs.
                AdApiHelper.logThrowable(e);
                break tryBlock;
            }
            while (true) {
                status ^= 0x759;
                switch (status) {
                    case 17:
                        status = 48674;
                        continue;
                    case 47483:
                        break;
                    default:
                        continue;
                }
                break;
            }
        }
        // The ready flag is read once here, after the extras merge. It picks exactly one of the
        // two outcomes below.
        boolean ready = isSplashReady(getAdapter(getOuter(this)));
        // The phase walk starts at 48767 ^ 0xbe90 = 239. A true flag goes to 48860 ^ 0xbe90 = 76,
        // which is bidding. A false flag leaves the block and goes to 48829 ^ 0xbe90 = 45, which
        // is the cache-load notice.
        int phase = 48767;
        while (true) {
            phase ^= 0xbe90;
            block: {
                phaseExit: switch (phase) {
                    case 14:
                        break block;
                    case 45:
                        {
                            // The listener fetched here is used only as a null test. The notice
                            // itself goes to the one returned by getCustomListener.
                            ATCustomLoadListener listener = getLoadListener(getAdapter(getOuter(this)));
                            int listenerState = 48891;
                            while (true) {
                                listenerState ^= 0xbf0c;
                                switch (listenerState) {
                                    case 22:
                                        break;
                                    case 53:
                                        break phaseExit;
                                    case 503:
                                        // The walk starts at 48891 ^ 0xbf0c = 503. A non-null
                                        // listener goes to 49635 ^ 0xbf0c = 32495 and notifies. A
                                        // null listener goes to 48953 ^ 0xbf0c = 53 and returns
                                        // without any notice.
                                        if (listener != null) {
                                            listenerState = 49635;
                                            continue;
                                        }
                                        break;
                                    case 32495:
                                        // An empty BaseAd array is passed. The ad itself reaches
                                        // the adapter only through the splashAd field set at the
                                        // start.
                                        notifyCacheLoaded(getCustomListener(getAdapter(getOuter(this))), new BaseAd[0]);
                                        break phaseExit;
                                    default:
                                        continue;
                                }
                                listenerState = 48953;
                            }
                        }
                    case 76:
                        // Any Throwable from fetching the init manager, reading the extras,
                        // reading the ad or calling bid is caught. The method then returns, and no
                        // other notice is sent.
                        try {
                            startBidding(DirectlyBuilderHelper.getInitManager(), getExtras(getAdapter(getOuter(this))),
                                    getSplashAd(getAdapter(getOuter(this))),
                                    getBiddingListener(getAdapter(getOuter(this))));
                            break;
                        } catch (Throwable e) {
                            break;
                        }
                    case 239:
                        // Only the bidding path is reached with a true flag. After bid returns,
                        // the switch breaks and the method returns, so no cache-load notice
                        // follows.
                        if (ready) {
                            phase = 48860;
                            continue;
                        }
                        // A false flag leaves the block, and phase 48829 leads to the listener
                        // check in case 45.
                        break block;
                    default:
                        continue;
                }
                return;
            }
            phase = 48829;
        }
    }
}
