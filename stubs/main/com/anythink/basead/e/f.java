/*
 * Stand-in for the mediation SDK's own ad engine (an ad service, not rebuilt here): a video event
 * listener made for the offer it shows.
 */
package com.anythink.basead.e;

import com.anythink.core.common.e.i;

public abstract class f extends e implements g {

    public f(i offer) {
        super(offer);
    }
}
