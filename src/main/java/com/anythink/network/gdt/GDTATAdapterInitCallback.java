/*
 * Relays the outcome of mediation SDK initialisation for a GDTATAdapter. On success, the stored
 * adapter, context and map go to GDTATAdapter.loadAfterInit. On failure, a load failure is reported
 * with AdApiHelper's default code and the init message. The fields are set once at construction
 * and read only through gated static getters.
 */
package com.anythink.network.gdt;

import android.content.Context;

import com.anythink.core.api.MediationInitCallback;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.ToutiaoHelper;

import java.util.Map;

/**
 * SDK初始化回调：失败时通知加载失败。
 */
final class GDTATAdapterInitCallback implements MediationInitCallback {
    final GDTATAdapter adapter;
    final Context context;
    final Map map;

    GDTATAdapterInitCallback(GDTATAdapter adapter, Context context, Map serverExtras) {
        this.adapter = adapter;
        this.context = context;
        this.map = serverExtras;
    }

    @Override
    public final void onSuccess() {
        // Each getter uses a different gate, so any of the three arguments may be null when its
        // gate fails.
        callInitSdk(getAdapter(this), getContext(this), getMap(this));
    }

    @Override
    public final void onFail(String errMsg) {
        callNotifyLoadFail(getAdapter(this), AdApiHelper.getDefaultCode(), errMsg);
    }

    /**
     * Called only for a non-negative seed; otherwise the success is dropped without any report.
     */
    public static void callInitSdk(Object obj, Object context, Object serverExtras) {
        int seed = KsAdHelper.getSeed();
        if (seed >= 0) {
            GDTATAdapter.loadAfterInit((GDTATAdapter) obj, (Context) context, (Map) serverExtras);
        }
    }

    /**
     * Returns the adapter only for a negative seed value, the same gate as in GDTATAdapterLoadCallback.
     */
    public static GDTATAdapter getAdapter(Object obj) {
        int seedValue = ToutiaoHelper.getSeedValue();
        if (seedValue < 0) {
            return ((GDTATAdapterInitCallback) obj).adapter;
        }
        return null;
    }

    public static Map getMap(Object obj) {
        int seed = OnlineApiHelper.getSeed();
        if (seed >= 0) {
            return ((GDTATAdapterInitCallback) obj).map;
        }
        return null;
    }

    public static Context getContext(Object obj) {
        int bridgeFlag = SdkBridgeUtils.getBridgeFlag();
        if (bridgeFlag > 0) {
            return ((GDTATAdapterInitCallback) obj).context;
        }
        return null;
    }

    public static void callNotifyLoadFail(Object obj, Object code, Object message) {
        int bridgeSeed = AdApiBridge.getBridgeSeed();
        if (bridgeSeed >= 0) {
            ((GDTATAdapter) obj).notifyATLoadFail((String) code, (String) message);
        }
    }
}
