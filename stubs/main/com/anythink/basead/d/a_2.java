/*
 * Stand-in for the mediation SDK's own ad engine (an ad service, not rebuilt here): a banner ad.
 * After its load, a() gives the placeholder with a close control; the placeholder is as high as
 * the request's number (c_2, set with a(request)) when that is above 0, else as high as the view.
 * The show is reported when the view is attached to a window, the close when the control is
 * pressed.
 */
package com.anythink.basead.d;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.common.e.j;

public class a_2 extends b_2 {

    private c_2 request;

    public a_2(Context context, b_2.a requestType, j config) {
        super(context, requestType, config, "Banner ad", Color.rgb(21, 101, 192));
    }

    public void a(c_2 request) {
        this.request = request;
    }

    public View a() {
        return view;
    }

    @Override
    View build(TextView placeholder) {
        FrameLayout banner = new FrameLayout(context);
        int height = request != null && request.number > 0 ? request.number : ViewGroup.LayoutParams.MATCH_PARENT;
        banner.addView(placeholder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> {
            if (banner.getParent() != null) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }
            if (eventListener != null) {
                eventListener.onAdClosed();
            }
        });
        banner.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        banner.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (eventListener != null) {
                    eventListener.onAdShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return banner;
    }
}
