/*
 * Starts the ad network's SDK for the GDT adapters and holds what they share. initSDK hands the
 * SDK the privacy settings from serverExtras ("personalized_state", "agree_privacy") and starts it
 * with the app id that GDTATRequestInfo put into serverExtras (the SDK's init has no answer of its
 * own, so the callback is told at once; an empty app id fails the SDK's loads);
 * getBidRequestInfo builds the bid request once the SDK runs.
 */
package com.anythink.network.gdt;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATBidRequestInfoListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.network.ks.KsAdHelper;

import java.lang.ref.WeakReference;
import java.util.Map;

public class GDTATInitManager extends ATInitMediation {
    public static String TAG = GDTATInitManager.class.getSimpleName();

    private static GDTATInitManager sInstance;

    private String appId;

    private GDTATInitManager() {
    }

    public static synchronized GDTATInitManager getInstance() {
        if (sInstance == null) {
            sInstance = new GDTATInitManager();
        }
        return sInstance;
    }

    public synchronized void initSDK(Context context, Map<String, Object> serverExtra, MediationInitCallback callback) {
        String id = getStringFromMap(serverExtra, GDTATRequestInfo.getAppIdKey());
        AdApiHelper.setPersonalized(getIntFromMap(serverExtra, "personalized_state", 0));
        SdkBridgeUtils.setAgreePrivacy(getIntFromMap(serverExtra, "agree_privacy", 1) == 1);
        if (!id.equals(appId)) {
            KsAdHelper.initGdtSdk(context, id);
            appId = id;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Starts the SDK if needed, then gives the listener the bid request built from serverExtra.
     */
    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBidRequestInfoListener listener) {
        initSDK(context, serverExtra, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                GDTBidRequestInfo info = new GDTBidRequestInfo(serverExtra);
                if (info.isValid()) {
                    listener.onSuccess(info);
                } else {
                    listener.onFailed("bid request info is not valid");
                }
            }

            @Override
            public void onFail(String msg) {
                listener.onFailed(msg);
            }
        });
    }

    /**
     * Told of each shown ad (its view or data) under its show id; nothing here needs it.
     */
    public void registerAd(String showId, WeakReference ref) {
    }

    /**
     * Told when an ad closes; nothing here needs it.
     */
    public void b() {
    }

    public static void fillParams(Map dst, Map src) {
        if (src != null) {
            dst.putAll(src);
        }
    }

    public static void printLog(String msg) {
        if (ATSDK.isNetworkLogDebug()) {
            Log.i(TAG, msg);
        }
    }

    public String getNetworkName() {
        return "GDT";
    }

    public String getNetworkVersion() {
        return KsAdHelper.getNetworkVersion();
    }
}
