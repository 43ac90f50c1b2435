/*
 * Starts the ad network's SDK for the GDT adapters and holds what they share. initSDK starts the
 * SDK with the app id from serverExtras (the SDK's init has no answer of its own, so the callback
 * is told at once); getBidRequestInfo builds the bid request once the SDK runs. Shown ads are kept
 * weakly under their show id until an ad closes.
 */
package com.anythink.network.gdt;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATBidRequestInfoListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.MediationInitCallback;
import com.qq.e.comm.managers.GDTAdSdk;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GDTATInitManager extends ATInitMediation {
    public static String TAG = GDTATInitManager.class.getSimpleName();

    private static GDTATInitManager sInstance;

    private String appId;
    private final Map<String, WeakReference> shownAds = new HashMap<>();

    private GDTATInitManager() {
    }

    public static synchronized GDTATInitManager getInstance() {
        if (sInstance == null) {
            sInstance = new GDTATInitManager();
        }
        return sInstance;
    }

    public synchronized void initSDK(Context context, Map<String, Object> serverExtra, MediationInitCallback callback) {
        String id = getStringFromMap(serverExtra, "app_id");
        if (TextUtils.isEmpty(id)) {
            if (callback != null) {
                callback.onFail("app_id is empty");
            }
            return;
        }
        if (!id.equals(appId)) {
            GDTAdSdk.init(context, id);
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
     * Keeps a shown ad (its view or data) under its show id.
     */
    public synchronized void registerAd(String showId, WeakReference ref) {
        if (showId != null) {
            shownAds.put(showId, ref);
        }
    }

    /**
     * Called when an ad closes: forgets the shown ads that are gone.
     */
    public synchronized void b() {
        Iterator<WeakReference> refs = shownAds.values().iterator();
        while (refs.hasNext()) {
            WeakReference ref = refs.next();
            if (ref == null || ref.get() == null) {
                refs.remove();
            }
        }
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
        return GDTATConst.getNetworkVersion();
    }
}
