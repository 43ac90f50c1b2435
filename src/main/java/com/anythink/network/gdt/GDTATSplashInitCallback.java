/*
 * Continues or abandons a GDT splash load once mediation SDK initialisation reports back. The
 * constructor stores the adapter, both extras maps and two contexts. onSuccess reads them back
 * through the static accessors below. It then either hands the load to the adapter's own start
 * path with the splash context, or makes sure a server extra is present and loads through
 * thirdPartyLoad with a new GDTATAdapter and the plain context. onFail reports a load failure to
 * the same adapter with a default code. Each static helper uses the same guarded dispatch, so its
 * action runs only when a flag check passes and otherwise yields 0, null or nothing.
 */
package com.anythink.network.gdt;

import android.content.Context;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.ToutiaoHelper;

import java.util.Map;

final class GDTATSplashInitCallback implements MediationInitCallback {

    /**
     * Encoded table read only by onSuccess: entries 0 to 10 are decoded into the server-extras
     * key, and entry 11 is decoded into the value stored when that key is missing.
     */
    private static final short[] keyTable = {2600, 2615, 2618, 2619, 2609, 2561, 2611, 2603, 2602, 2619, 2618, 514};
    final GDTATSplashAdapter adapter;
    final Map serverExtras;
    /**
     * Passed to thirdPartyLoad, while splashContext is passed to startLoad, so which one a load
     * sees depends on the branch onSuccess takes.
     */
    final Context context;
    final Map localExtras;
    final Context splashContext;

    GDTATSplashInitCallback(GDTATSplashAdapter adapter, Map serverExtras, Context context, Map localExtras, Context splashContext) {
        this.adapter = adapter;
        this.serverExtras = serverExtras;
        this.context = context;
        this.localExtras = localExtras;
        this.splashContext = splashContext;
    }

