/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): a splash ad. Its view is a
 * plain full-size placeholder with a skip mark. showSplashView puts it in a container and reports
 * the show on the main looper, then the close after AD_DURATION_MS (close type 2) unless the skip
 * mark closed it first (close type 1); a click on the view reports the click and downloads the
 * ad's app. The zoom-out ("click eye") view is the splash view itself, shrunk: startClickEye
 * reports it ready, showSplashClickEyeView moves the splash view into the container given (skip
 * mark and all, unless hideSkipButton hid it), and a click on it then reports the eye's click
 * (downloading the app), takes it off the screen and reports its close.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CSJSplashAd extends StandInAd {

    private static final int CLOSE_TYPE_SKIP = 1;
    private static final int CLOSE_TYPE_COUNT_DOWN_OVER = 2;
    /** Plain size of the zoom-out view, in dp: width, height. */
    private static final int[] CLICK_EYE_SIZE_DP = {100, 178};
    private final FrameLayout splashView;
    private final TextView skip;
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;
    private boolean closed;
    private boolean clickEye;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    CSJSplashAd(Context context, AdSlot slot) {
        super(slot);
        splashView = new FrameLayout(context);
        TextView body = placeholder(context, "Splash ad", Color.rgb(106, 27, 154));
        body.setOnClickListener(v -> {
            if (clickEye) {
                clickEye();
            } else if (listener != null) {
                listener.onSplashAdClick(this);
            }
            download();
        });
        splashView.addView(body, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        skip = placeholder(context, "Skip", Color.DKGRAY);
        skip.setOnClickListener(v -> close(CLOSE_TYPE_SKIP));
        splashView.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        this.clickEyeListener = listener;
    }

    public View getSplashView() {
        return splashView;
    }

    public void showSplashView(ViewGroup container) {
        if (splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        container.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
        });
        mainHandler.postDelayed(() -> close(CLOSE_TYPE_COUNT_DOWN_OVER), AD_DURATION_MS);
    }

    private void close(int closeType) {
        if (closed) {
            return;
        }
        closed = true;
        if (listener != null) {
            listener.onSplashAdClose(this, closeType);
        }
    }

    public void hideSkipButton() {
        skip.setVisibility(View.GONE);
    }

    public int[] getSplashClickEyeSizeToDp() {
        return CLICK_EYE_SIZE_DP.clone();
    }

    public void startClickEye() {
        mainHandler.post(() -> {
            if (clickEyeListener != null) {
                clickEyeListener.onSplashClickEyeReadyToShow(this);
            }
        });
    }

    public void showSplashClickEyeView(ViewGroup container) {
        if (splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        clickEye = true;
        container.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void clickEye() {
        ((ViewGroup) splashView.getParent()).removeView(splashView);
        if (clickEyeListener != null) {
            clickEyeListener.onSplashClickEyeClick();
            clickEyeListener.onSplashClickEyeClose();
        }
    }
}
