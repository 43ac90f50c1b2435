/*
 * DirectlyHelper under the Arabic names some callers use: the same gate and list size.
 */
package com.anythink.network.directly;

public class _u6dfu6e5u6e3u6e5u6e8 extends DirectlyHelper {
    public static int _ۣ۟ۧۦۣ() { return getFlag(); }
    public static int _ۣ۟۠ۥۨ(Object list) { return size(list); }
}
