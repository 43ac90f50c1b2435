/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): a network's default request:
 * which adapter class to load (by name) with which parameters.
 */
package com.anythink.core.api;

import java.util.Map;

public abstract class ATMediationRequestInfo {

    protected String className;
    protected int networkFirmId;

    public abstract Map<String, Object> getRequestParamMap();

    public abstract void setFormat(String format);

    public String getClassName() {
        return className;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }
}
