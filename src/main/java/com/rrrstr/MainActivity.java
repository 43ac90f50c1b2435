/*
 * The launcher activity: the Unity game runs in its view, calls its public methods to show ads,
 * and is answered through sendMessageToUnity.
 */
package com.rrrstr;

import android.os.Bundle;

import com.Common.ConstValue;
import com.Common.LogHelper;
import com.Lanvadex.BannerActivity;
import com.Lanvadex.InterstitialActivity;
import com.Lanvadex.RewardVideoActivity;
import com.Lanvadex.SplashActivity;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Extends the Unity player activity, so Unity's player and its view exist once super.onCreate
 * returns; the ad helpers below are built from that player and this activity.
 */
public class MainActivity extends UnityPlayerActivity {

    /**
     * These helpers are set only in onCreate, so a show method called before onCreate has run
     * would throw a NullPointerException.
     */
    private BannerActivity bannerActivity;
    private InterstitialActivity interstitialActivity;
    private RewardVideoActivity rewardVideoActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.getInstance().setDebug(ConstValue.IsDebug);
        // The splash helper is kept in no field; after construction nothing in this class calls it
        // again.
        new SplashActivity(this, mUnityPlayer);
        // Only the splash and banner helpers receive the Unity player; the interstitial and
        // rewarded helpers get just the activity.
        bannerActivity = new BannerActivity(this, mUnityPlayer);
        interstitialActivity = new InterstitialActivity(this);
        rewardVideoActivity = new RewardVideoActivity(this);
    }

    /**
     * Being static, it can be called without a reference to this activity; Unity delivers the
     * message to the named method on the named GameObject.
     */
    public static void sendMessageToUnity(String gameObject, String method, String message) {
        UnityPlayer.UnitySendMessage(gameObject, method, message);
    }

    public void showBannerAd(boolean show) {
        bannerActivity.showBannerAd(show);
    }

    public void showInterstitialAd() {
        interstitialActivity.showInterstitialAd();
    }

    /**
     * The data string is passed on unchanged; how it is read is up to RewardVideoActivity.
     */
    public void showRewardVideoAd(String data) {
        rewardVideoActivity.showRewardVideoAd(data);
    }
}
