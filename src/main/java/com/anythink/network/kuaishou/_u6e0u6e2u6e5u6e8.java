/*
 * The same class as SdkCallAdapter, under its obfuscated name; it holds only the names that
 * callers use through this name.
 */
package com.anythink.network.kuaishou;

public class _u6e0u6e2u6e5u6e8 extends SdkCallAdapter {
    public static int _ۣ۟ۨ۟() { return getSeed(); }
    public static String ۥۡۤ(short[] s, int offset, int length, int key) { return decodeShorts(s, offset, length, key); }
    public static int _۟ۥ۟ۥۤ(Object error) { return getErrorCode(error); }
    public static String _۠ۨۨۧ(int value) { return stringOf(value); }
    public static Object[] _ۤۤۤ۟(Object list, Object array) { return toArray(list, array); }
}
