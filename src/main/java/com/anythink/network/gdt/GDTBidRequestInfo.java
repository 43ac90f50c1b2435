/*
 * Builds a bid request: the constructor reads two entries from the caller's map, encodes them, and
 * has GDTATInitManager.fillParams fill a new map from the caller's map. It turns that new map into
 * a query string and stores all of these in a JSON object, which toRequestJSONObject returns. The
 * static accessors check a helper's guard value before returning a field and return null when that
 * check fails.
 */
package com.anythink.network.gdt;

import com.anythink.core.api.ATBidRequestInfo;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GDTBidRequestInfo extends ATBidRequestInfo {
    /**
     * Read by position in four slices: 0–6, 7–12, 13–20 and 21–28, which together cover all 29
     * entries, each decoded with its own offset argument.
     */
    private static final short[] shortValues = new short[]{2140, 2119, 2112, 2141, 2166, 2112, 2125, 1389, 1404, 1404, 1363, 1381, 1384, 1524, 1507, 1519, 1523, 1508, 1507, 1535, 1522, 1948, 1931, 1924, 1968, 1926, 1921, 1929, 1920};
    String queryString;
    JSONObject requestJson = new JSONObject();

    GDTBidRequestInfo(Map<String, Object> serverExtras) {
        // Every key comes from the shared table, so the constructor depends on getShortValues
        // returning non-null.
        String decodeShorts = KsAdHelper.decodeShorts(getShortValues(), 0, 7, 2089);
        String decodeShorts2 = AdApiHelper.decodeShorts(getShortValues(), 7, 6, 1292);
        // Any failure skips the remaining steps silently, so requestJson may be partly filled and
        // queryString may stay null.
        try {
            String encodeValue = KuaishouAdapterHelper.encodeValue(KsAdHelper.getMapValue(serverExtras, decodeShorts2));
            String encodeValue2 = KuaishouAdapterHelper.encodeValue(KsAdHelper.getMapValue(serverExtras, decodeShorts));
            HashMap query = new HashMap();
            OnlineApiHelper.init();
            mergeMaps(query, serverExtras);
            this.queryString = AdApiHelper.buildQuery(AdApiBridge.getContext(), query);
            // Each encoded value is stored under the same key it was read from.
            SdkCallAdapter.putField(getRequestJson(this), decodeShorts2, encodeValue);
            SdkCallAdapter.putField(getRequestJson(this), decodeShorts, encodeValue2);
            SdkCallAdapter.putField(getRequestJson(this), KsAdHelper.decodeShorts(getShortValues(), 13, 8, 1430), getQueryString(this));
            // The fourth field is built from the context and the second encoded value.
            SdkCallAdapter.putField(getRequestJson(this), DirectlyBuilderHelper.decodeShorts(getShortValues(), 21, 8, 2031), AdSlotBuilderUtil.buildParams(AdApiBridge.getContext(), encodeValue2));
        } catch (Throwable unused) {
        }
    }

    public static void mergeMaps(Object obj, Object src) {
        // When the guard is negative nothing is passed on, and the query is built from the empty
        // map.
        if (AdSlotBuilderUtil.getGuardValue() >= 0) {
            GDTATInitManager.fillParams((Map) obj, (Map) src);
        }
    }

    // Returns null unless the guard value is positive.
    public static short[] getShortValues() {
        if (DirectlyHelper.getGuardValue() > 0) {
            return shortValues;
        }
        return null;
    }

    public boolean isValid() {
        // Returns the opposite of the helper's check on queryString.
        return !KsAdHelper.isValidString(getQueryString(this));
    }

    public static JSONObject getRequestJson(Object obj) {
        if (KsAdHelper.getGuardValue() >= 0) {
            // A non-GDTBidRequestInfo argument throws ClassCastException here.
            return ((GDTBidRequestInfo) obj).requestJson;
        }
        return null;
    }

    public static String getQueryString(Object obj) {
        if (DirectlyHelper.getGuardValue() > 0) {
            return ((GDTBidRequestInfo) obj).queryString;
        }
        return null;
    }

    @Override
    public JSONObject toRequestJSONObject() {
        return getRequestJson(this);
    }
}
