/*
 * ToutiaoHelper under the Arabic names some callers use: the same gate and selector.
 */
package com.anythink.network.toutiao;

public class _u6dfu6e0u6e0u6e4u6e4 extends ToutiaoHelper {
    public static int ۥۣۤۢ() { return getFlag(); }
    public static int _۟۟۠ۦۣ(String state) { return decodeKey(state); }
}
