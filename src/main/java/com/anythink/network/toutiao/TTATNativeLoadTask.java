/*
 * Builds and starts one Toutiao ad request for a TTATAdapter, as a Runnable that carries the
 * adapter, context, two maps and an int type. run() first works out a width and height from the
 * SDK config, the params map or an adapter preset, then reads three optional flags from params. It
 * fills a TTATCustomAdSlotBuilder and picks the load call from the adapter's session id and slot
 * id. Each load call gets a nested callback holding this task and the flags; if no kind matches,
 * the adapter is told the load failed. The static accessors reach the task's and adapter's fields
 * through Object parameters, each behind a helper check.
 */
package com.anythink.network.toutiao;

import android.content.Context;
import android.graphics.Bitmap;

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
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.util.Map;

final class TTATNativeLoadTask implements Runnable
{
    /**
     * Holds the keys and message that run() decodes by slice. The slices, given as start and
     * length, run back to back from index 0 to 181 and cover all 182 entries, so changing one
     * entry changes exactly one decoded string.
     */
    private static final short[] encodedTable = {872, 870, 890, 860, 884, 874, 871, 887, 875, 2502, 2502, 2541, 2523, 2527,
            2515, 2517, 2519, 2541, 2522, 2519, 2523, 2517, 2522, 2502, 3154, 3164, 3136, 3174, 3153, 3164, 3152, 3166,
            3153, 3149, 1361, 1361, 1402, 1350, 1348, 1355, 1402, 1356, 1355, 1361, 1344, 1367, 1367, 1360, 1365, 1361,
            1402, 1363, 1356, 1345, 1344, 1354, 1568, 1568, 1547, 1570, 1597, 1584, 1585, 1595, 1547, 1572, 1592, 1589,
            1581, 1547, 1590, 1568, 1594, 1547, 1590, 1597, 1568, 1593, 1589, 1572, 2453, 2453, 2494, 2455, 2440, 2437,
            2436, 2446, 2494, 2449, 2445, 2432, 2456, 2494, 2435, 2453, 2447, 2494, 2482, 2472, 2491, 2468, 2121, 2615,
            2612, 2618, 2623, 2683, 2581, 2618, 2607, 2610, 2605, 2622, 2683, 2590, 2595, 2603, 2601, 2622, 2600, 2600,
            2683, 2586, 2623, 2026, 2766, 2765, 2755, 2758, 2690, 2796, 2755, 2774, 2763, 2772, 2759, 2690, 2791, 2778,
            2770, 2768, 2759, 2769, 2769, 2690, 2804, 2763, 2758, 2759, 2765, 2864, 2569, 1525, 1163, 1207, 1210, 1279,
            1169, 1214, 1195, 1206, 1193, 1210, 1279, 1195, 1190, 1199, 1210, 1279, 1206, 1196, 1279, 1201, 1200, 1195,
            1279, 1210, 1191, 1206, 1195, 1265};

    /**
     * Set once by the constructor and only read afterwards, through the static getters below.
     */
    final TTATAdapter adapter;
    final Context context;
    final Map params;
    final Map extras;
    final int type;

    TTATNativeLoadTask(final TTATAdapter adapter, final Context context, final Map params, final Map extras, final int type) {
        this.adapter = adapter;
        this.context = context;
        this.params = params;
        this.extras = extras;
        this.type = type;
    }

    /**
     * Returns the table only while SdkBridgeUtils.getFlag() is positive, otherwise null.
     */
    public static short[] getEncodedTable() {
        if (SdkBridgeUtils.getFlag() > 0) {
            return encodedTable;
        }
        return null;
    }

    /**
     * Each getter below casts its argument and returns a field only while its helper check holds,
     * otherwise null or 0. The argument must be this task for the task getters and a TTATAdapter
     * for the adapter getters, or the cast throws ClassCastException.
     */
    public static Map getExtras(Object object) {
        if (AdSlotBuilderUtil.getCheck() >= 0) {
            return ((TTATNativeLoadTask) object).extras;
        }
        return null;
    }

    public static int getType(Object object) {
        if (SdkCallAdapter.getCount() <= 0) {
            return ((TTATNativeLoadTask) object).type;
        }
        return 0;
    }

