/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): the tracking record an adapter
 * gets from getTrackingInfo(); it knows the placement it was made for, and gives its id under the
 * names the adapters use.
 */
package com.anythink.core.common.entity;

import com.anythink.core.common.e.e;

public class TrackingInfo extends e {

    private final String placementId;

    public TrackingInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getRequestId() {
        return l();
    }

    public String getTrackingKey() {
        return l();
    }

    public String getTrackingId() {
        return l();
    }
}
