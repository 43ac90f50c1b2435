/*
 * Handles the result of a mediation SDK initialization for a splash adapter, holding the adapter
 * and two maps captured at construction. On success it either starts a third-party load with those
 * maps or runs the adapter's own routine, and on failure it reports a load failure. Each static
 * helper reads a seed from a helper class and acts only when that seed passes its sign check.
 * Otherwise it returns null or zero, or does nothing.
 */
package com.anythink.network.ks;

import android.content.Context;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.MediationInitCallback;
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

import java.util.Map;

final class KSATSplashAdapterInitCallback implements MediationInitCallback {
    /**
     * Reaches the string decoder in onSuccess only through getShortTable, with offset 0 and length
     * 11 covering all eleven entries.
     */
    private static final short[] shortTable = {1530, 1509, 1512, 1513, 1507, 1491, 1535, 1507, 1529, 1506, 1512};
    final KSATSplashAdapter adapter;
    final Map firstMap;
    final Map secondMap;

    KSATSplashAdapterInitCallback(KSATSplashAdapter adapter, Map serverExtra, Map localExtra) {
        this.adapter = adapter;
        this.firstMap = serverExtra;
        this.secondMap = localExtra;
    }

    /**
     * A negative seed yields 0, which sends onSuccess down its load branch.
     */
    public static int mixedFormatAdTypeOf(Object target) {
        int value = KuaishouAdapterHelper.seed();
        if (value >= 0) {
            return ((KSATSplashAdapter) target).getMixedFormatAdType();
        }
        return 0;
    }

    /**
     * Returns null unless the seed is strictly positive, in which case the decoder in onSuccess
     * receives null.
     */
    public static short[] getShortTable() {
        int value = SdkBridgeUtils.seed();
        if (value > 0) {
            return shortTable;
        }
        return null;
    }

    public static void initAdapter(Object target) {
        int value = AdSlotBuilderUtil.seed();
        if (value >= 0) {
            KSATSplashAdapter.loadSplashAd((KSATSplashAdapter) target);
        }
    }

    public static KSATSplashAdapter adapterOf(Object target) {
        int value = AdApiBridge.seed();
        if (value >= 0) {
            return ((KSATSplashAdapterInitCallback) target).adapter;
        }
        return null;
    }

    public static Map secondMapOf(Object target) {
        int value = OnlineApiHelper.seed();
        if (value > 0) {
            return ((KSATSplashAdapterInitCallback) target).secondMap;
        }
        return null;
    }

    /**
     * Unlike most helpers here, this one acts only when the seed is zero or negative.
     */
    public static void notifyLoadFail(Object target, Object obj, Object errorMessage) {
        int value = ToutiaoHelper.seed();
        if (value <= 0) {
            ((KSATSplashAdapter) target).notifyATLoadFail((String) obj, (String) errorMessage);
        }
    }

    public static void callThirdPartyLoad(Object target, Object obj, Object context, Object serverExtra, Object localExtra) {
        int value = DirectlyHelper.seed();
        if (value > 0) {
            ((KSATSplashAdapter) target).thirdPartyLoad((ATBaseAdAdapter) obj, (Context) context, (Map) serverExtra, (Map) localExtra);
        }
    }

    /**
     * Like notifyLoadFail, this reads the field only for a seed of zero or below, and returns null
     * otherwise.
     */
    public static Context contextOf(Object target) {
        int value = SdkCallAdapter.seed();
        if (value <= 0) {
            return ((KSATSplashAdapter) target).context;
        }
        return null;
    }

    public static Map firstMapOf(Object target) {
        int value = KuaishouAdapterHelper.seed();
        if (value >= 0) {
            return ((KSATSplashAdapterInitCallback) target).firstMap;
        }
        return null;
    }

    @Override
    public final void onFail(String msg) {
        String errorCode = null;
        String state = "\u06e7\u06e1\u06e8";
        KSATSplashAdapter splashAdapter = null;
        // the order of the steps is driven by the hash of the state string
        while (true) {
            // The loop exits only on hash 1751709. Any hash not listed falls to default, which
            // sends the failure and then switches to another state.
            switch (ToutiaoHelper.hashState(state)) {
                case 1751709:
                    return;
                case 1754446:
                    splashAdapter = adapterOf(this);
                    state = "\u06e7\u06e6\u06e0";
                    continue;
                case 1754593:
                    errorCode = AdApiHelper.getErrorMessage();
                    state = "\u06e6\u06df\u06e3";
                    continue;
                default:
                    // The fetched error message goes first and the callback's own message second.
                    // If this runs before the other cases, the adapter and error message are still
                    // null.
                    notifyLoadFail(splashAdapter, errorCode, msg);
                    state = "\u06e4\u06e6\u06df";
                    continue;
            }
        }
    }

    @Override
    public final void onSuccess() {
        // A type of 0 leads to the third-party load, and any other value runs the adapter's
        // routine through initAdapter instead.
        int mixedFormatAdType = mixedFormatAdTypeOf(adapterOf(this));
        if (mixedFormatAdType == 0) {
            Map serverExtra = firstMapOf(this);
            // The key comes from the whole short table (offset 0, length 11) with the extra
            // argument 1420.
            String key = AdSlotBuilderUtil.decodeString(getShortTable(), 0, 11, 1420);
            boolean hasKey = AdApiHelper.containsKey(serverExtra, key);
            // fill in a default value when the key is missing
            if (!hasKey) {
                SdkBridgeUtils.putValue(firstMapOf(this), key, DirectlyBuilderHelper.createValue(0));
            }
            // A new KSATAdapter serves as the base adapter. The context and both maps are read
            // again through seed-gated helpers, so any of them can arrive as null.
            callThirdPartyLoad(adapterOf(this), new KSATAdapter(), contextOf(adapterOf(this)), firstMapOf(this), secondMapOf(this));
            return;
        }
        // Reached only for a nonzero ad type, and the first map is left unchanged.
        initAdapter(adapterOf(this));
    }
}
