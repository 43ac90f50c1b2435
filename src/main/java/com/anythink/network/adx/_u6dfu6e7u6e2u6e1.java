/*
 * AdSlotBuilderUtil under the Arabic names some callers use: the same gate, decoder and calls.
 */
package com.anythink.network.adx;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.Map;

public class _u6dfu6e7u6e2u6e1 extends AdSlotBuilderUtil {
    public static int ۦۥۧ() { return getFlag(); }
    public static String _ۢ۟(short[] data, int offset, int length, int key) { return decodeShorts(data, offset, length, key); }
    public static double ۦۤۧۦ(Object ad) { return getPrice(ad); }
    public static void _ۡۨۤۢ(Object list, Object item) { add(list, item); }

    // The interstitial's extras (getAdInfo reads a rewarded video's)
    public static Map _ۣ۟ۧۧۨ(Object ad) { return getFlag() > 0 ? ((UnifiedInterstitialAD) ad).getExtraInfo() : null; }
}
