/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): an ad that draws its own
 * view (native express and banner express). Its view is a plain placeholder of the size asked for,
 * with a close mark; render() reports render success on the main looper (a render failure, code
 * 4002, when the slot asks for no width: neither an express view width nor an image width), the
 * rendered view reports its show once it is on screen (attached to a window), a click on the view
 * reports the click and downloads the ad's app, and the close mark opens the dislike dialog when a
 * dislike callback is set.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTNativeExpressAd extends StandInAd {

    private static final int ERROR_RENDER_NO_WIDTH = 4002;
    private static final String RENDER_FAIL_MESSAGE = "no width to render at";
    private final FrameLayout view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike dislike;
    private boolean rendered;
    int slideIntervalTime;
    boolean canInterruptVideoPlay;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        super(slot);
        view = new FrameLayout(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(toPx(context, slot.expressViewAcceptedWidth),
                toPx(context, slot.expressViewAcceptedHeight)));
        TextView body = placeholder(context, "Ad", Color.rgb(0, 121, 107));
        body.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(view, getInteractionType());
            }
            download();
        });
        view.addView(body, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = placeholder(context, "X", Color.DKGRAY);
        close.setOnClickListener(v -> {
            if (dislike != null) {
                dislike.showDislikeDialog();
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                reportShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        mainHandler.post(() -> {
            if (slot.expressViewAcceptedWidth <= 0 && slot.imgAcceptedWidth <= 0) {
                if (listener != null) {
                    listener.onRenderFail(view, RENDER_FAIL_MESSAGE, ERROR_RENDER_NO_WIDTH);
                }
                return;
            }
            rendered = true;
            if (listener != null) {
                listener.onRenderSuccess(view, slot.expressViewAcceptedWidth, slot.expressViewAcceptedHeight);
            }
            if (view.isAttachedToWindow()) {
                reportShow();
            }
        });
    }

    /** A rendered view on screen reports its show on the main looper. */
    private void reportShow() {
        if (!rendered) {
            return;
        }
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onAdShow(view, getInteractionType());
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = new TTAdDislike(activity);
        dislike.setDislikeInteractionCallback(callback);
    }

    public void setSlideIntervalTime(int intervalTime) {
        this.slideIntervalTime = intervalTime;
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        this.canInterruptVideoPlay = canInterrupt;
    }

    public int getImageMode() {
        return IMAGE_MODE_LARGE;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_DOWNLOAD;
    }

    /** Takes the view off the screen; the ad reports nothing more. */
    public void destroy() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        listener = null;
    }
}
