/*
 * The same class as SdkBridgeUtils, under its obfuscated name; it holds only the names that
 * callers use through this name.
 */
package com.anythink.network.gdt;

public class _u6e0u6e4u6e1u6e8 extends SdkBridgeUtils {
    public static int _ۣ۟ۦۨۨ() { return getBaseGate(); }
    public static void _ۣ۟۠ۢ۟(Object ad, Object listener) { setInterstitialRewardListener(ad, listener); }
}
