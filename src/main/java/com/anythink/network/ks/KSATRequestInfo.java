/*
 * Builds the request parameters for a mediation ad request and picks the adapter class for an ad
 * format. The constructor stores the app id and the slot id in a new map under keys decoded from
 * slices of encodedData, then saves the map in requestParams. getRequestParamMap hands that map
 * back through getRequestParams. setFormat sets className only for the one format it recognises.
 */
package com.anythink.network.ks;

import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.toutiao.ToutiaoHelper;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class KSATRequestInfo extends ATMediationRequestInfo {
    /**
     * Read in three slices: entries 0–5, entries 6–16 and entry 17, which together use all 18
     * values.
     */
    private static final short[] encodedData = {2829, 2844, 2844, 2867, 2821, 2824, 2413, 2418, 2414, 2420, 2409, 2420, 2418, 2419, 2370, 2420, 2425, 580};

    HashMap<String, Object> requestParams;

    public KSATRequestInfo(String appId, String adslotId) {
        networkFirmId = 28;
        // each step picks the next one by the state string
        String state = "\u06e4\u06e0\u06e1";
        HashMap<String, Object> params = null;
        String field = null;
        short[] enc = null;
        // Each case sets the next state, and only the returning case leaves the loop, so the map
        // is stored before the constructor ends.
        while (true) {
            switch (ToutiaoHelper.stateOf(state)) {
                case 1746972:
                    // Decodes the first six entries into a map key.
                    field = DirectlyBuilderHelper.decodeString(enc, 0, 6, 2924);
                    state = "\u06e8\u06e7\u06e6";
                    break;
                case 1747867:
                    params = getRequestParams(this);
                    state = "\u06e7\u06e6\u06e5";
                    break;
                case 1748680:
                    requestParams = params;
                    state = "\u06e7\u06e5\u06e0";
                    break;
                case 1749672:
                    AdSlotBuilderUtil.put(params, field, adslotId);
                    state = "\u06e6\u06e3\u06e7";
                    break;
                case 1751525:
                    params = new HashMap<>();
                    state = "\u06e1\u06e1\u06e8";
                    break;
                case 1753546:
                    return;
                case 1754562:
                    params = getRequestParams(this);
                    state = "\u06e3\u06e3";
                    break;
                case 1754598:
                    enc = getEncodedData();
                    state = "\u06e7\u06e8\u06e2";
                    break;
                case 1754657:
                    // Decodes the next eleven entries, starting at index 6, into the other key.
                    field = DirectlyBuilderHelper.decodeString(enc, 6, 11, 2333);
                    state = "\u06e2\u06e2\u06e8";
                    break;
                case 1755591:
                    AdSlotBuilderUtil.put(params, field, appId);
                    state = "\u06e0\u06e6\u06e1";
                    break;
                default:
                    enc = getEncodedData();
                    state = "\u06df\u06e8\u06e5";
                    break;
            }
        }
    }

    /**
     * The keys the constructor keeps the app id and the slot id under: the adapters and
     * KSATInitManager read both ids from serverExtras through these same calls.
     */
    static String appIdKey() {
        return DirectlyBuilderHelper.decodeString(getEncodedData(), 0, 6, 2924);
    }

    static String slotIdKey() {
        return DirectlyBuilderHelper.decodeString(getEncodedData(), 6, 11, 2333);
    }

    /**
     * Returns the shared array itself only while KsAdHelper.encodedLength() is positive, and null
     * otherwise.
     */
    public static short[] getEncodedData() {
        if (KsAdHelper.encodedLength() > 0) {
            return encodedData;
        }
        return null;
    }

    /**
     * The cast throws ClassCastException for any object that is not a KSATRequestInfo. The stored
     * map is returned only while ToutiaoHelper.encodedLength() is zero or less.
     */
    public static HashMap getRequestParams(Object obj) {
        if (ToutiaoHelper.encodedLength() <= 0) {
            return ((KSATRequestInfo) obj).requestParams;
        }
        return null;
    }

    @Override
    public Map<String, Object> getRequestParamMap() {
        // Hands back the stored map object itself, so a caller's edits change this request's
        // parameters.
        return getRequestParams(this);
    }

    @Override
    public void setFormat(String adFormat) {
        // switch on the format string: hash check followed by an equality check
        int hash = KsAdHelper.hashOf(adFormat);
        int index = -1;
        // The hash value 52 is only a quick filter, and the text comparison decides the match. Any
        // other format leaves className unchanged.
        if (hash == 52) {
            if (SdkCallAdapter.textEquals(adFormat, KsAdHelper.decodeString(getEncodedData(), 17, 1, 624))) {
                index = 0;
            }
        }
        if (index == 0) {
            this.className = DirectlyBuilderHelper.classNameOf(KSATSplashAdapter.class);
        }
    }
}
