/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the plain pieces its ad
 * classes share, i.e. the hand-off to the main looper, the error of a load with an empty position
 * id, the fixed price, the extra info and the placeholder views.
 */
package com.qq.e.comm.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public final class StandInAds {

    /** Price (ecpm, in cents) every ad reports; no bidding service is here to set another. */
    public static final int ECPM = 100;

    /** Error code of a load whose position id is empty. */
    public static final int NO_POSITION_ID = 4001;

    private StandInAds() {
    }

    public static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public static boolean noPositionId(String posId) {
        return posId == null || posId.isEmpty();
    }

    public static AdError noPositionIdError() {
        return new AdError(NO_POSITION_ID, "position id is empty");
    }

    /** Extra info of an ad: the position it was loaded for and its price. */
    public static Map<String, Object> extraInfo(String posId) {
        Map<String, Object> info = new HashMap<>();
        info.put("pos_id", posId);
        info.put("ecpm", ECPM);
        return info;
    }

    /** A solid-coloured view holding one short word, shown where the ad would be. */
    public static TextView placeholder(Context context, String word, int colour) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(colour);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
