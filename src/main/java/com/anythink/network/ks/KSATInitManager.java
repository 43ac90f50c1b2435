/*
 * Starts the ad network's SDK for the KS adapters and holds what they share. initSDK takes the app
 * id from serverExtras (under KSATRequestInfo's key) and runs KSATInitTask, which configures
 * and starts the SDK once; getBidRequestInfo starts the SDK through KSATBidRequestInitCallback, which then
 * builds a KSBidRequestInfo.
 */
package com.anythink.network.ks;

import android.content.Context;

import com.anythink.core.api.ATBidRequestInfoListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.network.kuaishou.BuildConfig;

import java.lang.ref.WeakReference;
import java.util.Map;

public class KSATInitManager extends ATInitMediation {

    private static KSATInitManager sInstance;

    private final Object initLock = new Object();
    private boolean initialized;
    private KSATCustomController customController;

    private KSATInitManager() {
    }

    public static synchronized KSATInitManager getInstance() {
        if (sInstance == null) {
            sInstance = new KSATInitManager();
        }
        return sInstance;
    }

    static KSATCustomController getCustomController(KSATInitManager manager) {
        return manager.customController;
    }

    static Object getInitLock(KSATInitManager manager) {
        return manager.initLock;
    }

    static boolean isInitialized(KSATInitManager manager) {
        return manager.initialized;
    }

    /**
     * Marks the SDK as started.
     */
    static boolean markInitialized(KSATInitManager manager) {
        manager.initialized = true;
        return true;
    }

    /**
     * Runs after the SDK's init, whatever its result; no code shows what it should do, so it does
     * nothing.
     */
    static void afterInit(KSATInitManager manager) {
    }

    static void runTask(KSATInitManager manager, Runnable task) {
        task.run();
    }

    /**
     * The position id a KsScene is built with; an empty or unreadable slot id gives 0, which the
     * SDK refuses.
     */
    static long posIdOf(String slotId) {
        try {
            return Long.parseLong(slotId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The app's privacy answers for the SDK; used from the next init on.
     */
    public void setCustomController(KSATCustomController controller) {
        customController = controller;
    }

    /**
     * The app id is read under the key KSATRequestInfo keeps it under; the SDK refuses an empty
     * one, which KSATInitTask reports to the callback.
     */
    public void initSDK(Context context, Map<String, Object> serverExtra, MediationInitCallback callback) {
        runTask(this, new KSATInitTask(this, callback, getStringFromMap(serverExtra, KSATRequestInfo.appIdKey()), context));
    }

    /**
     * Starts the SDK if needed, then gives the listener the bid request built from the extras.
     */
    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBidRequestInfoListener listener) {
        initSDK(context, serverExtra, new KSATBidRequestInitCallback(this, serverExtra, localExtra, listener));
    }

    /**
     * Told of each shown interstitial under its tracking id; nothing here reads shown ads, so none
     * is kept.
     */
    public void register(String trackingId, WeakReference ad) {
    }

    public String getNetworkName() {
        return "KS";
    }

    public String getNetworkVersion() {
        return BuildConfig.SDK_VERSION_NAME;
    }
}
