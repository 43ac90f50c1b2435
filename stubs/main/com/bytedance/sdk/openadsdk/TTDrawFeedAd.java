/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): a full-height video feed
 * ad. It keeps the playback options the app sets.
 */
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;

public class TTDrawFeedAd extends TTFeedAd {

    boolean canInterruptVideoPlay;
    Bitmap pauseIcon;
    int pauseIconSize;

    TTDrawFeedAd(AdSlot slot, int index) {
        super(slot, index);
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        this.canInterruptVideoPlay = canInterrupt;
    }

    public void setPauseIcon(Bitmap icon, int size) {
        this.pauseIcon = icon;
        this.pauseIconSize = size;
    }
}