    /**
     * Reads the adapter's slotId, so the argument is the adapter, not this task.
     */
    public static String getSlotId(Object object) {
        if (AdApiHelper.getOffset() > 0) {
            return ((TTATAdapter) object).slotId;
        }
        return null;
    }

    public static String getPlacementId(Object object) {
        if (AdSlotBuilderUtil.getCheck() >= 0) {
            return ((TTATAdapter) object).placementId;
        }
        return null;
    }

    public static String getAdm(Object object) {
        if (AdSlotBuilderUtil.getCheck() >= 0) {
            return TTATAdapter.getAdm((TTATAdapter) object);
        }
        return null;
    }

    /**
     * Converts a size through TTATAdapter.dip2px, taking the Context as the first argument;
     * returns 0 when AdApiHelper.getOffset() is not positive.
     */
    public static int toPx(Object object, float dp) {
        if (AdApiHelper.getOffset() > 0) {
            return TTATAdapter.dip2px((Context) object, dp);
        }
        return 0;
    }

    public static TTATAdapter getAdapter(Object object) {
        if (AdSlotBuilderUtil.getCheck() >= 0) {
            return ((TTATNativeLoadTask) object).adapter;
        }
        return null;
    }

    public static Map getParams(Object object) {
        if (SdkCallAdapter.getCount() <= 0) {
            return ((TTATNativeLoadTask) object).params;
        }
        return null;
    }

    /**
     * run() uses this value from 1 to 5 to choose a preset size, not as a time.
     */
    public static int getTimeout(Object object) {
        if (AdApiBridge.getState() > 0) {
            return ((TTATAdapter) object).timeout;
        }
        return 0;
    }

    public static Context getContext(Object object) {
        if (AdApiHelper.getOffset() >= 0) {
            return ((TTATNativeLoadTask) object).context;
        }
        return null;
    }

    public static String getSessionId(Object object) {
        if (AdSlotBuilderUtil.getCheck() >= 0) {
            return ((TTATAdapter) object).sessionId;
        }
        return null;
    }

    /**
     * Both arguments after the adapter are cast to String before they are passed to
     * notifyATLoadFail.
     */
    public static void notifyLoadFail(Object object, Object o, Object errorMessage) {
        if (OnlineApiHelper.getSeedValue() >= 0) {
            ((TTATAdapter) object).notifyATLoadFail((String) o, (String) errorMessage);
        }
    }

