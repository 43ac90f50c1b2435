/*
 * Stand-in for the mediation SDK's (an ad service, not rebuilt here) error object: a code and a
 * description, with the ad network's own code and message where there is one.
 */
package com.anythink.core.api;

public class AdError {

    protected String code;
    protected String desc;
    protected String platformCode;
    protected String platformMSG;

    public AdError(String code, String desc, String platformCode, String platformMSG) {
        this.code = code;
        this.desc = desc;
        this.platformCode = platformCode;
        this.platformMSG = platformMSG;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getFullErrorInfo() {
        return "code=" + code + ", desc=" + desc + ", platformCode=" + platformCode + ", platformMSG=" + platformMSG;
    }
}
