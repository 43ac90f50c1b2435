/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): the tracking record an adapter
 * gets from getTrackingInfo(); it also knows the placement it was made for.
 */
package com.anythink.core.common.tracking;

public class TrackingInfo extends com.anythink.core.common.entity.TrackingInfo {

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
}
