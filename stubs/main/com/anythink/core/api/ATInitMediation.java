/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): the base of a network's init
 * manager, with readers for the host's extras maps.
 */
package com.anythink.core.api;

import java.util.Map;

public abstract class ATInitMediation {

    public static int getIntFromMap(Map<String, Object> map, String key, int defaultValue) {
        Object value = map == null ? null : map.get(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static String getStringFromMap(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? "" : value.toString();
    }
}