    @Override
    public final void run() {
        final TTAdManager singletonFactory = KsAdHelper.getManager();
        // Starting width and height come from the SDK config for this context, and they stay in
        // use when params is null or a value fails to parse.
        int width = SdkCallAdapter.getWidth(SdkCallAdapter.getSdkInfo(KsAdHelper.getSdkConfig(getContext(this))));
        int height = DirectlyHelper.getHeight(SdkCallAdapter.getSdkInfo(KsAdHelper.getSdkConfig(getContext(this))));
        Bitmap mediaBitmap = null;
        // Defaults for the callbacks: adx stays true, the bitmap null and the bid price 0 unless
        // params holds values of the expected type.
        boolean adx = true;
        int directBidPrice = 0;
        final Map localParams = getParams(this);
        if (localParams != null) {
            final String encodeString = ToutiaoHelper.decodeString(getEncodedTable(), 0, 9, 771);
            Object mapValue;
            // Looking the key up with containsKey first leaves mapValue null when the key is
            // missing.
            if (AdApiHelper.containsKey(localParams, encodeString)) {
                mapValue = KsAdHelper.getMapValue(getParams(this), encodeString);
            }
            else {
                mapValue = null;
            }
            // The second value falls back to another key when the first one is absent.
            final String encodeString2 = AdApiHelper.decodeString(getEncodedTable(), 9, 15, 2482);
            Object mapValue2;
            if (AdApiHelper.containsKey(getParams(this), encodeString2)) {
                mapValue2 = KsAdHelper.getMapValue(getParams(this), encodeString2);
            }
            else {
                final String encodeString3 = SdkBridgeUtils.decodeString(getEncodedTable(), 24, 10, 3129);
                if (AdApiHelper.containsKey(getParams(this), encodeString3)) {
                    mapValue2 = KsAdHelper.getMapValue(getParams(this), encodeString3);
                }
                else {
                    mapValue2 = null;
                }
            }
            // These three lookups skip the key check, so a missing key gives null, and the
            // instanceof tests below then keep the defaults.
            final Object mapValue4 = KsAdHelper.getMapValue(getParams(this), AdApiBridge.decodeString(getEncodedTable(), 34, 22, 1317));
            final Object mapValue5 = KsAdHelper.getMapValue(getParams(this), DirectlyBuilderHelper.decodeString(getEncodedTable(), 56, 24, 1620));
            final Object mapValue6 = KsAdHelper.getMapValue(getParams(this), KuaishouAdapterHelper.decodeString(getEncodedTable(), 80, 22, 2529));
            // Both size values must be present; if only one is, the preset branch replaces both. A
            // value that fails to parse is logged and leaves that dimension at its SDK default,
            // while the other one can still change.
            if (mapValue != null && mapValue2 != null) {
                try {
                    width = (int)AdSlotBuilderUtil.toNumber(KuaishouAdapterHelper.unwrap(mapValue));
                }
                catch (Throwable e) {
                    AdApiHelper.printStackTrace(e);
                }
                try {
                    height = (int)AdSlotBuilderUtil.toNumber(KuaishouAdapterHelper.unwrap(mapValue2));
                }
                catch (Throwable e) {
                    AdApiHelper.printStackTrace(e);
                }
            }
            else {
                // Without both values the size follows the adapter's preset.
                final int timeout = getTimeout(getAdapter(this));
                // Example: timeout 3 gives 1280 by 720. Any value outside 1 to 5 keeps the
                // SDK-derived size.
                if (timeout == 1) {
                    width = 690;
                    height = 388;
                }
                else if (timeout == 2) {
                    width = 228;
                    height = 150;
                }
                else if (timeout == 3) {
                    width = 1280;
                    height = 720;
                }
                else if (timeout == 4) {
                    width = 1200;
                    height = 628;
                }
                else if (timeout == 5) {
                    width = 640;
                    height = 640;
                }
            }
            if (mapValue4 instanceof Boolean) {
                adx = SdkCallAdapter.toBoolean(KuaishouAdapterHelper.unwrap(mapValue4));
            }
            if (mapValue5 instanceof Bitmap) {
                mediaBitmap = (Bitmap)mapValue5;
            }
            if (mapValue6 instanceof Integer) {
                directBidPrice = KuaishouAdapterHelper.toInt(KuaishouAdapterHelper.unwrap(mapValue6));
            }
        }
        // The TTAdNative comes from the shared manager fetched at the top of run().
        final TTAdNative adNative = SdkCallAdapter.createAdNative(singletonFactory, getContext(this));
        // The slot is keyed by the adapter's placement id and also takes both maps.
        final TTATCustomAdSlotBuilder slotBuilder = new TTATCustomAdSlotBuilder(getPlacementId(getAdapter(this)), getExtras(this), getParams(this));
        // The ad type comes from this task's type field, with 3 passed along to
        // AdApiBridge.getSlotType.
        AdSlotBuilderUtil.setAdType(slotBuilder, AdApiBridge.getSlotType(getType(this), 3));
        SdkCallAdapter.setEnabled(slotBuilder, true);
        final String unitType = getSessionId(getAdapter(this));
        final String firstType = SdkCallAdapter.decodeString(getEncodedTable(), 102, 1, 2169);
        // The first two branches need the slot id to equal the first decoded string, and the
        // session id to equal the first or second one. Both pass their size through toPx and
        // return at once, so they skip the fallback size and the switch below.
        if (SdkCallAdapter.isSame(firstType, unitType)
                && SdkCallAdapter.isSame(firstType, getSlotId(getAdapter(this)))) {
            getAdm(getAdapter(this));
            AdApiHelper.decodeString(getEncodedTable(), 103, 22, 2651);
            // toPx turns the chosen width and height into pixels before the slot is built.
            // Example: a preset of 640 by 640 is scaled by the context before it is set.
            AdSlotBuilderUtil.setSize(slotBuilder, toPx(getContext(this), width), toPx(getContext(this), height));
            OnlineApiHelper.loadAd(adNative, AdSlotBuilderUtil.build(slotBuilder), new TTATFeedExpressLoadListener(this, adx));
            return;
        }
        final String unitType2 = getSessionId(getAdapter(this));
        final String secondType = ToutiaoHelper.decodeString(getEncodedTable(), 125, 1, 2011);
        if (SdkCallAdapter.isSame(secondType, unitType2)
                && SdkCallAdapter.isSame(firstType, getSlotId(getAdapter(this)))) {
            getAdm(getAdapter(this));
            SdkCallAdapter.decodeString(getEncodedTable(), 126, 25, 2722);
            AdSlotBuilderUtil.setSize(slotBuilder, toPx(getContext(this), width), toPx(getContext(this), height));
            DirectlyBuilderHelper.loadExpressAd(adNative, AdSlotBuilderUtil.build(slotBuilder), new TTATDrawExpressLoadListener(this, adx));
            return;
        }
        // The remaining kinds take the size as is, without toPx. If either side is 0 or negative,
        // for example a width of 0 from a parsed value, 640 by 320 is used instead.
        if (width > 0 && height > 0) {
            SdkCallAdapter.setSize(slotBuilder, width, height);
        }
        else {
            SdkCallAdapter.setSize(slotBuilder, 640, 320);
        }
        final String currentType = getSessionId(getAdapter(this));
        int adKind = -1;
        // The code from KsAdHelper.getCode narrows the candidates, and the full string must still
        // match the decoded value, so a matching code alone leaves adKind at -1.
        switch (KsAdHelper.getCode(currentType)) {
            case 48:
                if (SdkCallAdapter.isEqual(currentType, firstType)) {
                    adKind = 0;
                }
                break;
            case 49:
                if (SdkCallAdapter.isEqual(currentType, secondType)) {
                    adKind = 1;
                }
                break;
            case 50:
                if (SdkCallAdapter.isEqual(currentType, AdSlotBuilderUtil.decodeString(getEncodedTable(), 153, 1, 1479))) {
                    adKind = 2;
                }
                break;
            case 51:
                if (SdkCallAdapter.isEqual(currentType, AdApiBridge.decodeString(getEncodedTable(), 152, 1, 2618))) {
                    adKind = 3;
                }
                break;
            case 52:
                if (SdkCallAdapter.isEqual(currentType, AdSlotBuilderUtil.decodeString(getEncodedTable(), 151, 1, 2820))) {
                    adKind = 4;
                }
                break;
            default:
                break;
        }
        // Kinds 0, 1 and 4 each use their own load call. Kinds 2 and 3 both use loadFeedAd and
        // differ only in the ad count of 1 or 2. Every callback gets the adx flag, the bitmap and
        // the bid price.
        if (adKind == 0) {
            OnlineApiHelper.loadFullScreenVideoAd(adNative, AdSlotBuilderUtil.build(slotBuilder), new TTATFeedLoadListener(this, adx, mediaBitmap, directBidPrice));
        }
        else if (adKind == 1) {
            KsAdHelper.loadRewardVideoAd(adNative, AdSlotBuilderUtil.build(slotBuilder), new TTATDrawFeedLoadListener(this, adx, mediaBitmap, directBidPrice));
        }
        else if (adKind == 2) {
            AdApiBridge.setAdCount(slotBuilder, 1);
            DirectlyBuilderHelper.loadFeedAd(adNative, AdSlotBuilderUtil.build(slotBuilder), new TTATNativeLoadListener(this, adx, mediaBitmap, directBidPrice));
        }
        else if (adKind == 3) {
            AdApiBridge.setAdCount(slotBuilder, 2);
            DirectlyBuilderHelper.loadFeedAd(adNative, AdSlotBuilderUtil.build(slotBuilder), new TTATNativeBatchLoadListener(this, adx, mediaBitmap, directBidPrice));
        }
        else if (adKind == 4) {
            KuaishouAdapterHelper.loadBannerAd(adNative, AdSlotBuilderUtil.build(slotBuilder), new TTATPatchLoadListener(this, adx, mediaBitmap, directBidPrice));
        }
        else {
            // Reached when the session id matches no kind, including when it is null or
            // unrecognised; the failure is reported with a default code and a decoded message, and
            // no request is sent.
            notifyLoadFail(getAdapter(this), AdApiHelper.getDefaultValue(), KuaishouAdapterHelper.decodeString(getEncodedTable(), 154, 28, 1247));
        }
    }
}
