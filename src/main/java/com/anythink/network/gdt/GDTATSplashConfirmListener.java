/*
 * Forwards GDT's download-confirmation request to the splash event listener held by the adapter.
 * onDownloadConfirm looks up the listener through guarded static helpers. It wraps the scene, the
 * app-info URL and GDT's callback in a GDTDownloadFirmInfo and passes it with the activity as the
 * context. When the lookup yields no listener, the request is dropped and confirmCallBack is
 * not called here.
 */
package com.anythink.network.gdt;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

final class GDTATSplashConfirmListener implements DownloadConfirmListener {
    final GDTATSplashAdapter adapter;

    GDTATSplashConfirmListener(GDTATSplashAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Same guarded dispatch as the helpers in GDTATSplashInitCallback: returns the adapter's
     * splash listener when AdApiBridge.flag() is at least 0, else null.
     */
    public static CustomSplashEventListener listenerOf(Object o) {
        int guard = AdApiBridge.flag();
        int state = 1616;
        rg:
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    break;
                case 204:
                    return GDTATSplashAdapter.getSplashListener((GDTATSplashAdapter) o);
                case 49:
                    if (guard >= 0) {
                        state = 1709;
                        continue;
                    }
                    break;
                case 239:
                    break rg;
                default:
                    continue;
            }
            state = 1678;
        }
        CustomSplashEventListener fallback = null;
        state = 1740;
        while (true) {
            state ^= 1757;
            switch (state) {
                case 17:
                    state = 1771;
                    break;
                case 54:
                    return fallback;
            }
        }
    }

    /**
     * Same lookup as listenerOf, but gated on OnlineApiHelper.flag() being positive, so the two
     * can differ for the same adapter.
     */
    public static CustomSplashEventListener currentListenerOf(Object o) {
        int guard = OnlineApiHelper.flag();
        int state = 1616;
        rg:
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    break;
                case 204:
                    return GDTATSplashAdapter.getSplashListener((GDTATSplashAdapter) o);
                case 49:
                    if (guard > 0) {
                        state = 1709;
                        continue;
                    }
                    break;
                case 239:
                    break rg;
                default:
                    continue;
            }
            state = 1678;
        }
        CustomSplashEventListener fallback = null;
        state = 1740;
        while (true) {
            state ^= 1757;
            switch (state) {
                case 17:
                    state = 1771;
                    break;
                case 54:
                    return fallback;
            }
        }
    }

    /**
     * Calls onDownloadConfirm on listener o with context as the context and confirmInfo as the confirm info,
     * only when OnlineApiHelper.flag() is at least 0.
     */
    public static void notifyDownloadConfirm(Object o, Object context, Object confirmInfo) {
        int guard = OnlineApiHelper.flag();
        int state = 1616;
        rg:
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    break;
                case 204:
                    ((CustomSplashEventListener) o).onDownloadConfirm((Context) context, (ATNetworkConfirmInfo) confirmInfo);
                    return;
                case 49:
                    if (guard >= 0) {
                        state = 1709;
                        continue;
                    }
                    break;
                case 239:
                    break rg;
                default:
                    continue;
            }
            state = 1678;
        }
        state = 1740;
        while (true) {
            state ^= 1757;
            switch (state) {
                case 17:
                    state = 1771;
                    break;
                case 54:
                    return;
            }
        }
    }

    /**
     * Returns the stored adapter when AdApiBridge.flag() is positive, else null.
     */
    public static GDTATSplashAdapter adapterOf(Object o) {
        int guard = AdApiBridge.flag();
        int state = 1616;
        rg:
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    break;
                case 204:
                    return ((GDTATSplashConfirmListener) o).adapter;
                case 49:
                    if (guard > 0) {
                        state = 1709;
                        continue;
                    }
                    break;
                case 239:
                    break rg;
                default:
                    continue;
            }
            state = 1678;
        }
        GDTATSplashAdapter fallback = null;
        state = 1740;
        while (true) {
            state ^= 1757;
            switch (state) {
                case 17:
                    state = 1771;
                    break;
                case 54:
                    return fallback;
            }
        }
    }

    @Override
    public final void onDownloadConfirm(Activity activity, int scenes, String appInfoUrl, DownloadConfirmCallBack confirmCallBack) {
        CustomSplashEventListener splashEventListener = listenerOf(adapterOf(this));
        int state = 1616;
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    break;
                case 204:
                    // Carries GDT's own callback so the listener can answer the confirmation
                    // later.
                    GDTDownloadFirmInfo downloadFirmInfo = new GDTDownloadFirmInfo();
                    downloadFirmInfo.appInfoUrl = appInfoUrl;
                    downloadFirmInfo.scenes = scenes;
                    downloadFirmInfo.confirmCallBack = confirmCallBack;
                    notifyDownloadConfirm(splashEventListener, activity, downloadFirmInfo);
                    return;
                case 49:
                    if (splashEventListener != null) {
                        state = 1709;
                        continue;
                    }
                    break;
                case 239:
                    return;
                default:
                    continue;
            }
            state = 1678;
        }
    }
}
