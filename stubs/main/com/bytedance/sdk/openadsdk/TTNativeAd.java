/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): a native ad whose content
 * the app lays out itself. It gives plain placeholder content (title, description, icon, image
 * list of the size asked for, named in its address, modes, the app it promotes); registering the app's views shows it
 * (onAdShow on the main looper), and a click on a registered view reports the click and downloads
 * the app.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTNativeAd extends StandInAd {

    /** Plain size of the icon image, in pixels. */
    private static final int ICON_SIZE = 100;
    final int index;
    private final int imageMode;
    Activity downloadActivity;

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    TTNativeAd(AdSlot slot, int index, int imageMode) {
        super(slot);
        this.index = index;
        this.imageMode = imageMode;
    }

    public String getTitle() {
        return "Ad " + (index + 1);
    }

    public String getDescription() {
        return "Description of ad " + (index + 1);
    }

    public String getButtonText() {
        return "Open";
    }

    public String getSource() {
        return "Ad source";
    }

    public TTImage getIcon() {
        return new TTImage(ICON_SIZE, "");
    }

    public List<TTImage> getImageList() {
        return Collections.singletonList(new TTImage(slot.imgAcceptedHeight, "https://app.example/" + slot.codeId + "/image-" + slot.imgAcceptedWidth + "x" + slot.imgAcceptedHeight + ".png"));
    }

    public int getImageMode() {
        return imageMode;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_DOWNLOAD;
    }

    public int getAppSize() {
        return (int) APP_SIZE;
    }

    public int getAppCommentNum() {
        return 0;
    }

    public ComplianceInfo getComplianceInfo() {
        return new ComplianceInfo(appName(), "1.0", "Ad developer", "https://app.example/" + slot.codeId + "/privacy");
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return new TTAdDislike(activity);
    }

    public void setActivityForDownloadApp(Activity activity) {
        this.downloadActivity = activity;
    }

    /**
     * Shows the ad in the app's views: clicks on clickViews report onAdClicked, clicks on
     * creativeViews report onAdCreativeClick; onAdShow follows on the main looper.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
            AdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    listener.onAdClicked(v, this);
                    download();
                });
            }
        }
        if (creativeViews != null) {
            for (View view : creativeViews) {
                view.setOnClickListener(v -> {
                    listener.onAdCreativeClick(v, this);
                    download();
                });
            }
        }
        mainHandler.post(() -> {
            listener.onAdShow(this);
            onShown();
        });
    }

    /** Called once the ad has reported its show; a video ad plays here. */
    void onShown() {
    }
}
