/*
 * Banner adapter of the GDT network. loadCustomNetworkAd reads the slot (under the key of
 * GDTATRequestInfo) and the refresh interval in seconds ("refresh_time", 0 for none) from
 * serverExtras (and an app's download-confirm listener from localExtras), starts the SDK through
 * GDTATInitManager, then loads a UnifiedBannerView whose events GDTATBannerListener forwards. The
 * view itself is the banner the host shows. startBiddingRequest loads the same way with the
 * bidding flag set; getBidRequestInfo gives the server-side bid request.
 */
package com.anythink.network.gdt;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.banner.unitgroup.api.CustomBannerEventListener;
import com.anythink.core.api.ATBidRequestInfoListener;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.compliance.DownloadConfirmListener;

import java.util.Map;

public class GDTATBannerAdapter extends CustomBannerAdapter {
    /**
     * True when the app gave a download-confirm listener, which is then bound to the loaded view.
     */
    boolean adLoaded;
    /**
     * Set by the bidding entry: the loaded banner is reported as a bid.
     */
    boolean adExposed;
    UnifiedBannerView bannerView;
    DownloadConfirmListener downloadConfirmListener;
    String slotId;

    static CustomBannerEventListener bannerListener(GDTATBannerAdapter adapter) {
        return adapter.mImpressionEventListener;
    }

    static ATCustomLoadListener loadListener(GDTATBannerAdapter adapter) {
        return adapter.mLoadListener;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        slotId = ATInitMediation.getStringFromMap(serverExtra, GDTATRequestInfo.getPlacementIdKey());
        Object confirmListener = localExtra == null ? null : localExtra.get("download_confirm_listener");
        if (confirmListener instanceof DownloadConfirmListener) {
            downloadConfirmListener = (DownloadConfirmListener) confirmListener;
            adLoaded = true;
        }
        GDTATInitManager.getInstance().initSDK(context, serverExtra, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                bannerView = new UnifiedBannerView((Activity) context, slotId, new GDTATBannerListener(GDTATBannerAdapter.this));
                SdkBridgeUtils.setBannerRefresh(bannerView, ATInitMediation.getIntFromMap(serverExtra, "refresh_time", 0));
                SdkCallAdapter.loadBanner(bannerView);
            }

            @Override
            public void onFail(String msg) {
                notifyATLoadFail(AdApiHelper.getDefaultCode(), msg);
            }
        });
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        adExposed = true;
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }

    @Override
    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBidRequestInfoListener listener) {
        GDTATInitManager.getInstance().getBidRequestInfo(context, serverExtra, localExtra, listener);
    }

    @Override
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public void destory() {
        if (bannerView != null) {
            AdApiHelper.destroyBanner(bannerView);
            bannerView = null;
        }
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
