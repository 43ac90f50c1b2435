/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): the tracking record as some
 * adapters see it (its id under the names they use).
 */
package com.anythink.core.common.entity;

import com.anythink.core.common.e.e;

public class TrackingInfo extends e {

    public String getTrackingKey() {
        return l();
    }

    public String getTrackingId() {
        return l();
    }
}
