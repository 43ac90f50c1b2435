/*
 * Stand-in for the mediation SDK's own ad engine (an ad service, not rebuilt here): an event
 * listener made for the offer it shows (the offer is not kept here); subclasses call
 * super.onAdShow() first.
 */
package com.anythink.basead.e;

import com.anythink.core.common.e.i;

public abstract class e implements a {

    public e(i offer) {
    }

    @Override
    public void onAdShow() {
    }
}
