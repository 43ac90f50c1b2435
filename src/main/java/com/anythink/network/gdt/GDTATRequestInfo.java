/*
 * Carries GDT request settings for a mediation request: the constructor fills a parameter map with
 * the app id and placement id, and getRequestParamMap hands that same map back. The map keys come
 * from decoding ranges of a shared short table (getAppIdKey and getPlacementIdKey give them to the
 * adapters), and setFormat can point className at the splash adapter.
 */
package com.anythink.network.gdt;

import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.ToutiaoHelper;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class GDTATRequestInfo extends ATMediationRequestInfo {
    HashMap<String, Object> requestParams;
    /**
     * Shared table that the constructor and setFormat read by offset and length.
     */
    private static final short[] encodedShorts = {(short)1895, (short)1910, (short)1910, (short)1881, (short)1903, (short)1890, (short)1550, (short)1557, (short)1554, (short)1551, (short)1572, (short)1554, (short)1567, (short)2129};

    @Override
    public Map<String, Object> getRequestParamMap() {
        return getRequestParams(this);
    }

    public static short[] getShortArray() {
        if (OnlineApiHelper.shortSeed() >= 0) {
            return encodedShorts;
        }
        return null;
    }

    /**
     * Returns the map only when mapSeed is positive, otherwise null, which the constructor's put
     * calls would then receive.
     */
    public static HashMap getRequestParams(Object obj) {
        if (KsAdHelper.mapSeed() > 0) {
            return ((GDTATRequestInfo) obj).requestParams;
        }
        return null;
    }

    @Override
    public void setFormat(String format) {
        int formatCode = KsAdHelper.codeOf(format);
        int formatIndex = -1;
        // Both the code check and the string match against a one-entry slice at offset 13 must
        // pass before the splash adapter is chosen.
        if (formatCode == 52 && SdkCallAdapter.matches(format, KuaishouAdapterHelper.slice(getShortArray(), 13, 1, 2149))) {
            formatIndex = 0;
        }
        if (formatIndex == 0) {
            this.className = DirectlyBuilderHelper.nameOf(GDTATSplashAdapter.class);
        }
    }

    /**
     * The key the constructor stores the app id under; the adapters read the id with it.
     */
    static String getAppIdKey() {
        return ToutiaoHelper.decode(getShortArray(), 0, 6, 1798);
    }

    /**
     * The key the constructor stores the placement id under; the adapters read the id with it.
     */
    static String getPlacementIdKey() {
        return DirectlyBuilderHelper.decode(getShortArray(), 6, 7, 1659);
    }

    public GDTATRequestInfo(String appid, String placementId) {
        // The map must exist before the two puts below, which reach it through getRequestParams.
        this.requestParams = new HashMap();
        this.networkFirmId = 8;
        // Key from the first six table entries; the placement key uses the next seven, starting at
        // offset 6.
        String key2 = ToutiaoHelper.decode(getShortArray(), 0, 6, 1798);
        AdSlotBuilderUtil.put(getRequestParams(this), key2, appid);
        String key = DirectlyBuilderHelper.decode(getShortArray(), 6, 7, 1659);
        AdSlotBuilderUtil.put(getRequestParams(this), key, placementId);
    }
}
