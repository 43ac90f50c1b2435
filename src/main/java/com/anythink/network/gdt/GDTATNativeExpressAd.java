/*
 * One express (ready-drawn) native ad as the mediation SDK's CustomNativeAd: its view is the media
 * view, drawn when the host prepares it. load asks the SDK for one ad (a video ad of at most the
 * given seconds when above 0) and reports the wrapped ads, which it also adds to the given list,
 * or the error, to a NativeAdLoadCallback; the view's exposure, click and close reach the ad, and
 * from prepare on its video's start and end and its app download confirms. Its video duration is
 * that of the ad the view shows.
 */
package com.anythink.network.gdt;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GDTATNativeExpressAd extends CustomNativeAd {
    /**
     * Full width, height as the ad needs (the SDK's sizes in dp).
     */
    private static final int FULL_WIDTH = -1;
    private static final int AUTO_HEIGHT = -2;

    NativeExpressADView expressADView;

    GDTATNativeExpressAd(NativeExpressADView expressADView) {
        this.expressADView = expressADView;
        setVideoDuration(AdApiBridge.getVideoDuration(KsAdHelper.getBoundData(expressADView)));
    }

    static void load(Context context, String posId, int maxVideoDuration, List<GDTATNativeExpressAd> loadedAds, NativeAdLoadCallback callback) {
        Map<NativeExpressADView, GDTATNativeExpressAd> ads = new HashMap<>();
        NativeExpressAD loader = new NativeExpressAD(context, FULL_WIDTH, AUTO_HEIGHT, posId, new NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> views) {
                if (views == null || views.isEmpty()) {
                    callback.notifyError("", "no express ad");
                    return;
                }
                GDTATNativeExpressAd[] loaded = new GDTATNativeExpressAd[views.size()];
                for (int i = 0; i < loaded.length; i++) {
                    loaded[i] = new GDTATNativeExpressAd(views.get(i));
                    ads.put(views.get(i), loaded[i]);
                    loadedAds.add(loaded[i]);
                }
                callback.notifyLoaded(loaded);
            }

            @Override
            public void onNoAD(AdError error) {
                callback.notifyError(String.valueOf(SdkCallAdapter.getErrorCode(error)), OnlineApiHelper.getErrorMessage(error));
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
            }

            @Override
            public void onADExposure(NativeExpressADView view) {
                GDTATNativeExpressAd ad = ads.get(view);
                if (ad != null) {
                    ad.notifyAdImpression();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
                GDTATNativeExpressAd ad = ads.get(view);
                if (ad != null) {
                    ad.notifyAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                GDTATNativeExpressAd ad = ads.get(view);
                if (ad != null) {
                    ad.notifyAdDislikeClick();
                }
            }
        });
        if (maxVideoDuration > 0) {
            loader.setMaxVideoDuration(maxVideoDuration);
        }
        AdApiHelper.loadExpressAd(loader, 1);
    }

    @Override
    public View getAdMediaView(Object... objects) {
        return expressADView;
    }

    @Override
    public void prepare(View view, ATNativePrepareInfo prepareInfo) {
        AdApiHelper.setMediaListener(expressADView, new NativeExpressMediaListener() {
            @Override
            public void onVideoStart(NativeExpressADView adView) {
                notifyAdVideoStart();
            }

            @Override
            public void onVideoComplete(NativeExpressADView adView) {
                notifyAdVideoEnd();
            }
        });
        AdApiHelper.setExpressDownloadConfirm(expressADView, new DownloadConfirmListener() {
            @Override
            public void onDownloadConfirm(Activity activity, int scenes, String appInfoUrl, DownloadConfirmCallBack confirmCallBack) {
                GDTDownloadFirmInfo info = new GDTDownloadFirmInfo();
                info.appInfoUrl = appInfoUrl;
                info.scenes = scenes;
                info.confirmCallBack = confirmCallBack;
                notifyDownloadConfirm(activity, expressADView, info);
            }
        });
        expressADView.render();
    }

    @Override
    public void destroy() {
        KsAdHelper.destroyExpressView(expressADView);
    }
}
