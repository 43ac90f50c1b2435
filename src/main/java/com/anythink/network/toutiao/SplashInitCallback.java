/*
 * Connects a mediation SDK's initialization result to a TTATSplashAdapter. The constructor
 * captures the adapter, a Context and two maps, and the SDK later calls onSuccess or onFail. On
 * success, the adapter's mixed-format type picks the route: type 0 sends the captured context and
 * maps to thirdPartyLoad together with a new TTATAdapter, and any other type sends them to
 * startLoad. On failure, or when anything in the success path throws, the adapter's
 * notifyATLoadFail receives an AdApiHelper error message and a detail string. Every field read and
 * every adapter call goes through a static helper that takes plain Objects, casts them, and acts
 * only when its guard value allows.
 */
package com.anythink.network.toutiao;

import android.content.Context;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;

import java.util.Map;

/**
 * All four fields are final and set only in the constructor, so every route out of the two
 * callbacks works on the same adapter, context and maps.
 */
final class SplashInitCallback implements MediationInitCallback {
    /**
     * Both maps pass through unchanged and in this order, as the first and second Map arguments of
     * both thirdPartyLoad and startLoad; nothing here reads or checks them, so a null map reaches
     * the adapter as it is.
     */
    final Map firstMap, secondMap;
    final Context context;
    final TTATSplashAdapter adapter;

    SplashInitCallback(TTATSplashAdapter adapter, Context context, Map firstMap, Map secondMap) {
        this.adapter = adapter;
        this.context = context;
        this.firstMap = firstMap;
        this.secondMap = secondMap;
    }

    @Override
    public final void onFail(String message) {
        // AdApiHelper's error message goes first to notifyATLoadFail and the SDK's own failure
        // text goes second, the same order the catch block in onSuccess uses.
        String errorMessage = AdApiHelper.getErrorMessage();
        TTATSplashAdapter adapter = getAdapter(this);
        notifyLoadFail(adapter, errorMessage, message);
    }

    // Each helper runs its action only when the guard value passes its check; otherwise it returns the default.
    public static void callThirdPartyLoad(Object adapter, Object networkAdapter, Object context, Object firstMap, Object serverExtra) {
        // Tracing the state: i starts at 1616, and 1616^1633 is 49. If g is negative, i becomes
        // 1709, and 1709^1633 is 204, which casts the arguments and calls thirdPartyLoad.
        // Otherwise i becomes 1678, 1678^1633 is 239, and the inner loop goes 1740^1757=17, then
        // 1771^1757=54, and returns without calling anything.
        int g = SdkCallAdapter.getSeedB();
        int i=1616;
        while(true){
            i^=1633;
            switch(i){
                case 239:
                    int g2=1740;
                    while(true){
                        g2^=1757;
                        switch(g2){
                            case 17:g2 = 1771;
                                break;
                            case 54:return;
                            default:
                                break;
                        }
                    }
                case 14:
                    break;
                case 49:
                    if(g<0){
                        i=1709;
                        continue;
                    }
                    break;
                // Arguments are cast in order as adapter, ATBaseAdAdapter, Context, then the two
                // maps. A value of the wrong runtime type makes a cast throw ClassCastException,
                // which the catch in onSuccess turns into a load failure.
                case 204:
                    ((TTATSplashAdapter) adapter).thirdPartyLoad((ATBaseAdAdapter) networkAdapter, (Context) context, (Map) firstMap, (Map) serverExtra);
                    return;
                default:
                    continue;
            }
            i=1678;
        }
    }

    public static void notifyLoadFail(Object adapter, Object errorCode, Object errorMessage) {
        // Unlike callThirdPartyLoad, the guard here passes only for a positive seedA; if seedA is
        // zero or negative, the failure report is silently skipped.
        int seedA = AdSlotBuilderUtil.getSeedA();
        int i=1616;
        while(true){
            i^=1633;
            switch(i){
                case 239:
                    int g=1740;
                    while(true){
                        g^=1757;
                        switch(g){
                            case 17:g = 1771;
                                break;
                            case 54:return;
                            default:
                                break;
                        }
                    }
                case 14:
                    break;
                case 49:
                    if(seedA>0){
                        i=1709;
                        continue;
                    }
                    break;
                // The first String becomes notifyATLoadFail's first parameter. Both callers put
                // AdApiHelper's error message there and the detail text second.
                case 204:
                    ((TTATSplashAdapter) adapter).notifyATLoadFail((String) errorCode, (String) errorMessage);
                    return;
                default:
                    continue;
            }
            i=1678;
        }
    }

    public static TTATSplashAdapter getAdapter(Object splashInitCallback) {
        // The guard passes only when seedF is positive; otherwise the method returns null instead
        // of the stored adapter.
        int seedF = SdkBridgeUtils.getSeedF();
        int i=1616;
        while(true){
            i^=1633;
            switch(i){
                case 239:
                    TTATSplashAdapter splashAdapter=null;
                    int il=1740;
                    while(true){
                        il^=1757;
                        switch(il){
                            case 17:il = 1771;
                                break;
                            case 54:return splashAdapter;
                            default:
                                break;
                        }
                    }
                case 14:
                    break;
                case 49:
                    if(seedF>0){
                        i=1709;
                        continue;
                    }
                    break;
                case 204:
                    splashAdapter = ((SplashInitCallback) splashInitCallback).adapter;
                    return splashAdapter;
                default:
                    continue;
            }
            i=1678;
        }
    }

