/*
 * Splash adapter of the KS network. loadCustomNetworkAd reads the slot from serverExtras (under
 * KSATRequestInfo's key) and starts the SDK through KSATInitManager with KSATSplashAdapterInitCallback, which
 * either loads a native ad in this slot (mixed format type 0) or calls loadSplashAd to load a splash
 * into KSATSplashLoadListener. show puts the splash's view into the container; the listener below
 * forwards its events. startBiddingRequest loads the same way with the bidding flag set;
 * getBidRequestInfo hands the server-side bid request over to KSATInitManager.
 */
package com.anythink.network.ks;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATBidRequestInfoListener;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.util.Map;

public class KSATSplashAdapter extends CustomSplashAdapter {
    Context context;
    KsSplashScreenAd splashAd;
    /**
     * Set by the bidding entry: the loaded ad is reported as a bid.
     */
    boolean flag;
    String slotId;

    static ATCustomLoadListener getListener(KSATSplashAdapter adapter) {
        return adapter.mLoadListener;
    }

    /**
     * Starts the splash load once the SDK runs.
     */
    static void loadSplashAd(KSATSplashAdapter adapter) {
        KsScene scene = OnlineApiHelper.buildScene(new KsScene.Builder(KSATInitManager.posIdOf(adapter.slotId)));
        SdkCallAdapter.loadSplashScreenAd(KuaishouAdapterHelper.getKsLoadManager(), scene, new KSATSplashLoadListener(adapter));
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        this.context = context;
        slotId = ATInitMediation.getStringFromMap(serverExtra, KSATRequestInfo.slotIdKey());
        KSATInitManager.getInstance().initSDK(context, serverExtra, new KSATSplashAdapterInitCallback(this, serverExtra, localExtra));
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        flag = true;
        SdkCallAdapter.loadSplashNetworkAd(this, context, serverExtra, localExtra);
        return true;
    }

    @Override
    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBidRequestInfoListener listener) {
        KSATInitManager.getInstance().getBidRequestInfo(context, serverExtra, localExtra, listener);
    }

    @Override
    public boolean isAdReady() {
        return splashAd != null && SdkCallAdapter.isAdEnable(splashAd);
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        if (splashAd == null) {
            return;
        }
        View view = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (mImpressListener != null) {
                    mImpressListener.onSplashAdClicked();
                }
            }

            @Override
            public void onAdShowStart() {
                if (mImpressListener != null) {
                    mImpressListener.onSplashAdShow();
                }
            }

            @Override
            public void onAdShowEnd() {
                if (mImpressListener != null) {
                    mImpressListener.onSplashAdDismiss();
                }
            }
        });
        container.removeAllViews();
        container.addView(view);
    }

    @Override
    public void destory() {
        splashAd = null;
        context = null;
    }

    @Override
    public String getNetworkName() {
        return KSATInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return KSATInitManager.getInstance().getNetworkVersion();
    }
}
