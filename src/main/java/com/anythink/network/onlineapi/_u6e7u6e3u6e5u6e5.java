/*
 * OnlineApiHelper under the Arabic names some callers use: the same gate, calls and init manager.
 */
package com.anythink.network.onlineapi;

import com.anythink.network.gdt.GDTATInitManager;

public class _u6e7u6e3u6e5u6e5 extends OnlineApiHelper {
    public static int ۦۣ۠ۤ() { return getFlag(); }
    public static GDTATInitManager _ۣۢۧ() { return getManager(); }
    public static boolean _۟ۤۢ۠۠(Object iterator) { return hasNext(iterator); }
    public static StringBuilder _۟ۦ۠ۥۢ(Object builder, Object value) { return append(builder, value); }
    public static String _۠ۨۨۤ(Object builder) { return asString(builder); }
    public static String _ۨ۠۟ۥ(Object error) { return errorMessage(error); }
}
