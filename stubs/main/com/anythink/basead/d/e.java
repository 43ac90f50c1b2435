/*
 * Stand-in for the mediation SDK's own ad engine (an ad service, not rebuilt here): the native ad
 * loader. a(d) answers on the main looper with one native ad (h), or with an error for a config
 * without an offer id.
 */
package com.anythink.basead.d;

import android.content.Context;

import com.anythink.core.common.e.i;
import com.anythink.core.common.e.j;

public class e {

    private final Context context;
    private final b_2.a requestType;
    private final j config;

    public e(Context context, b_2.a requestType, j config) {
        this.context = context;
        this.requestType = requestType;
        this.config = config;
    }

    public void a(com.anythink.basead.e.d listener) {
        b_2.MAIN.post(() -> {
            com.anythink.basead.c.e error = b_2.checkConfig(config);
            if (error != null) {
                listener.onNativeAdLoadError(error);
                return;
            }
            listener.onNativeAdLoaded(new h(context, new i(config.offerId, String.valueOf(requestType))));
        });
    }
}
