/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): its global switches.
 */
package com.anythink.core.api;

public class ATSDK {

    private static boolean networkLogDebug;

    /** Host entry. */
    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static boolean isNetworkLogDebug() {
        return networkLogDebug;
    }
}
