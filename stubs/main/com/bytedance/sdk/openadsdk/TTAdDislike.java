/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the "not interested"
 * dialog of an ad. It is a plain list dialog over the activity; picking a reason reports
 * onSelected, backing out reports onCancel.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;

public class TTAdDislike {

    private static final String[] REASONS = {"Not interested", "Seen too often"};
    private final Activity activity;
    private DislikeInteractionCallback callback;
    private AlertDialog dialog;

    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    TTAdDislike(Activity activity) {
        this.activity = activity;
    }

    public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
        this.callback = callback;
    }

    public void showDislikeDialog() {
        dialog = new AlertDialog.Builder(activity)
                .setItems(REASONS, (d, which) -> {
                    if (callback != null) {
                        callback.onSelected(which, REASONS[which], false);
                    }
                })
                .setOnCancelListener(d -> {
                    if (callback != null) {
                        callback.onCancel();
                    }
                })
                .create();
        dialog.show();
        if (callback != null) {
            callback.onShow();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
