/*
 * Stand-in for the mediation SDK's own ad engine (an ad service, not rebuilt here): a splash ad.
 * a(ViewGroup) shows it in the container (show, then close after AD_DURATION_MS).
 */
package com.anythink.basead.d;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.anythink.core.common.e.j;

public class g extends b_2 {

    public g(Context context, b_2.a requestType, j config) {
        super(context, requestType, config, "Splash ad", Color.rgb(255, 143, 0));
    }

    public void a(ViewGroup container) {
        show(container, false);
    }
}
