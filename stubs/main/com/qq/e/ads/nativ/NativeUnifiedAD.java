/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): loads native
 * (self-rendered) ads. loadData answers on the main looper: a load error (no app id, an empty
 * position id) with onNoAD, any other with onADLoaded and as many ads as asked for. The ads are
 * video ads (StandInAds.VIDEO_SECONDS long) when a maximum video duration above 0 was set, image
 * ads otherwise; a maximum shorter than the video leaves no ad, and the list is empty.
 */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAds;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {

    private final String posId;
    private final NativeADUnifiedListener listener;
    private int maxVideoDuration;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /** In seconds. */
    public void setMaxVideoDuration(int seconds) {
        maxVideoDuration = seconds;
    }

    public void loadData(int count) {
        AdError error = StandInAds.loadError(posId);
        if (error != null) {
            StandInAds.post(() -> listener.onNoAD(error));
            return;
        }
        List<NativeUnifiedADData> ads = new ArrayList<>();
        boolean videoFits = maxVideoDuration <= 0 || maxVideoDuration >= StandInAds.VIDEO_SECONDS;
        for (int i = 0; videoFits && i < count; i++) {
            ads.add(new NativeUnifiedADData(posId, i, maxVideoDuration > 0 ? StandInAds.VIDEO_SECONDS : 0));
        }
        StandInAds.post(() -> listener.onADLoaded(ads));
    }

    /** The parameters are taken; nothing in them changes the ads. */
    public void loadData(int count, LoadAdParams params) {
        loadData(count);
    }
}
