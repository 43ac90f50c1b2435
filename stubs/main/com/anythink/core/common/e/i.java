/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): the offer an own-engine ad
 * (com.anythink.basead) serves: its offer id and request type.
 */
package com.anythink.core.common.e;

public class i {

    public final String offerId;
    public final String requestType;

    public i(String offerId, String requestType) {
        this.offerId = offerId;
        this.requestType = requestType;
    }
}
