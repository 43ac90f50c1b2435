/*
 * Wraps a single reward-video ad object that starts loading at construction. showRewardVideoAd
 * stores the caller's data string, then shows a cached ad or requests a new load. When the SDK
 * reports the reward, that stored string is forwarded to the game with an "@" prefix. A fresh load
 * is started as soon as playback begins, so the next ad loads while this one plays.
 */
package com.Lanvadex;

import android.app.Activity;

import com.Common.ConstValue;
import com.Common.LogHelper;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.rrrstr.MainActivity;

public class RewardVideoActivity {

    Activity contex;
    private String jsonVideoData;
    private ATRewardVideoAd mRewardVideoAd;
    //激励视频广告位ID
    private String rewardTopOnPlacementID = "b63c21dbcb6025";

    public RewardVideoActivity(Activity activity) {
        contex = activity;
        rewardAdInit();
    }

    private void rewardAdInit() {
        // The null guard keeps a single ad object and listener per instance; a repeated call would
        // only trigger another load.
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(contex, rewardTopOnPlacementID);
            mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    LogHelper.getInstance().DebugError(ConstValue.TAG, "onRewardedVideoAdLoaded");
                }

                @Override
                public void onRewardedVideoAdFailed(AdError adError) {
                    LogHelper.getInstance().DebugError(ConstValue.TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                    ConstValue.IsAd = true;
                    // Requesting the next ad at play start overlaps loading with playback instead
                    // of waiting for the close.
                    mRewardVideoAd.load();
                    LogHelper.getInstance().DebugError(ConstValue.TAG, "onRewardedVideoAdPlayStart");
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                    LogHelper.getInstance().DebugError(ConstValue.TAG, "onRewardedVideoAdPlayEnd");
                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                    LogHelper.getInstance().DebugError(ConstValue.TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                    LogHelper.getInstance().DebugError(ConstValue.TAG, "onRewardedVideoAdClosed");
                    ConstValue.IsAd = false;
                }

                @Override
                public void onReward(ATAdInfo atAdInfo) {
                    LogHelper.getInstance().DebugError(ConstValue.TAG, "onReward----" + jsonVideoData);
                    // Sends the data stored by the most recent showRewardVideoAd call, e.g. data
                    // {"id":3} arrives as @{"id":3}; if nothing was stored yet, jsonVideoData is
                    // null and the message is "@null".
                    MainActivity.sendMessageToUnity(ConstValue.UnityObjName, ConstValue.RewardMethodName, "@" + jsonVideoData);
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                    LogHelper.getInstance().DebugError(ConstValue.TAG, "onRewardedVideoAdPlayClicked");
                }
            });
        }
        mRewardVideoAd.load();
    }

    public void showRewardVideoAd(String data) {
        jsonVideoData = data;
        LogHelper.getInstance().DebugError(ConstValue.TAG, jsonVideoData);
        // When no ad is cached this call shows nothing and the stored data is not sent; the caller
        // must ask again after the new load completes.
        if (mRewardVideoAd.isAdReady()) {
            mRewardVideoAd.show(contex);
        } else {
            LogHelper.getInstance().DebugError(ConstValue.TAG, "reward ad is not ready!!");
            mRewardVideoAd.load();
        }
    }
}
