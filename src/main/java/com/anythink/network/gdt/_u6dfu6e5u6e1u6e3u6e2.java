/*
 * The same class as AdApiBridge, under its obfuscated name; it holds only the names that
 * callers use through this name.
 */
package com.anythink.network.gdt;

public class _u6dfu6e5u6e1u6e3u6e2 extends AdApiBridge {
    public static int _۟ۢۨۤ۠() { return keyOffset(); }
    public static void _ۣ۟ۧ۟ۡ(Object map, Object extras) { putAll(map, extras); }
}
