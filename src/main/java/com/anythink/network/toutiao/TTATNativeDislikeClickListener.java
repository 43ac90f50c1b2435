/*
 * Click listener that, when its view is tapped, gets the TTNativeAd held by the enclosing
 * TTATNativeAd and opens that ad's dislike dialog for the stored Activity. The static accessors
 * return a field only when a helper's value passes its check, so any of them can return null.
 */
package com.anythink.network.toutiao;

import android.app.Activity;
import android.view.View;

import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeAd;

final class TTATNativeDislikeClickListener implements View.OnClickListener {
    final TTATNativeAd ad;
    final Activity activity;

    TTATNativeDislikeClickListener(TTATNativeAd ad, Activity activity) {
        this.ad = ad;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A null native ad leaves the click with no effect, and no dialog is built.
        TTNativeAd nativeAd = getNativeAd(getOuterAd(this));
        if (nativeAd != null) {
            // The native ad is looked up a second time here rather than reusing the value checked
            // above.
            TTAdDislike dislike = SdkCallAdapter.getDislikeDialog(getNativeAd(getOuterAd(this)), getActivity(this));
            // The callback is attached before the dialog is shown.
            KuaishouAdapterHelper.setDislikeInteractionCallback(dislike, new TTATNativeDislikeCallback(this));
            // Only show the dislike dialog when it is not already visible.
            if (!KuaishouAdapterHelper.isDislikeShowing(dislike)) {
                KuaishouAdapterHelper.showDislike(dislike);
            }
        }
    }

    // Yields null when the guard value is negative.
    public static Activity getActivity(Object listener) {
        return AdApiHelper.getCheckValue() >= 0 ? ((TTATNativeDislikeClickListener) listener).activity : null;
    }

    // Yields null when the guard value is negative.
    public static TTATNativeAd getOuterAd(Object listener) {
        return AdSlotBuilderUtil.getStateValue() >= 0 ? ((TTATNativeDislikeClickListener) listener).ad : null;
    }

    // Yields null when the guard value is not positive.
    public static TTNativeAd getNativeAd(Object outerAd) {
        return KuaishouAdapterHelper.getGuardValue() > 0 ? ((TTATNativeAd) outerAd).nativeAd : null;
    }
}
