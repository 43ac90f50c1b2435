/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): the tracking record of one ad
 * request/show: its id (l); x takes the click area of a click, which this stand-in does not keep.
 */
package com.anythink.core.common.e;

import java.util.UUID;

public class e {

    private final String requestId = UUID.randomUUID().toString();

    public void x(int clickArea) {
    }

    public String l() {
        return requestId;
    }
}
