/*
 * The same class as KsAdHelper, under its obfuscated name; it holds only the names that
 * callers use through this name.
 */
package com.anythink.network.ks;

public class _u6dfu6e2u6e3u6e7u6e4 extends KsAdHelper {
    public static int _ۣ۟۠ۡۥ() { return getSdkFlag(); }
    public static String _۟۟۟ۦ۠(short[] s, int offset, int length, int key) { return decodeChars(s, offset, length, key); }
    public static Object _۟۟۟ۥۡ(Object iterator) { return nextElement(iterator); }
    public static void _ۣۨۡۧ(Object ad, Object listener) { setDownloadConfirmListener(ad, listener); }
}
