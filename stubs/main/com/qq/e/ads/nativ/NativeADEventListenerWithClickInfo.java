/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): a native ad event listener
 * whose clicks come with the clicked view; the plain onADClicked() is not used for it.
 */
package com.qq.e.ads.nativ;

import android.view.View;

public abstract class NativeADEventListenerWithClickInfo implements NativeADEventListener {

    @Override
    public void onADClicked() {
    }

    public abstract void onADClicked(View view);
}
