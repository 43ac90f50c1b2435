/*
 * Constants of the GDT adapters.
 */
package com.anythink.network.gdt;

public class GDTATConst {
    /**
     * The network SDK gives no version of its own, so the adapters report this one.
     */
    private static final String NETWORK_VERSION = "1.0";

    public static String getNetworkVersion() {
        return NETWORK_VERSION;
    }
}
