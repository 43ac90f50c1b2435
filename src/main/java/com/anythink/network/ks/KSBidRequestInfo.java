/*
 * Builds a bid request for the KsScene ad SDK from a server map and a local map, and exposes the
 * result as a JSON object. The constructor reads values from both maps and substitutes the
 * position id into the token. It then configures a KsScene.Builder, derives a request id from that
 * builder, and writes three entries into the extras JSON. Each stage sits in its own try block,
 * and any failure returns early, so later fields stay unset. isValid reports whether a request id
 * was produced, and every field read goes through a static getter gated on a helper-supplied state
 * value.
 */
package com.anythink.network.ks;

import com.anythink.core.api.ATBidRequestInfo;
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
import com.kwad.sdk.api.KsScene;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class KSBidRequestInfo extends ATBidRequestInfo {
    // Encoded string table, read through the helpers' decodeString methods
    private static final short[] encodedShorts = {1282, 1292, 1296, 1334, 1281, 1292, 1280, 1294, 1281, 1309, 540, 530, 526, 552, 512, 542, 531, 515, 543, 3063, 3057, 3047, 3056, 3037, 3041, 3063, 3057, 3062, 3053, 3055, 3037, 3046, 3043, 3062, 3043, 3320, 3309, 3302, 3319, 3316, 3308, 3313, 3304, 3292, 3315, 3311, 3298, 3296, 3302, 3310, 3302, 3309, 3319, 3292, 3306, 3303, 3326, 2100, 2098, 2084, 2099, 2078, 2088, 2085, 943, 946, 937, 933, 942, 948, 929, 948, 937, 943, 942, 2271, 2269, 2269, 2257, 2251, 2256, 2250, 2273, 2263, 2266, 1602, 1629, 1601, 1627, 1606, 1627, 1629, 1628, 1645, 1627, 1622, 2672, 2668, 2669, 2678, 2656, 2641, 2679, 2657, 2678, 2637, 2656, 1253, 1272, 1268, 1266, 1249, 1220, 1249, 1268, 1249, 2783, 2756, 2755, 2782, 2805, 2755, 2766, 1054, 1045, 1048, 1059, 1032, 1043, 1047, 1049, 1042};

    String adUnitId;
    String requestId;
    /**
     * Created when the object is built, so toRequestJSONObject returns a non-null object even when
     * the constructor returns early; the same instance is handed out rather than a copy.
     */
    JSONObject extras = new JSONObject();
    String token;
    /**
     * Set only when the server map contains its key; otherwise it stays 0, which later selects
     * type 1 on the builder.
     */
    int price;

    /**
     * Each decodeString call takes a start offset and a length into the shared table plus a
     * numeric argument; the ranges run back to back, for example 0 plus 10 ends where offset 10
     * begins, and 10 plus 9 reaches 19.
     */
    KSBidRequestInfo(Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        String countKey = DirectlyHelper.decodeString(getShorts(), 0, 10, 1385);
        String builderPriceKey = AdApiHelper.decodeString(getShorts(), 10, 9, 631);
        String tokenKey = ToutiaoHelper.decodeString(getShorts(), 19, 16, 2946);
        String tokenPlaceholder = SdkCallAdapter.decodeString(getShorts(), 35, 22, 3203);
        String adUnitIdKey = DirectlyHelper.decodeString(getShorts(), 57, 7, 2113);
        String priceKey = DirectlyHelper.decodeString(getShorts(), 64, 11, 960);
        String passThroughKey = AdApiHelper.decodeString(getShorts(), 75, 10, 2238);
        String passThroughValue;
        String posId;
        Object adUnitIdValue = null;
        try {
            // Any exception in this block, including a ClassCastException when a value is not a
            // String, ends the constructor with every field except extras at its default.
            passThroughValue = (String) KsAdHelper.getValue(serverExtra, passThroughKey);
            posId = (String) KsAdHelper.getValue(serverExtra, KuaishouAdapterHelper.getKey(getShorts(), 85, 11, 1586));
            if (AdApiHelper.containsKey(serverExtra, priceKey)) {
                price = KuaishouAdapterHelper.toInt(KuaishouAdapterHelper.toText(KsAdHelper.getValue(serverExtra, priceKey)));
            }
            if (localExtra != null) {
                adUnitIdValue = KsAdHelper.getValue(localExtra, adUnitIdKey);
            }
        } catch (Throwable e) {
            return;
        }
        // adUnitId and token both fall back to the same default string when their keys map to
        // null; each non-null value is fetched a second time rather than reused.
        if (localExtra != null) {
            String defaultValue = AdApiHelper.createDefaultString();
            try {
                if (adUnitIdValue != null) {
                    adUnitId = KuaishouAdapterHelper.toText(KsAdHelper.getValue(localExtra, adUnitIdKey));
                } else {
                    adUnitId = defaultValue;
                }
                Object tokenValue = KsAdHelper.getValue(localExtra, tokenKey);
                if (tokenValue != null) {
                    token = KuaishouAdapterHelper.toText(KsAdHelper.getValue(localExtra, tokenKey));
                } else {
                    token = defaultValue;
                }
            } catch (Throwable e) {
                return;
            }
        }
        KsScene.Builder builder;
        Object builderPriceValue = null;
        Object countValue = null;
        try {
            // The replacement happens only when the token is non-empty and contains the
            // placeholder, so any other token passes through unchanged.
            if (!KsAdHelper.isTextEmpty(getToken(this))) {
                boolean hasPlaceholder = DirectlyHelper.hasKey(getToken(this), tokenPlaceholder);
                if (hasPlaceholder) {
                    token = SdkCallAdapter.getString(getToken(this), tokenPlaceholder, DirectlyBuilderHelper.createParam(posId));
                }
            }
            // Collects at most two entries, the ad unit id and the token, and is attached to the
            // builder only when it is non-empty.
            HashMap<String, String> localMap = new HashMap<>();
            if (!KsAdHelper.isTextEmpty(getAdUnitId(this))) {
                AdSlotBuilderUtil.putValue(localMap, ToutiaoHelper.decodeString(getShorts(), 96, 11, 2564), getAdUnitId(this));
            }
            if (!KsAdHelper.isTextEmpty(getToken(this))) {
                AdSlotBuilderUtil.putValue(localMap, SdkBridgeUtils.decodeString(getShorts(), 107, 9, 1152), getToken(this));
            }
            // A failure parsing posId returns from the constructor before requestId is set, so
            // isValid then reports false.
            long posIdValue = DirectlyHelper.parseLong(posId);
            builder = new KsScene.Builder(posIdValue);
            builder = AdSlotBuilderUtil.setFlag(builder, 1);
            // A price of exactly 2 selects type 2; any other value, including the default 0,
            // selects type 1.
            int local = getPrice(this);
            if (local == 2) {
                builder = AdApiHelper.setType(builder, 2);
            } else {
                builder = AdApiHelper.setType(builder, 1);
            }
            if (!KsAdHelper.isEmpty(localMap)) {
                builder = AdApiHelper.setExtras(builder, localMap);
            }
            // These two values are only read here and applied after this try block, so a failure
            // while applying one of them is handled on its own.
            boolean hasBuilderPrice = AdApiHelper.containsKey(localExtra, builderPriceKey);
            if (hasBuilderPrice) {
                builderPriceValue = KsAdHelper.getValue(localExtra, builderPriceKey);
            }
            boolean hasCount = AdApiHelper.containsKey(localExtra, countKey);
            if (hasCount) {
                countValue = KsAdHelper.getValue(localExtra, countKey);
            }
        } catch (Throwable e) {
            return;
        }
        // The inner catch logs a bad value and lets construction go on; the long is narrowed to
        // int, and results of 0 or less, such as "-5", leave the builder untouched.
        if (builderPriceValue != null) {
            try {
                try {
                    int builderPrice = (int) AdSlotBuilderUtil.toLong(KuaishouAdapterHelper.toText(builderPriceValue));
                    if (builderPrice > 0) {
                        SdkCallAdapter.setPrice(builder, builderPrice);
                    }
                } catch (Throwable e) {
                    AdApiHelper.logError(e);
                }
            } catch (Throwable e) {
                return;
            }
        }
        // Follows the same rule as the block above: a parse failure is logged, and only positive
        // values reach the builder.
        if (countValue != null) {
            try {
                try {
                    int count = (int) AdSlotBuilderUtil.toLong(KuaishouAdapterHelper.toText(countValue));
                    if (count > 0) {
                        DirectlyBuilderHelper.setCount(builder, count);
                    }
                } catch (Throwable e) {
                    AdApiHelper.logError(e);
                }
            } catch (Throwable e) {
                return;
            }
        }
        // The request id is derived from the fully configured builder, so every builder step must
        // come before this one; the last of the three puts stores that same id.
        try {
            requestId = SdkBridgeUtils.buildRequestId(KuaishouAdapterHelper.createRequestId(), OnlineApiHelper.buildScene(builder));
            SdkCallAdapter.putField(getExtras(this), passThroughKey, passThroughValue);
            SdkCallAdapter.putField(getExtras(this), DirectlyHelper.decodeString(getShorts(), 116, 7, 2730), posId);
            SdkCallAdapter.putField(getExtras(this), SdkCallAdapter.decodeString(getShorts(), 123, 9, 1148), getRequestId(this));
        } catch (Throwable e) {
            return;
        }
    }

    @Override
    public JSONObject toRequestJSONObject() {
        // Returns the live extras object, so any change the caller makes shows up in this request.
        return getExtras(this);
    }

    /**
     * True only when the constructor reached the request-id step and produced a non-empty id.
     */
    public boolean isValid() {
        boolean result;
        if (!KsAdHelper.isTextEmpty(getRequestId(this))) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Each static getter casts its argument to KSBidRequestInfo and returns the field only when
     * its helper's state value passes the check; otherwise it returns null.
     */
    public static String getAdUnitId(Object object) {
        int state = DirectlyHelper.initCode();
        String text = null;
        if (state >= 0) {
            text = ((KSBidRequestInfo) object).adUnitId;
        }
        return text;
    }

    public static JSONObject getExtras(Object object) {
        int state = KsAdHelper.initMode();
        JSONObject jsonObject = null;
        if (state >= 0) {
            jsonObject = ((KSBidRequestInfo) object).extras;
        }
        return jsonObject;
    }

    /**
     * Unlike the other reference getters, this one requires a strictly positive state, so a state
     * of 0 yields null and makes isValid false.
     */
    public static String getRequestId(Object object) {
        int state = AdApiBridge.initStatus();
        String text = null;
        if (state > 0) {
            text = ((KSBidRequestInfo) object).requestId;
        }
        return text;
    }

    /**
     * Returns 0 instead of the stored price when the state value is negative.
     */
    public static int getPrice(Object object) {
        int state = KuaishouAdapterHelper.initCounter();
        int value = 0;
        if (state >= 0) {
            value = ((KSBidRequestInfo) object).price;
        }
        return value;
    }

    /**
     * When the state is not positive, this returns null, and every decode call receives a null
     * table.
     */
    public static short[] getShorts() {
        int state = SdkBridgeUtils.initLevel();
        short[] shorts = null;
        if (state > 0) {
            shorts = encodedShorts;
        }
        return shorts;
    }

    /**
     * The check here is inverted: the token is returned only when the state value is zero or
     * negative.
     */
    public static String getToken(Object object) {
        int state = SdkCallAdapter.initToken();
        String text = null;
        if (state <= 0) {
            text = ((KSBidRequestInfo) object).token;
        }
        return text;
    }
}
