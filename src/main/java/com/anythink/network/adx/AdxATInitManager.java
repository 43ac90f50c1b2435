/*
 * The adx network's init manager: one instance, which names the network for the adx adapters.
 */
package com.anythink.network.adx;

public class AdxATInitManager {

    private static final AdxATInitManager INSTANCE = new AdxATInitManager();

    public static AdxATInitManager getInstance() {
        return INSTANCE;
    }

    public String getNetworkName() {
        return "Adx";
    }
}