    /**
     * Trace of the shared dispatch: 1616^1633=49. If guard>=0, 1709^1633=204 returns the adapter's
     * mixed-format type. Otherwise 1678^1633=239 leaves the first loop, and the second loop goes
     * 1740^1757=17, then 1771^1757=54, returning the fallback. Cases 14 and default are never
     * reached from these starts.
     */
    public static int mixedFormatAdTypeOf(Object o) {
        int guard = OnlineApiHelper.flag();
        int state = 1616;
        rg:
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    break;
                case 204:
                    // Throws ClassCastException if o is not a GDTATSplashAdapter.
                    return ((GDTATSplashAdapter) o).getMixedFormatAdType();
                case 49:
                    if (guard >= 0) {
                        state = 1709;
                        continue;
                    }
                    break;
                case 239:
                    break rg;
                default:
                    continue;
            }
            state = 1678;
        }
        // A 0 here makes onSuccess take its thirdPartyLoad branch instead of startLoad.
        int fallback = 0;
        state = 1740;
        while (true) {
            state ^= 1757;
            switch (state) {
                case 17:
                    state = 1771;
                    break;
                case 54:
                    return fallback;
            }
        }
    }

    /**
     * Same dispatch: calls notifyATLoadFail with errorCode as the code and errorMessage as the message only when
     * ToutiaoHelper.flag() is at most 0, and otherwise does nothing.
     */
    public static void notifyLoadFail(Object o, Object errorCode, Object errorMessage) {
        int guard = ToutiaoHelper.flag();
        int state = 1616;
        rg:
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    break;
                case 204:
                    ((GDTATSplashAdapter) o).notifyATLoadFail((String) errorCode, (String) errorMessage);
                    return;
                case 49:
                    if (guard <= 0) {
                        state = 1709;
                        continue;
                    }
                    break;
                case 239:
                    break rg;
                default:
                    continue;
            }
            state = 1678;
        }
        state = 1740;
        while (true) {
            state ^= 1757;
            switch (state) {
                case 17:
                    state = 1771;
                    break;
                case 54:
                    return;
            }
        }
    }

    /**
     * Returns the stored plain context when SdkCallAdapter.flag() is negative, else null.
     */
    public static Context contextOf(Object o) {
        int guard = SdkCallAdapter.flag();
        int state = 1616;
        rg:
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    break;
                case 204:
                    return ((GDTATSplashInitCallback) o).context;
                case 49:
                    if (guard < 0) {
                        state = 1709;
                        continue;
                    }
                    break;
                case 239:
                    break rg;
                default:
                    continue;
            }
            state = 1678;
        }
        Context fallback = null;
        state = 1740;
        while (true) {
            state ^= 1757;
            switch (state) {
                case 17:
                    state = 1771;
                    break;
                case 54:
                    return fallback;
            }
        }
    }

    /**
     * Calls the adapter's thirdPartyLoad with networkAdapter as the network adapter, context as context and serverExtras/localExtras
     * as server/local extras, only when SdkBridgeUtils.flag() is at least 0.
     */
    public static void thirdPartyLoad(Object o, Object networkAdapter, Object context, Object serverExtras, Object localExtras) {
        int guard = SdkBridgeUtils.flag();
        int state = 1616;
        rg:
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    break;
                case 204:
                    ((GDTATSplashAdapter) o).thirdPartyLoad((ATBaseAdAdapter) networkAdapter, (Context) context, (Map) serverExtras, (Map) localExtras);
                    return;
                case 49:
                    if (guard >= 0) {
                        state = 1709;
                        continue;
                    }
                    break;
                case 239:
                    break rg;
                default:
                    continue;
            }
            state = 1678;
        }
        state = 1740;
        while (true) {
            state ^= 1757;
            switch (state) {
                case 17:
                    state = 1771;
                    break;
                case 54:
                    return;
            }
        }
    }

    /**
     * Returns splashContext when SdkCallAdapter.flag() is at most 0. With a flag of exactly 0 this
     * returns the field, while contextOf returns null.
     */
    public static Context splashContextOf(Object o) {
        int guard = SdkCallAdapter.flag();
        int state = 1616;
        rg:
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    break;
                case 204:
                    return ((GDTATSplashInitCallback) o).splashContext;
                case 49:
                    if (guard <= 0) {
                        state = 1709;
                        continue;
                    }
                    break;
                case 239:
                    break rg;
                default:
                    continue;
            }
            state = 1678;
        }
        Context fallback = null;
        state = 1740;
        while (true) {
            state ^= 1757;
            switch (state) {
                case 17:
                    state = 1771;
                    break;
                case 54:
                    return fallback;
            }
        }
    }

    /**
     * Returns the static table only when ToutiaoHelper.flag() is negative; otherwise null reaches
     * decodeString in onSuccess.
     */
    public static short[] keyTable() {
        int guard = ToutiaoHelper.flag();
        int state = 1616;
        rg:
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    break;
                case 204:
                    return keyTable;
                case 49:
                    if (guard < 0) {
                        state = 1709;
                        continue;
                    }
                    break;
                case 239:
                    break rg;
                default:
                    continue;
            }
            state = 1678;
        }
        short[] fallback = null;
        state = 1740;
        while (true) {
            state ^= 1757;
            switch (state) {
                case 17:
                    state = 1771;
                    break;
                case 54:
                    return fallback;
            }
        }
    }

    /**
     * Returns localExtras when SdkCallAdapter.flag() is at most 0, else null.
     */
    public static Map localExtrasOf(Object o) {
        int guard = SdkCallAdapter.flag();
        int state = 1616;
        rg:
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    break;
                case 204:
                    return ((GDTATSplashInitCallback) o).localExtras;
                case 49:
                    if (guard <= 0) {
                        state = 1709;
                        continue;
                    }
                    break;
                case 239:
                    break rg;
                default:
                    continue;
            }
            state = 1678;
        }
        Map fallback = null;
        state = 1740;
        while (true) {
            state ^= 1757;
            switch (state) {
                case 17:
                    state = 1771;
                    break;
                case 54:
                    return fallback;
            }
        }
    }

    /**
     * Every adapter used by onSuccess and onFail comes from here: the stored adapter when
     * ToutiaoHelper.flag() is negative, else null.
     */
    public static GDTATSplashAdapter adapterOf(Object o) {
        int guard = ToutiaoHelper.flag();
        int state = 1616;
        rg:
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    break;
                case 204:
                    return ((GDTATSplashInitCallback) o).adapter;
                case 49:
                    if (guard < 0) {
                        state = 1709;
                        continue;
                    }
                    break;
                case 239:
                    break rg;
                default:
                    continue;
            }
            state = 1678;
        }
        GDTATSplashAdapter fallback = null;
        state = 1740;
        while (true) {
            state ^= 1757;
            switch (state) {
                case 17:
                    state = 1771;
                    break;
                case 54:
                    return fallback;
            }
        }
    }

    /**
     * Returns serverExtras when AdApiHelper.flag() is at least 0, else null. onSuccess calls this
     * again at each use, so the put and the later load see the same map.
     */
    public static Map serverExtrasOf(Object o) {
        int guard = AdApiHelper.flag();
        int state = 1616;
        rg:
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    break;
                case 204:
                    return ((GDTATSplashInitCallback) o).serverExtras;
                case 49:
                    if (guard >= 0) {
                        state = 1709;
                        continue;
                    }
                    break;
                case 239:
                    break rg;
                default:
                    continue;
            }
            state = 1678;
        }
        Map fallback = null;
        state = 1740;
        while (true) {
            state ^= 1757;
            switch (state) {
                case 17:
                    state = 1771;
                    break;
                case 54:
                    return fallback;
            }
        }
    }

    /**
     * Starts the adapter's own load path via loadAfterInit with a context and server extras, only
     * when OnlineApiHelper.flag() is at least 0.
     */
    public static void startLoad(Object o, Object context, Object serverExtras) {
        int guard = OnlineApiHelper.flag();
        int state = 1616;
        rg:
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    break;
                case 204:
                    GDTATSplashAdapter.loadAfterInit((GDTATSplashAdapter) o, (Context) context, (Map) serverExtras);
                    return;
                case 49:
                    if (guard >= 0) {
                        state = 1709;
                        continue;
                    }
                    break;
                case 239:
                    break rg;
                default:
                    continue;
            }
            state = 1678;
        }
        state = 1740;
        while (true) {
            state ^= 1757;
            switch (state) {
                case 17:
                    state = 1771;
                    break;
                case 54:
                    return;
            }
        }
    }

    /**
     * Steps are chosen by decoding stateKey, and each step sets the next key. Separate steps fetch
     * the adapter and the default fail code. The default branch passes them with errMsg to
     * notifyLoadFail, and the loop ends only when a key decodes to the return case.
     */
    @Override
    public final void onFail(String errMsg) {
        GDTATSplashAdapter adapter = null;
        String errCode = null;

        String stateKey = "\u06e4\u06e2\u06df";
        while (true) {
            switch (ToutiaoHelper.decodeKey(stateKey)) {
                case 1751585:
                    adapter = adapterOf(this);
                    stateKey = "\u06e6\u06e5\u06e0";
                    break;
                case 1753601:
                    errCode = AdApiHelper.defaultFailCode();
                    stateKey = "\u06e2\u06e8\u06e0";
                    break;
                case 1755345:
                    return;
                default:
                    notifyLoadFail(adapter, errCode, errMsg);
                    stateKey = "\u06e8\u06df\u06e8";
                    break;
            }
        }
    }

    /**
     * Dispatch on the mixed-format type: 1616^1633=49. A type of 0 goes 1709^1633=204 (ensure the
     * extra, then thirdPartyLoad). Any other type goes 1678^1633=239, which calls startLoad.
     */
    @Override
    public final void onSuccess() {
        int guard = mixedFormatAdTypeOf(adapterOf(this));
        int state = 1616;
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    break;
                case 204:
                    // Adds a default server extra when it is missing, then loads through the GDT adapter
                    Map extras = serverExtrasOf(this);
                    // The key comes from keyTable entries 0 to 10. The value stored at 465 comes
                    // from entry 11 alone, using a different second decode argument.
                    String key = AdSlotBuilderUtil.decodeString(keyTable(), 0, 11, 2654);
                    boolean hasKey = AdApiHelper.containsKey(extras, key);
                    // Inner trace: 1740^1757=17. If the key is missing, 1833^1757=500 stores the
                    // value. If present, 1802^1757=471 skips the store.
                    state = 1740;
                    while (true) {
                        state ^= 1757;
                        switch (state) {
                            case 17:
                                if (!hasKey) {
                                    state = 1833;
                                    continue;
                                }
                                break;
                            case 54:
                                break;
                            case 500:
                                // No break: after the put, control falls into case 471, so the
                                // load runs whether or not the key had to be added.
                                SdkBridgeUtils.putValue(serverExtrasOf(this), key, AdSlotBuilderUtil.decodeString(keyTable(), 11, 1, 563));
                            case 471:
                                // A new GDTATAdapter is built for every call and passed as the
                                // network adapter alongside the plain context and both extras
                                // maps.
                                thirdPartyLoad(adapterOf(this), new GDTATAdapter(), contextOf(this), serverExtrasOf(this), localExtrasOf(this));
                                return;
                            default:
                                continue;
                        }
                        state = 1802;
                    }
                // Reached only for a non-zero mixed-format type; the inner loop above always
                // returns, so case 204 never falls through into this one.
                case 239:
                    startLoad(adapterOf(this), splashContextOf(this), serverExtrasOf(this));
                    return;
                case 49:
                    if (guard == 0) {
                        state = 1709;
                        continue;
                    }
                    break;
                default:
                    continue;
            }
            state = 1678;
        }
    }
}
