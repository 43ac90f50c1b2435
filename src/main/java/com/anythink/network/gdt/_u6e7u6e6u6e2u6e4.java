/*
 * The same class as AdApiHelper, under its obfuscated name; it holds only the names that
 * callers use through this name.
 */
package com.anythink.network.gdt;

public class _u6e7u6e6u6e2u6e4 extends AdApiHelper {
    public static int _۟ۢۨۨۨ() { return getKeyMask(); }
    public static void _۟۠ۥۢ۠(Object throwable) { printError(throwable); }
    public static String _ۣۣۨۨ() { return getErrorCode(); }
}
