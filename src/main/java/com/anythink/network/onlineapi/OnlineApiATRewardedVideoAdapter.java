/*
 * Rewarded-video adapter over the mediation SDK's own ad engine. loadCustomNetworkAd builds the ad
 * (rewardedVideoAd) from the unit config in serverExtra and loads it with OnlineApiRewardedVideoLoadCallback,
 * which stores the ad's network info (networkInfo); show gives the ad the listener of showListener and shows
 * it over the activity.
 */
package com.anythink.network.onlineapi;

import android.app.Activity;
import android.content.Context;

import com.anythink.basead.d.b_2;
import com.anythink.basead.d.f;
import com.anythink.basead.e.a;
import com.anythink.basead.e.g;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.common.e.j;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;

import java.util.Map;

/**
 * Each instance holds at most one ad at a time. show and isAdReady do nothing or report false
 * until loadCustomNetworkAd has assigned rewardedVideoAd.
 */
public class OnlineApiATRewardedVideoAdapter extends CustomRewardVideoAdapter {

    String placementId;
    /**
     * This is null before the first load and again after destory. isAdReady, show and destory each
     * check it, and loadCustomNetworkAd overwrites it.
     */
    f rewardedVideoAd;
    /** Network info of the loaded ad; set by OnlineApiRewardedVideoLoadCallback. */
    Map<String, Object> networkInfo;

    /**
     * This gives static code access to the inherited mLoadListener. It returns the value current
     * at call time, which may be null.
     */
    public static ATCustomLoadListener loadListenerOf(OnlineApiATRewardedVideoAdapter adapter) {
        return adapter.mLoadListener;
    }

    /**
     * Passes a shown rewarded video's events to the adapter's event listener (AdxATRewardedVideoAdapter
     * shows through it too).
     */
    public static g showListener(CustomRewardVideoAdapter adapter) {
        // A new listener is made on each call and captures adapter. Every callback reads
        // adapter.mImpressListener when the event arrives, so an event that comes while that
        // listener is null is dropped.
        return new g() {
            // Impressions are not reported here. Only play start, reward, play end, click, close
            // and show failure reach mImpressListener.
            @Override
            public void onAdShow() {
            }

            @Override
            public void onVideoAdPlayStart() {
                if (adapter.mImpressListener != null) {
                    adapter.mImpressListener.onRewardedVideoAdPlayStart();
                }
            }

            @Override
            public void onRewarded() {
                if (adapter.mImpressListener != null) {
                    adapter.mImpressListener.onReward();
                }
            }

            @Override
            public void onVideoAdPlayEnd() {
                if (adapter.mImpressListener != null) {
                    adapter.mImpressListener.onRewardedVideoAdPlayEnd();
                }
            }

            @Override
            public void onAdClick(int clickArea) {
                // The click area goes to the tracking info's x before the listener check, so it is
                // recorded even when mImpressListener is null.
                adapter.getTrackingInfo().x(clickArea);
                if (adapter.mImpressListener != null) {
                    adapter.mImpressListener.onRewardedVideoAdPlayClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (adapter.mImpressListener != null) {
                    adapter.mImpressListener.onRewardedVideoAdClosed();
                }
            }

            @Override
            public void onShowFailed(com.anythink.basead.c.e error) {
                if (adapter.mImpressListener != null) {
                    // error.a() is passed first and error.b() second, the same order the splash
                    // and interstitial code uses for an error's code and message.
                    adapter.mImpressListener.onRewardedVideoAdPlayFailed(error.a(), error.b());
                }
            }

            @Override
            public void onDeeplinkCallback(boolean success) {
            }
        };
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // The unit config sits under the same key as OnlineApiATAdapter's.
        j config = (j) serverExtra.get(AdApiHelper.decode(OnlineApiATAdapter.getEncodedTable(), 27, 13, 2431));
        // Every load uses ONLINE_API_OFFER_REQUEST_TYPE, whatever the unit config holds.
        rewardedVideoAd = new f(context, b_2.a.ONLINE_API_OFFER_REQUEST_TYPE, config);
        // placementId comes from the offerId of d() right after construction, so
        // getNetworkPlacementId returns null before the first load.
        placementId = rewardedVideoAd.d().offerId;
        // networkInfo stays null until the load callback assigns it, so getNetworkInfoMap returns
        // null before then.
        rewardedVideoAd.a(new OnlineApiRewardedVideoLoadCallback(this));
    }

    @Override
    public boolean isAdReady() {
        // The null test short-circuits, so c() is never called on a missing ad, and a never-loaded
        // or destroyed adapter reports false.
        return rewardedVideoAd != null && rewardedVideoAd.c();
    }

    @Override
    public void show(Activity activity) {
        if (rewardedVideoAd != null) {
            // The listener is attached before a(activity), and each show installs a fresh one
            // bound to this adapter.
            rewardedVideoAd.a(showListener(this));
            rewardedVideoAd.a(activity);
        }
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        return networkInfo;
    }

    @Override
    public void destory() {
        if (rewardedVideoAd != null) {
            // The listener is cleared with a null a before b() runs, and the field is then nulled
            // so isAdReady and show treat the adapter as unloaded.
            rewardedVideoAd.a((a) null);
            rewardedVideoAd.b();
            rewardedVideoAd = null;
        }
    }

    @Override
    public String getNetworkName() {
        // This returns the same value as getNetworkSDKVersion.
        return AdApiHelper.getSdkVersion();
    }

    @Override
    public String getNetworkPlacementId() {
        // This is null until loadCustomNetworkAd has run.
        return placementId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return AdApiHelper.getSdkVersion();
    }
}
