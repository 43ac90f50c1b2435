/*
 * DirectlyBuilderHelper under the Arabic names some callers use: the same decoder, init manager
 * and list read.
 */
package com.anythink.network.directly;

import com.anythink.network.toutiao.TTATInitManager;
import com.kwad.sdk.api.KsNativeAd;

public class _u6dfu6e7u6e0u6e3u6e2 extends DirectlyBuilderHelper {
    public static String _۟ۡ۠ۤ۠(short[] data, int offset, int length, int key) { return decodeShorts(data, offset, length, key); }
    public static TTATInitManager _۟ۧۢۥ() { return getInitManager(); }
    public static Object _۠ۡۦ۠(Object list, int index) { return get(list, index); }

    // A native ad's price (priceOf reads a feed ad's)
    public static double _ۧۤۢۢ(Object ad) { return ((KsNativeAd) ad).getECPM(); }
}
