/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): the unit config the host puts
 * into an own-engine adapter's serverExtras; it names the offer to serve.
 */
package com.anythink.core.common.e;

public class j {

    public final String offerId;

    public j(String offerId) {
        this.offerId = offerId;
    }
}
