/*
 * Stand-in for the mediation SDK's own ad engine (an ad service, not rebuilt here): an event
 * listener bound to the offer it shows; subclasses call super.onAdShow() first.
 */
package com.anythink.basead.e;

import com.anythink.core.common.e.i;

public abstract class e implements a {

    protected final i offer;

    public e(i offer) {
        this.offer = offer;
    }

    @Override
    public void onAdShow() {
    }
}
