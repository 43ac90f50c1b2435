package com.anythink.network.kuaishou;

import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.ToutiaoHelper;

public final class BuildConfig {
    // XOR-encoded characters of the string constants below
    private static final short[] ENCODED_STRINGS = {2063, 2072, 2065, 2072, 2076, 2062, 2072, 940, 928, 930, 993, 942, 929, 950, 955, 935, 934, 929, 932, 993, 929, 938, 955, 952, 928, 957, 932, 993, 932, 954, 942, 934, 956, 935, 928, 954, 684, 692, 683, 692, 687, 687, 692, 683};
    public static final String BUILD_TYPE = AdSlotBuilderUtil.decodeShorts(getEncodedStrings(), 0, 7, 2173);
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = ToutiaoHelper.decodeShorts(getEncodedStrings(), 7, 29, 975);
    public static final String SDK_VERSION_NAME = SdkCallAdapter.decodeShorts(getEncodedStrings(), 36, 8, 666);

    // Returns the encoded data when the guard value is non-negative, otherwise null
    public static short[] getEncodedStrings() {
        int flagD = OnlineApiHelper.flagD();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            fallback: {
                short[] table;
                switch (state) {
                    case 14:
                        break fallback;
                    case 49:
                        if (flagD >= 0) {
                            state = 1709;
                            continue;
                        }
                        break fallback;
                    case 204:
                        table = ENCODED_STRINGS;
                        break;
                    case 239:
                        {
                            table = null;
                            int innerState = 1740;
                            while (true) {
                                innerState ^= 0x6dd;
                                switch (innerState) {
                                    case 17:
                                        innerState = 1771;
                                        continue;
                                    case 54:
                                        return table;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                return table;
            }
            state = 1678;
        }
    }
}
