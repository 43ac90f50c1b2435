/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): builds its error objects from
 * a code and the network's own code and message.
 */
package com.anythink.core.api;

public class ErrorCode {

    public static AdError getErrorCode(String code, String platformCode, String platformMsg) {
        return new AdError(code, platformMsg, platformCode, platformMsg);
    }
}
