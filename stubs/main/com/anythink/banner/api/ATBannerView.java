/*
 * Stand-in for the mediation SDK's (an ad service, not rebuilt here) banner view. A load answers
 * on the main looper: an empty placement id fails, any other puts a plain placeholder ad with a
 * close control into the view. The show is reported when the view turns visible with a loaded ad;
 * the close control reports the close.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATBannerView extends FrameLayout {

    static final long LOAD_MS = 500;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String placementId;
    private ATBannerListener listener;
    private boolean loading;
    private boolean loaded;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void loadAd() {
        loading = true;
        mainHandler.postDelayed(() -> {
            loading = false;
            if (placementId == null || placementId.isEmpty()) {
                listener.onBannerFailed(new AdError("4001", "placement id is empty", "", ""));
                return;
            }
            loaded = true;
            removeAllViews();
            TextView ad = new TextView(getContext());
            ad.setText("Banner ad");
            ad.setTextColor(Color.WHITE);
            ad.setBackgroundColor(Color.rgb(21, 101, 192));
            ad.setGravity(Gravity.CENTER);
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            Button close = new Button(getContext());
            close.setText("Close");
            close.setOnClickListener(v -> listener.onBannerClose(new ATAdInfo()));
            addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
            listener.onBannerLoaded();
            if (getVisibility() == VISIBLE) {
                listener.onBannerShow(new ATAdInfo());
            }
        }, LOAD_MS);
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, loaded);
    }

    @Override
    public void setVisibility(int visibility) {
        boolean turnsVisible = visibility == VISIBLE && getVisibility() != VISIBLE;
        super.setVisibility(visibility);
        if (turnsVisible && loaded) {
            listener.onBannerShow(new ATAdInfo());
        }
    }
}
