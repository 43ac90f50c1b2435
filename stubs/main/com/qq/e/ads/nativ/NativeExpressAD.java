/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): loads express
 * (ready-drawn) native ads of a size in dp (-1 fills the width/height, -2 wraps). loadAD answers
 * on the main looper: a load error (no app id, an empty position id) with onNoAD, any other with
 * onADLoaded and as many ad views of that size as asked for. The ads are video ads
 * (StandInAds.VIDEO_SECONDS long) when a maximum video duration above 0 was set, image ads
 * otherwise; a maximum shorter than the video leaves no ad, and the list is empty.
 */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAds;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {

    private final Context context;
    private final int width;
    private final int height;
    private final String posId;
    private final NativeExpressADListener listener;
    private int maxVideoDuration;

    public NativeExpressAD(Context context, int width, int height, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.posId = posId;
        this.listener = listener;
    }

    /** In seconds. */
    public void setMaxVideoDuration(int seconds) {
        maxVideoDuration = seconds;
    }

    public void loadAD(int count) {
        AdError error = StandInAds.loadError(posId);
        if (error != null) {
            StandInAds.post(() -> listener.onNoAD(error));
            return;
        }
        StandInAds.post(() -> {
            List<NativeExpressADView> views = new ArrayList<>();
            boolean videoFits = maxVideoDuration <= 0 || maxVideoDuration >= StandInAds.VIDEO_SECONDS;
            for (int i = 0; videoFits && i < count; i++) {
                views.add(new NativeExpressADView(context, width, height, posId, maxVideoDuration > 0 ? StandInAds.VIDEO_SECONDS : 0, listener));
            }
            listener.onADLoaded(views);
        });
    }

    /** The parameters are taken; nothing in them changes the ads. */
    public void loadAD(int count, LoadAdParams params) {
        loadAD(count);
    }
}
