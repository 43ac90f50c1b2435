/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): loads express
 * (ready-drawn) native ads of a size in dp (-1 fills the width/height, -2 wraps). loadAD answers
 * on the main looper: an empty position id with onNoAD, any other with onADLoaded and as many ad
 * views of that size as asked for.
 */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.StandInAds;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {

    private final Context context;
    private final int width;
    private final int height;
    private final String posId;
    private final NativeExpressADListener listener;
    private LoadAdParams loadAdParams;

    public NativeExpressAD(Context context, int width, int height, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD(int count) {
        if (StandInAds.noPositionId(posId)) {
            StandInAds.post(() -> listener.onNoAD(StandInAds.noPositionIdError()));
            return;
        }
        StandInAds.post(() -> {
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                views.add(new NativeExpressADView(context, width, height, posId, listener));
            }
            listener.onADLoaded(views);
        });
    }

    public void loadAD(int count, LoadAdParams params) {
        loadAdParams = params;
        loadAD(count);
    }
}
