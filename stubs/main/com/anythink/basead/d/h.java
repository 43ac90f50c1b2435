/*
 * Stand-in for the mediation SDK's own ad engine (an ad service, not rebuilt here): a loaded
 * native ad. a(w, h) sets its size; b() is its title; c() its placeholder view (show reported when
 * attached to a window, click when pressed, to the listener set with a(listener)).
 */
package com.anythink.basead.d;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.common.e.i;

public class h {

    private final Context context;
    private final i offer;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private com.anythink.basead.e.a eventListener;

    h(Context context, i offer) {
        this.context = context;
        this.offer = offer;
    }

    public void a(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void a(com.anythink.basead.e.a listener) {
        eventListener = listener;
    }

    public String b() {
        return "Native ad " + offer.offerId;
    }

    public View c() {
        TextView view = b_2.placeholder(context, b(), Color.rgb(0, 105, 92), v -> {
            if (eventListener != null) {
                eventListener.onAdClick(b_2.CLICK_AREA);
            }
        });
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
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
        return view;
    }
}
