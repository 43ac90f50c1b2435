/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the plain pieces its ad
 * classes share, i.e. the hand-off to the main looper, the app id the SDK was started with, the
 * error of a load before the SDK has an app id or with an empty position id, the fixed price, the
 * extra info, a reward, the download confirm that a click on an app's ad asks for, and the placeholder
 * views.
 */
package com.qq.e.comm.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.anythink.network.directly.DirectlyBuilderHelper;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class StandInAds {

    /** Price (ecpm, in cents) every ad reports; no bidding service is here to set another. */
    public static final int ECPM = 100;

    /** Error code of a load whose position id is empty. */
    public static final int NO_POSITION_ID = 4001;

    /** Error code of a load before the SDK was started with an app id. */
    public static final int NO_APP_ID = 4002;

    /** Length of the video of a video ad, in seconds. */
    public static final int VIDEO_SECONDS = 15;

    /** Scene of a download confirm asked for by a click on the ad. */
    public static final int SCENES_AD_CLICK = 1;

    private static String appId;

    private StandInAds() {
    }

    public static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public static void postDelayed(Runnable action, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(action, delayMillis);
    }

    /** Kept by the SDK's start (GDTAdSdk.init). */
    public static void setAppId(String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId == null || appId.isEmpty() ? null : appId;
    }

    /** The error a load of the position answers with, or null when it can load. */
    public static AdError loadError(String posId) {
        if (getAppId() == null) {
            return new AdError(NO_APP_ID, "app id is empty");
        }
        if (posId == null || posId.isEmpty()) {
            return new AdError(NO_POSITION_ID, "position id is empty");
        }
        return null;
    }

    /** Extra info of an ad: the position it was loaded for and its price. */
    public static Map<String, Object> extraInfo(String posId) {
        Map<String, Object> info = new HashMap<>();
        info.put("pos_id", posId);
        info.put("ecpm", ECPM);
        return info;
    }

    /**
     * What the SDK hands the reward listener: the position and the reward's own transaction id,
     * under the key that the adapter reads it (taken at run time from the adapter's own table).
     */
    public static Map<String, Object> reward(String posId) {
        Map<String, Object> reward = new HashMap<>();
        reward.put("pos_id", posId);
        try {
            Method table = Class.forName("com.anythink.network.gdt.GDTATRewardVideoListener").getDeclaredMethod("getEncodedShorts");
            table.setAccessible(true);
            reward.put(DirectlyBuilderHelper.decodeString((short[]) table.invoke(null), 0, 7, 2212), UUID.randomUUID().toString());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return reward;
    }

    /**
     * The app download a click on the ad starts: the SDK first asks the app's confirm listener,
     * when one is set, with the activity of the clicked view and the address of the app's details;
     * once the app confirms, the download runs (null: an ad that reports none of its progress).
     */
    public static void confirmDownload(View clicked, String posId, DownloadConfirmListener listener, Runnable download) {
        Context context = clicked.getContext();
        confirmDownload(context instanceof Activity ? (Activity) context : null, posId, listener, download);
    }

    /** The same, for a click in the SDK's own screen on the given activity (a full-screen ad). */
    public static void confirmDownload(Activity activity, String posId, DownloadConfirmListener listener, Runnable download) {
        if (listener == null) {
            return;
        }
        listener.onDownloadConfirm(activity, SCENES_AD_CLICK, "app-info/" + posId, () -> {
            if (download != null) {
                post(download);
            }
        });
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
