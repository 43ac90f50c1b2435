/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the view a native ad's
 * video plays in; a bound video ad puts its placeholder here.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }
}
