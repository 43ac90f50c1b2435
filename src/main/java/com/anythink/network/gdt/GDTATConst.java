/*
 * Constants of the GDT adapters.
 */
package com.anythink.network.gdt;

public class GDTATConst {
    /**
     * The version of the network SDK the adapters were built with.
     */
    public static String getNetworkVersion() {
        return BuildConfig.SDK_VERSION_NAME;
    }
}
