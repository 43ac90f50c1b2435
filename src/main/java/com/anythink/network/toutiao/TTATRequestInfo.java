/*
 * Builds the request parameters for a deprecated mediation network entry with firm id 15. The
 * constructor fills a map with the app id, the slot id and one of two personalization values,
 * taking every key and value from helper reads of the shared short table. getRequestParamMap hands
 * that map to callers, and setFormat picks the splash adapter for one matching format. The static
 * accessors return the map or table only when their helper guard values pass, and return null
 * otherwise; appIdKey and slotIdKey give the two id keys to the adapters, which read the ids back
 * from serverExtras.
 */
package com.anythink.network.toutiao;

import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class TTATRequestInfo extends ATMediationRequestInfo {

    /**
     * Created by the constructor before any entry is added; getRequestParamMap returns this same
     * object, so changes made through it show up here.
     */
    HashMap<String, Object> requestParams;

    public TTATRequestInfo(String appId, String slotId, boolean personalizedAdvertisingOn) {
        networkFirmId = 15;
        requestParams = new HashMap<>();
        AdSlotBuilderUtil.put(getRequestParams(this), KsAdHelper.readTableString(getEncodedTable(), 0, 6, 1719), appId);
        AdSlotBuilderUtil.put(getRequestParams(this), AdApiBridge.readTableString(getEncodedTable(), 6, 7, 3204), slotId);
        HashMap params = getRequestParams(this);
        // Both branches write under the same key and differ only in the value read, so the map
        // always holds one entry for this setting.
        if (personalizedAdvertisingOn) {
            AdSlotBuilderUtil.put(params, DirectlyBuilderHelper.readTableString(getEncodedTable(), 15, 21, 768), KuaishouAdapterHelper.readTableString(getEncodedTable(), 13, 1, 2038));
        } else {
            AdSlotBuilderUtil.put(params, DirectlyBuilderHelper.readTableString(getEncodedTable(), 15, 21, 768), KuaishouAdapterHelper.readTableString(getEncodedTable(), 14, 1, 3016));
        }
    }

    @Override
    public Map<String, Object> getRequestParamMap() {
        return getRequestParams(this);
    }

    @Override
    public void setFormat(String format) {
        /**
         * 根据广告形式设置自己adapter
         */
        switch (KsAdHelper.hashCodeOf(format)) {
            // A matching hash alone is not enough; the name check below must also pass, otherwise
            // className keeps its earlier value.
            case 52:
                if (SdkCallAdapter.matchesName(format, SdkBridgeUtils.readTableString(getEncodedTable(), 36, 1, 2671))) {
                    className = DirectlyBuilderHelper.classNameOf(TTATSplashAdapter.class);
                }
                break;
        }
    }

    public static HashMap getRequestParams(Object object) {
        // Yields null when the guard value is negative; passing an object that is not a
        // TTATRequestInfo throws ClassCastException.
        return DirectlyHelper.guardValue() >= 0 ? ((TTATRequestInfo) object).requestParams : null;
    }

    /** The serverExtras key of the app id, read as the constructor writes it. */
    static String appIdKey() {
        return KsAdHelper.readTableString(getEncodedTable(), 0, 6, 1719);
    }

    /** The serverExtras key of the slot id, read as the constructor writes it. */
    static String slotIdKey() {
        return AdApiBridge.readTableString(getEncodedTable(), 6, 7, 3204);
    }

    public static short[] getEncodedTable() {
        // When the guard value is not positive, every reader above receives null instead of the
        // table.
        return KsAdHelper.guardValue() > 0 ? encodedTable : null;
    }

    /**
     * Every key, value and format name above comes from reading this array with each call's own
     * numbers, so editing entries changes what those calls produce.
     */
    private static final short[] encodedTable = new short[]{1750, 1735, 1735, 1768, 1758, 1747, 3319, 3304, 3307, 3312, 3291, 3309, 3296, 1991, 3064, 880, 869, 882, 883, 879, 878, 865, 876, 873, 890, 869, 868, 863, 884, 869, 877, 880, 876, 865, 884, 869, 2651};
}
