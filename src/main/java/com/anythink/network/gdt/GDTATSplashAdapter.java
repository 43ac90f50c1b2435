/*
 * Splash adapter of the GDT network. loadCustomNetworkAd reads the slot (under the key of
 * GDTATRequestInfo) and the zoom-out switch (under KsAdHelper's key) from serverExtras and starts
 * the SDK through GDTATInitManager with GDTATSplashInitCallback, which either loads a native ad in
 * this slot (mixed format type 0) or calls loadAfterInit: a SplashAD fetched without showing, with
 * GDTATSplashConfirmListener for download confirms. Its events reach the load, bidding and splash
 * listeners; show puts it into the host's container. With the switch at 1 the splash zooms out: as
 * it closes, its ad becomes the splash eye (GDTATSplashEyeAd), whose close reaches the eye's
 * listener. startBiddingRequest loads the same way with the bidding flag set; getBidRequestInfo
 * gives the server-side bid request.
 */
package com.anythink.network.gdt;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBidRequestInfoListener;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATInitMediation;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.splashad.api.ATSplashEyeAdListener;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;
import com.anythink.splashad.unitgroup.api.CustomSplashEyeAd;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class GDTATSplashAdapter extends CustomSplashAdapter {
    SplashAD splashAD;
    /**
     * Set by the bidding entry: the loaded ad is reported as a bid.
     */
    boolean isBiddingRequest;
    boolean loaded;
    String slotId;
    ViewGroup container;
    GDTATSplashEyeAd splashEyeAd;
    boolean zoomOut;

    static CustomSplashEventListener getSplashListener(GDTATSplashAdapter adapter) {
        return adapter.mImpressListener;
    }

    /**
     * Starts the splash load once the SDK runs.
     */
    static void loadAfterInit(GDTATSplashAdapter adapter, Context context, Map serverExtras) {
        adapter.startLoad(context);
    }

    private void startLoad(Context context) {
        splashAD = new SplashAD(context, slotId, new SplashADZoomOutListener() {
            @Override
            public void onADLoaded() {
                loaded = true;
                if (isBiddingRequest) {
                    if (mBiddingListener != null) {
                        mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(splashAD.getECPM(),
                                String.valueOf(KuaishouAdapterHelper.biddingToken()), new GDTATBiddingNotice(splashAD), ATAdConst.CURRENCY.RMB_CENT), null);
                    }
                    return;
                }
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                notifyATLoadFail(String.valueOf(SdkCallAdapter.getErrorCode(error)), OnlineApiHelper.getErrorMessage(error));
            }

            @Override
            public void onADExposure() {
                if (mImpressListener != null) {
                    mImpressListener.onSplashAdShow();
                }
            }

            @Override
            public void onADClicked() {
                if (mImpressListener != null) {
                    mImpressListener.onSplashAdClicked();
                }
            }

            @Override
            public void onADDismissed() {
                if (splashEyeAd != null) {
                    // the zoomed-out ad closes: the end of the splash eye
                    ATSplashEyeAdListener eyeListener = splashEyeAd.getSplashEyeAdListener();
                    if (eyeListener != null) {
                        eyeListener.onAdDismiss(true, "");
                    }
                    return;
                }
                if (mImpressListener != null) {
                    mImpressListener.onSplashAdDismiss();
                }
            }

            @Override
            public boolean isSupportZoomOut() {
                return zoomOut;
            }

            @Override
            public void onZoomOut() {
                // the splash closes, its ad (the last view put into the container) stays as the eye
                splashEyeAd = new GDTATSplashEyeAd(splashAD);
                splashEyeAd.setSplashView(container.getChildAt(container.getChildCount() - 1));
                if (mImpressListener != null) {
                    mImpressListener.onSplashAdDismiss();
                }
            }
        });
        splashAD.setDownloadConfirmListener(new GDTATSplashConfirmListener(this));
        AdApiHelper.fetchSplashOnly(splashAD);
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        slotId = ATInitMediation.getStringFromMap(serverExtra, GDTATRequestInfo.getPlacementIdKey());
        zoomOut = ATInitMediation.getIntFromMap(serverExtra, KsAdHelper.getZoomOutAdKey(), 0) == 1;
        GDTATInitManager.getInstance().initSDK(context, serverExtra, new GDTATSplashInitCallback(this, serverExtra, context, localExtra, context));
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        isBiddingRequest = true;
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }

    @Override
    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBidRequestInfoListener listener) {
        GDTATInitManager.getInstance().getBidRequestInfo(context, serverExtra, localExtra, listener);
    }

    @Override
    public boolean isAdReady() {
        return splashAD != null && loaded;
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        if (splashAD != null) {
            loaded = false;
            this.container = container;
            splashAD.showAd(container);
        }
    }

    @Override
    public CustomSplashEyeAd getSplashEyeAd() {
        return splashEyeAd;
    }

    @Override
    public void destory() {
        splashAD = null;
        container = null;
        splashEyeAd = null;
    }

    @Override
    public String getNetworkName() {
        return GDTATInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return SdkBridgeUtils.getNetworkVersion(GDTATInitManager.getInstance());
    }
}
