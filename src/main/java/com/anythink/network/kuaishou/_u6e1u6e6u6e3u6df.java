/*
 * The same class as KuaishouAdapterHelper, under its obfuscated name; it holds only the names that
 * callers use through this name.
 */
package com.anythink.network.kuaishou;

import java.util.Iterator;

public class _u6e1u6e6u6e3u6df extends KuaishouAdapterHelper {
    public static int _ۢ۟ۦۤ() { return computeFlag(); }
    public static Iterator _۟ۧ۟ۧۦ(Object list) { return iteratorOf(list); }
    public static long _ۣۨۧ۠() { return currentTimeMillis(); }
}
