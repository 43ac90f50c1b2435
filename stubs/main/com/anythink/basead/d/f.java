/*
 * Stand-in for the mediation SDK's own ad engine (an ad service, not rebuilt here): a rewarded
 * video ad. a(Activity) shows it over the activity's content (show, video start and end, reward,
 * then close after AD_DURATION_MS).
 */
package com.anythink.basead.d;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.anythink.core.common.e.j;

public class f extends b_2 {

    public f(Context context, b_2.a requestType, j config) {
        super(context, requestType, config, "Rewarded video ad", Color.rgb(46, 125, 50));
    }

    public void a(Activity activity) {
        show((ViewGroup) activity.findViewById(android.R.id.content), true);
    }
}
