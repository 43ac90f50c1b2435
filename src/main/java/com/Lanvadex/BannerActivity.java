/*
 * Creates a banner ad view at construction, sizes it to the full screen width, pins it to the
 * bottom of the given FrameLayout and starts loading it, but leaves it hidden. Callers then toggle
 * it with showBannerAd, which switches visibility on the UI thread. Listener callbacks mostly log;
 * a show forwards the First_banner event name to the game side, and a close detaches the view from
 * its parent.
 */
package com.Lanvadex;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.Common.ConstValue;
import com.Common.EventEnum;
import com.Common.LogHelper;
import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.rrrstr.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class BannerActivity {

    Activity contex;
    FrameLayout parentLayout;
    ATBannerView mBannerView;
    private String bannerPlacementId = "b63c21dbd75f67";

    public BannerActivity(Activity activity, FrameLayout parentView) {
        contex = activity;
        parentLayout = parentView;
        BannerInit();
    }

    private void BannerInit() {
        //创建Banner实例
        mBannerView = new ATBannerView(contex);
        mBannerView.setPlacementId(bannerPlacementId);
        // Height follows a 6.4:1 width-to-height ratio: on a 1080-pixel-wide screen, 1080 / 6.4 =
        // 168.75, truncated by the int cast to 168 pixels.
        float DEFAULT_BANNER_WH_RATIO = 6.4F;
        int width = contex.getResources().getDisplayMetrics().widthPixels;
        int height = (int) ((float) width / DEFAULT_BANNER_WH_RATIO);
        //设置Banner宽高,并放置在页面底部
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.BOTTOM;
        mBannerView.setLayoutParams(layoutParams);
        parentLayout.addView(mBannerView, layoutParams);
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                LogHelper.getInstance().DebugError(ConstValue.TAG, "onBannerLoaded---" + mBannerView.checkAdStatus().toString());
            }

            @Override
            public void onBannerFailed(AdError adError) {
                LogHelper.getInstance().DebugError(ConstValue.TAG, "onBannerFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                LogHelper.getInstance().DebugError(ConstValue.TAG, "onBannerClicked");
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                LogHelper.getInstance().DebugError(ConstValue.TAG, "onBannerShow");
                // Runs on every onBannerShow callback, including later ones, so the receiver gets
                // "First_banner" each time the banner is shown.
                MainActivity.sendMessageToUnity(ConstValue.UnityObjName, ConstValue.FirstBannerShowMethodName, String.valueOf(EventEnum.First_banner));
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                // The null and parent checks make a repeated close, or a close after the view was
                // already detached, do nothing.
                if (mBannerView != null && mBannerView.getParent() != null) {
                    //从父容器中移除Banner
                    ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                }
                LogHelper.getInstance().DebugError(ConstValue.TAG, "onBannerClose");
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                LogHelper.getInstance().DebugError(ConstValue.TAG, "onBannerAutoRefreshed");
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                LogHelper.getInstance().DebugError(ConstValue.TAG, "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
            }
        });
        Map<String, Object> localExtra = new HashMap<>();
        mBannerView.setLocalExtra(localExtra);
        mBannerView.loadAd();
        // The ad loads while the view is GONE; nothing is visible until showBannerAd(true) is
        // called.
        showBannerAd(false);
    }

    public void showBannerAd(boolean isStart) {
        // View changes must happen on the UI thread; runOnUiThread runs the block at once when
        // already on it and otherwise queues it.
        contex.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isStart) {
                    mBannerView.setVisibility(View.VISIBLE);
                } else {
                    mBannerView.setVisibility(View.GONE);
                }
            }
        });
    }
}
