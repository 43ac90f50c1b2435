/*
 * Builds a Toutiao AdSlot.Builder from a source key and two option maps, each option key coming
 * from a range of one shared short table. The public constructor binds the source key, then
 * applies an integer option and a JSON-derived string from the converted map, then a load type
 * from the raw local map. Each of the first two steps is wrapped on its own, so a failure in one
 * does not stop the others. The static helpers gate debug reporting, hand out the table and read
 * the stored slot key.
 */
package com.anythink.network.toutiao;

import com.anythink.core.api.ATSDK;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;

import java.util.Map;

import org.json.JSONObject;

public class TTATCustomAdSlotBuilder extends AdSlot.Builder {

    // Encoded string table, decoded in ranges by the helper classes
    private static final short[] encodedShorts = {
            2222, 2209, 2230, 2235, 2215, 2214, 2209, 2212, 2192, 2220, 2208, 2209, 2235,
            2218, 2209, 2235, 262, 265, 286, 275, 271, 270, 265, 268, 312, 262, 259, 267, 264, 262, 259, 312, 276, 258,
            278, 1743, 1738, 1762, 1729, 1743, 1738, 1789, 1739, 1759, 1684, 1678, 1884, 1859, 1856, 1883, 1904, 1862,
            1867, 756, 758, 749, 745, 737, 726, 749, 752, 702, 676, 1858, 1858, 1897, 1879, 1874, 1897, 1882, 1881,
            1879, 1874, 1897, 1858, 1871, 1862, 1875
    };

    /**
     * Set once in each constructor from this instance's class, so it is fixed for the builder's
     * lifetime.
     */
    private final String slotKey;

    /**
     * Unlike the public constructor, this one binds no source key and applies no options.
     */
    private TTATCustomAdSlotBuilder() {
        this.slotKey = DirectlyHelper.resolveName(KsAdHelper.classOf(this));
    }

    public TTATCustomAdSlotBuilder(String sourceKey, Map<String, Object> converted, Map<String, Object> rawLocal) {
        // Ranges are given as start and count and follow on without gaps: 0+16 gives 16, 16+19
        // gives 35, then 46, 53 and 63, and 63+15 reaches the table's end.
        final String jsonKey = AdSlotBuilderUtil.decodeRange(encodedTable(), 0, 16, 2255);
        final String integerKey = AdApiBridge.decodeRange(encodedTable(), 16, 19, 359);
        this.slotKey = DirectlyHelper.resolveName(KsAdHelper.classOf(this));
        DirectlyHelper.bindSlot(this, sourceKey);

        try {
            if (AdApiHelper.hasKey(converted, integerKey)) {
                // A value that is not an Integer throws ClassCastException, which the surrounding
                // catch swallows, so the flag is never applied.
                int intValue = AdApiHelper.toInt((Integer) KsAdHelper.getValue(converted, integerKey));
                if (isDebugEnabled()) {
                    slotKeyOf(this);
                    AdApiHelper.report(DirectlyHelper.decodeShorts(encodedTable(), 35, 11, 1710),
                            SdkCallAdapter.describe(intValue));
                }
                KuaishouAdapterHelper.applyFlag(this, intValue);
            }
        } catch (Throwable throwable) {
            // Malformed options are ignored
        }

        try {
            if (AdApiHelper.hasKey(converted, jsonKey)) {
                // A non-string value or text that JSONObject cannot parse ends this step in the
                // catch below.
                final String jsonText = (String) KsAdHelper.getValue(converted, jsonKey);
                final String jsonValue = AdSlotBuilderUtil.extract(new JSONObject(jsonText),
                        AdApiBridge.decodeRange(encodedTable(), 46, 7, 1839), AdApiHelper.getMapKey());
                if (!KsAdHelper.isValid(jsonValue)) {
                    if (isDebugEnabled()) {
                        slotKeyOf(this);
                        AdApiHelper.report(AdSlotBuilderUtil.decodeRange(encodedTable(), 53, 10, 644),
                                DirectlyBuilderHelper.toAdSlotValue(jsonValue));
                    }
                    SdkBridgeUtils.applyString(this, jsonValue);
                }
            }
        } catch (Throwable throwable) {
            // Malformed options are ignored
        }

        // A null raw map skips the load type. This step has no try, so exceptions from the helpers
        // propagate to the caller.
        if (rawLocal != null) {
            final String loadTypeKey = KsAdHelper.decodeString(encodedTable(), 63, 15, 1846);
            if (AdApiHelper.hasKey(rawLocal, loadTypeKey)) {
                final Object value = KsAdHelper.getValue(rawLocal, loadTypeKey);
                // Values of any other type are skipped without notice.
                if (value instanceof TTAdLoadType) {
                    DirectlyHelper.setLoadType(this, (TTAdLoadType) value);
                }
            }
        }
    }

    public static boolean isDebugEnabled() {
        // Follows the SDK network-log flag only when keyHint is zero or negative, otherwise it
        // reports false.
        if (SdkCallAdapter.keyHint() <= 0) {
            return ATSDK.isNetworkLogDebug();
        }
        return false;
    }

    public static short[] encodedTable() {
        // A negative tableHint makes this return null instead of the table.
        if (AdSlotBuilderUtil.tableHint() >= 0) {
            return encodedShorts;
        }
        return null;
    }

    public static String slotKeyOf(Object mainTarget) {
        // Casts its argument, so passing an object of another class throws ClassCastException when
        // fieldHint is positive.
        if (KsAdHelper.fieldHint() > 0) {
            return ((TTATCustomAdSlotBuilder) mainTarget).slotKey;
        }
        return null;
    }
}
