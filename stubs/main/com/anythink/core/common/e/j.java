/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): the unit config the host puts
 * into an own-engine adapter's serverExtras; it names the offer to serve, and the deeplink that a
 * click on the ad opens, where the offer has one.
 */
package com.anythink.core.common.e;

public class j {

    public final String offerId;
    public final String deeplink;

    public j(String offerId) {
        this(offerId, null);
    }

    public j(String offerId, String deeplink) {
        this.offerId = offerId;
        this.deeplink = deeplink;
    }
}
