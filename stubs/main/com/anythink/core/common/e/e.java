/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): the tracking record of one ad
 * request/show: its id (l) and the last click area reported (x).
 */
package com.anythink.core.common.e;

import java.util.UUID;

public class e {

    private final String requestId = UUID.randomUUID().toString();
    private int clickArea;

    public void x(int clickArea) {
        this.clickArea = clickArea;
    }

    public String l() {
        return requestId;
    }
}
