package com.anythink.network.gdt;

import com.anythink.network.ks.KsAdHelper;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    // Encoded character table; must be initialized before the String constants below
    private static final short[] shortValues = {848, 839, 846, 839, 835, 849, 839, 1652, 1656, 1658,
            1593, 1654, 1657, 1646, 1635, 1663, 1662, 1657, 1660, 1593, 1657, 1650, 1635, 1632, 1656,
            1637, 1660, 1593, 1648, 1651, 1635, 2164, 2156, 2163, 2156, 2167, 2167
    };
    public static final String BUILD_TYPE = KsAdHelper.decode(shortTable(), 0, 7, 802);
    public static final String LIBRARY_PACKAGE_NAME = KsAdHelper.decode(shortTable(), 7, 24, 1559);
    public static final String SDK_VERSION_NAME = KsAdHelper.decode(shortTable(), 31, 6, 2114);

    public static short[] shortTable() {
        int state = KsAdHelper.guardValue();
        if (state >= 0) {
            return shortValues;
        }
        return null;
    }
}
