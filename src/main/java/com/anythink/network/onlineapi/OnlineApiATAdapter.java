/*
 * Adapts a native ad request to the basead loader e. loadCustomNetworkAd reads a placement id and
 * a j config from serverExtra, and works out two price bounds from localExtra or from the device
 * display. It then builds a loader with the online-API request type and starts it with an
 * OnlineApiNativeLoadCallback callback that carries those bounds. The fields set during a load are shared
 * with the static accessors below, which the callback also uses to reach the load listener. Each
 * static accessor reads or acts only when a helper's guard value passes its own comparison;
 * otherwise it returns null or does nothing.
 */
package com.anythink.network.onlineapi;

import android.content.Context;

import com.anythink.basead.d.b_2;
import com.anythink.basead.d.e;
import com.anythink.basead.e.d;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.common.e.j;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.toutiao.ToutiaoHelper;

import java.util.Map;

/**
 * Extends CustomNativeAdapter, so the framework drives it through loadCustomNetworkAd and destory;
 * mLoadListener is inherited and is read here only through getLoadListener.
 */
public class OnlineApiATAdapter extends CustomNativeAdapter {

    // Encoded string table; slices of it are decoded by the helper classes.
    private static final short[] encodedTable = {1514, 1521, 1526, 1515, 1472, 1526, 1531, 1137, 1138, 1120, 1142, 1138, 1143, 1100, 1123, 1138, 1121, 1138, 1150, 1120, 1096, 1107, 1108, 1097, 1122, 1108, 1113, 2333, 2334, 2316, 2330, 2334, 2331, 2336, 2319, 2334, 2317, 2334, 2322, 2316, 830, 816, 812, 778, 802, 828, 817, 801, 829, 1556, 1562, 1542, 1568, 1559, 1562, 1558, 1560, 1559, 1547};

    /**
     * A new loader is built on every load call; startLoad runs it and destory drops it, so it must
     * be built again before the next load.
     */
    e adLoader;
    /**
     * Holds the placement id from serverExtra, or the helper fallback when the key is absent;
     * getNetworkPlacementId returns it.
     */
    String networkPlacementId;
    /**
     * Cast from a serverExtra entry and handed to the loader constructor; an entry of another type
     * makes the cast throw, and a missing one leaves null.
     */
    j unitConfig;

    /**
     * Does the same placement, config and loader setup as the start of loadCustomNetworkAd, but
     * sets no price bounds and starts no load.
     */
    private void initialize(Context context, Map<String, Object> serverExtra) {
        String placementKey = SdkCallAdapter.decode(getEncodedTable(), 0, 7, 1439);
        Object placementValue = KsAdHelper.get(serverExtra, placementKey);
        String placementId;
        if (placementValue != null) {
            placementId = KuaishouAdapterHelper.getString(KsAdHelper.get(serverExtra, placementKey));
        } else {
            placementId = AdApiHelper.getSdkVersion();
        }
        networkPlacementId = placementId;
        unitConfig = (j) KsAdHelper.get(serverExtra, SdkBridgeUtils.decode(getEncodedTable(), 7, 13, 1043));
        // Must come after unitConfig is assigned, because the constructor reads it back through
        // getUnitConfig.
        adLoader = new e(context, getRequestType(), getUnitConfig(this));
    }

    @Override
    public String getNetworkPlacementId() {
        return getPlacementId(this);
    }

    @Override
    public String getNetworkSDKVersion() {
        return AdApiHelper.getSdkVersion();
    }

