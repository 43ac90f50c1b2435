/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the view a native ad is
 * bound to; the bound ad puts its "Ad" mark here.
 */
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {

    public NativeAdContainer(Context context) {
        super(context);
    }
}