    public static Context getContext(Object splashInitCallback) {
        // Any seedC of zero or more returns the stored context, so only a negative value yields
        // null.
        int seedC = AdApiHelper.getSeedC();
        int i=1616;
        while(true){
            i^=1633;
            switch(i){
                case 239:
                    Context nonce=null;
                    int g=1740;
                    while(true){
                        g^=1757;
                        switch(g){
                            case 17:g = 1771;
                                break;
                            case 54:return nonce;
                            default:
                                break;
                        }
                    }
                case 14:
                    break;
                case 49:
                    if(seedC>=0){
                        i=1709;
                        continue;
                    }
                    break;
                case 204:
                    nonce = ((SplashInitCallback) splashInitCallback).context;
                    return nonce;
                default:
                    continue;
            }
            i=1678;
        }
    }

    public static Map getFirstMap(Object splashInitCallback) {
        // The guard runs the same way as in callThirdPartyLoad: only a negative seedB returns the
        // stored first map, and any other value returns null.
        int seedB = SdkCallAdapter.getSeedB();
        int i=1616;
        while(true){
            i^=1633;
            switch(i){
                case 239:
                    Map map=null;
                    int g=1740;
                    while(true){
                        g^=1757;
                        switch(g){
                            case 17:g = 1771;
                                break;
                            case 54:return map;
                            default:
                                break;
                        }
                    }
                case 14:
                    break;
                case 49:
                    if(seedB<0){
                        i=1709;
                        continue;
                    }
                    break;
                case 204:
                    map = ((SplashInitCallback) splashInitCallback).firstMap;
                    return map;
                default:
                    continue;
            }
            i=1678;
        }
    }

    public static Map getSecondMap(Object splashInitCallback) {
        // Uses the same seed source and the same zero-or-more test as getContext, returning
        // secondMap when it passes and null otherwise.
        int seedC = AdApiHelper.getSeedC();
        int i=1616;
        while(true){
            i^=1633;
            switch(i){
                case 239:
                    Map map=null;
                    int g=1740;
                    while(true){
                        g^=1757;
                        switch(g){
                            case 17:g = 1771;
                                break;
                            case 54:return map;
                            default:
                                break;
                        }
                    }
                case 14:
                    break;
                case 49:
                    if(seedC>=0){
                        i=1709;
                        continue;
                    }
                    break;
                case 204:
                    map = ((SplashInitCallback) splashInitCallback).secondMap;
                    return map;
                default:
                    continue;
            }
            i=1678;
        }
    }

    public static void startLoad(Object adapter, Object context, Object firstMap, Object serverExtra) {
        // Calls the adapter's startLoad when seedD is zero or positive. A negative seedD returns
        // without loading and without reporting a failure.
        int seedD = KsAdHelper.getSeedD();
        int i=1616;
        while(true){
            i^=1633;
            switch(i){
                case 239:
                    int g=1740;
                    while(true){
                        g^=1757;
                        switch(g){
                            case 17:g = 1771;
                                break;
                            case 54:return;
                            default:
                                break;
                        }
                    }
                case 14:
                    break;
                case 49:
                    if(seedD>=0){
                        i=1709;
                        continue;
                    }
                    break;
                case 204:
                    ((TTATSplashAdapter) adapter).startLoad((Context) context, (Map) firstMap, (Map) serverExtra);
                    return;
                default:
                    continue;
            }
            i=1678;
        }
    }

    public static int mixedFormatAdTypeOf(Object adapter) {
        // Returns the adapter's getMixedFormatAdType only when seedE is positive; otherwise it
        // returns 0, which onSuccess handles the same as an adapter that reports type 0. The local
        // seedE is reused to hold the result.
        int seedE = KuaishouAdapterHelper.getSeedE();
        int i=1616;
        while(true){
            i^=1633;
            switch(i){
                case 239:
                    int g=1740;
                    while(true){
                        g^=1757;
                        switch(g){
                            case 17:g = 1771;
                                break;
                            case 54:return 0;
                            default:
                                break;
                        }
                    }
                case 14:
                    break;
                case 49:
                    if(seedE>0){
                        i=1709;
                        continue;
                    }
                    break;
                case 204:
                    seedE = ((TTATSplashAdapter) adapter).getMixedFormatAdType();
                    return seedE;
                default:
                    continue;
            }
            i=1678;
        }
    }

    @Override
    public final void onSuccess() {
        try {
            // Type 0 takes the thirdPartyLoad route with a fresh TTATAdapter as the
            // ATBaseAdAdapter argument; every other type calls startLoad directly. Both branches
            // re-read the adapter, context and maps through the guarded getters, in the same
            // order.
            if (mixedFormatAdTypeOf(getAdapter(this)) == 0) {
                TTATSplashAdapter splashAdapter = getAdapter(this);
                Context context = getContext(this);
                Map firstMap = getFirstMap(this);
                Map secondMap = getSecondMap(this);
                callThirdPartyLoad(splashAdapter, new TTATAdapter(), context, firstMap, secondMap);
            } else {
                TTATSplashAdapter splashAdapter = getAdapter(this);
                Context context = getContext(this);
                Map firstMap = getFirstMap(this);
                Map secondMap = getSecondMap(this);
                startLoad(splashAdapter, context, firstMap, secondMap);
            }
        } catch (Throwable e) {
            // Catching Throwable means errors as well as exceptions from either load route end up
            // as a load failure. OnlineApiHelper turns the throwable into the detail string, which
            // is passed second.
            TTATSplashAdapter adapter = getAdapter(this);
            String errorMsg = OnlineApiHelper.getThrowableMessage(e);
            notifyLoadFail(adapter, AdApiHelper.getErrorMessage(), errorMsg);
        }
    }
}