    @Override
    public String getNetworkName() {
        return AdApiHelper.getSdkVersion();
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // Starts at -1 so that a missing or unparsable minimum stays non-positive and reaches the
        // fallback below.
        int minPrice = -1;
        String placementKey = DirectlyBuilderHelper.decode(getEncodedTable(), 20, 7, 1085);
        Object placementValue = KsAdHelper.get(serverExtra, placementKey);
        String placementId;
        // A missing key falls back to the helper value instead of leaving the id null.
        if (placementValue != null) {
            placementId = KuaishouAdapterHelper.getString(KsAdHelper.get(serverExtra, placementKey));
        } else {
            placementId = AdApiHelper.getSdkVersion();
        }
        networkPlacementId = placementId;
        unitConfig = (j) KsAdHelper.get(serverExtra, AdApiHelper.decode(getEncodedTable(), 27, 13, 2431));
        // Must come after unitConfig is assigned, because the constructor reads it back through
        // getUnitConfig.
        adLoader = new e(context, getRequestType(), getUnitConfig(this));
        int maxPrice;
        if (localExtra != null) {
            // Any Throwable raised while reading or parsing the entry is caught, and the maximum
            // becomes -1.
            try {
                maxPrice = KuaishouAdapterHelper.parseInt(KuaishouAdapterHelper.getString(KsAdHelper.get(localExtra, ToutiaoHelper.decode(getEncodedTable(), 40, 9, 853))));
            } catch (Throwable unused) {
                maxPrice = -1;
            }
            try {
                // A failure here leaves minPrice at its starting -1, which the fallback below
                // replaces.
                minPrice = KuaishouAdapterHelper.parseInt(KuaishouAdapterHelper.getString(KsAdHelper.get(localExtra, AdSlotBuilderUtil.decode(getEncodedTable(), 49, 10, 1663))));
            } catch (Throwable unused) {
            }
        } else {
            maxPrice = -1;
        }
        // Zero and negative values, including the -1 markers, are replaced by a size that helper
        // calls derive from the display of the given context.
        if (maxPrice <= 0) {
            maxPrice = AdApiBridge.getWidth(SdkCallAdapter.toDp(SdkCallAdapter.getDisplay(KsAdHelper.getContext(context))), DirectlyHelper.getHeight(SdkCallAdapter.getDisplay(KsAdHelper.getContext(context))));
        }
        // Defaults the minimum to three quarters of the maximum using integer division: maxPrice
        // 400 gives 300, and maxPrice 5 gives 15 / 4 = 3.
        if (minPrice <= 0) {
            minPrice = (maxPrice * 3) / 4;
        }
        // The callback keeps the application context rather than the caller's context and uses it
        // later to build the ad wrappers.
        Context applicationContext = AdApiHelper.toApplicationContext(context);
        // Results are delivered to OnlineApiNativeLoadCallback, which reads this adapter's listener at
        // that point, so mLoadListener must still be set then.
        startLoad(getAdLoader(this), new OnlineApiNativeLoadCallback(this, maxPrice, minPrice, applicationContext));
    }

    @Override
    public void destory() {
        // Only clears the reference; the loader itself gets no call here.
        if (getAdLoader(this) != null) {
            adLoader = null;
        }
    }

    /**
     * Callers pass this table straight to the helper decode methods along with an offset, a length
     * and a key, so a null return reaches those methods.
     */
    public static short[] getEncodedTable() {
        // Each accessor reads its value only when the helper's guard value allows it.
        int guard = AdApiHelper.guardValue();
        if (guard >= 0) {
            return encodedTable;
        }
        return null;
    }

    /**
     * Gives the callback access to the inherited mLoadListener; this one acts when the guard is
     * below zero, unlike the >= 0 tests of most neighbouring accessors.
     */
    public static ATCustomLoadListener getLoadListener(Object adapter) {
        int guard = ToutiaoHelper.guardValue();
        if (guard < 0) {
            return ((OnlineApiATAdapter) adapter).mLoadListener;
        }
        return null;
    }

    public static String getPlacementId(Object adapter) {
        int guard = DirectlyHelper.guardValue();
        if (guard >= 0) {
            return ((OnlineApiATAdapter) adapter).networkPlacementId;
        }
        return null;
    }

    public static e getAdLoader(Object adapter) {
        int guard = AdApiBridge.guardValue();
        if (guard >= 0) {
            return ((OnlineApiATAdapter) adapter).adLoader;
        }
        return null;
    }

    /**
     * Every loader built here is created with the online-API offer request type.
     */
    public static b_2.a getRequestType() {
        int guard = SdkCallAdapter.guardValue();
        if (guard <= 0) {
            return b_2.a.ONLINE_API_OFFER_REQUEST_TYPE;
        }
        return null;
    }

    public static j getUnitConfig(Object adapter) {
        int guard = KsAdHelper.guardValue();
        if (guard > 0) {
            return ((OnlineApiATAdapter) adapter).unitConfig;
        }
        return null;
    }

    /**
     * Hands the callback to the loader's a method; the casts require an e loader and a d callback.
     */
    public static void startLoad(Object loader, Object callback) {
        int guard = AdApiHelper.guardValue();
        if (guard >= 0) {
            ((e) loader).a((d) callback);
        }
    }
}
