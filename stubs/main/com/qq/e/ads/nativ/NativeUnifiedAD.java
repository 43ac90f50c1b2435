/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): loads native
 * (self-rendered) ads. loadData answers on the main looper: an empty position id with onNoAD, any
 * other with onADLoaded and as many ads as asked for. The ads are video ads of the set maximum
 * video duration when one above 0 was set, image ads otherwise.
 */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.StandInAds;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {

    private final String posId;
    private final NativeADUnifiedListener listener;
    private int maxVideoDuration;
    private LoadAdParams loadAdParams;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /** In seconds. */
    public void setMaxVideoDuration(int seconds) {
        maxVideoDuration = seconds;
    }

    public void loadData(int count) {
        if (StandInAds.noPositionId(posId)) {
            StandInAds.post(() -> listener.onNoAD(StandInAds.noPositionIdError()));
            return;
        }
        List<NativeUnifiedADData> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(new NativeUnifiedADData(posId, i, maxVideoDuration));
        }
        StandInAds.post(() -> listener.onADLoaded(ads));
    }

    public void loadData(int count, LoadAdParams params) {
        loadAdParams = params;
        loadData(count);
    }
}
