/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): a native ad. Its texts,
 * urls and sizes are plain values built from the request. An ad whose index in the load plus the
 * request's position id is even is video material (type 1) that opens an app download (interaction
 * type 1); the others are a single image (type 2) that open a page (interaction type 2), so an odd
 * position id gives an image ad first. registerViewForInteraction reports the show and makes a
 * click on each registered view report a click; the video view reports video start, then video
 * end SHOW_TIME_MS later. The first click on a download ad downloads its app (named as the ad, of
 * APP_SIZE bytes), telling the download listener on the main looper the start, the progress, the
 * finish and the install. The dislike callback is only kept.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KsNativeAd extends KsAd {

    static final int MATERIAL_VIDEO = 1;
    static final int MATERIAL_SINGLE_IMAGE = 2;
    static final int VIDEO_DURATION_SECONDS = 15;
    static final long APP_SIZE = 8 * 1024 * 1024;

    private AdInteractionListener interactionListener;
    private VideoPlayListener videoPlayListener;
    private DislikeInfoCallback dislikeInfoCallback;
    private KsAppDownloadListener downloadListener;
    private boolean downloaded;
    private List<View> clickViews = Collections.emptyList();

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        void onDislikeClicked();
    }

    public interface DislikeInfoCallback {
        void onDislikeAdClicked(int reason, String... reasons);

        void onDislikeSelected(int reason);
    }

    public interface VideoPlayListener {
        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);
    }

    KsNativeAd(KsScene scene, int index) {
        super(scene, index);
    }

    private boolean isVideo() {
        return (scene.posId + index) % 2 == 0;
    }

    public int getMaterialType() {
        return isVideo() ? MATERIAL_VIDEO : MATERIAL_SINGLE_IMAGE;
    }

    public int getInteractionType() {
        return isVideo() ? 1 : 2;
    }

    public String getAppName() {
        return "Ad " + scene.posId + "-" + index;
    }

    public String getAdDescription() {
        return "Description of ad " + scene.posId + "-" + index;
    }

    public String getAdSource() {
        return "ad network";
    }

    public String getAdSourceLogoUrl(int style) {
        return url("logo-" + style + ".png");
    }

    public String getAppIconUrl() {
        return url("icon.png");
    }

    public String getActionDescription() {
        return getInteractionType() == 1 ? "Download" : "Open";
    }

    public float getAppScore() {
        return 4.5f;
    }

    public String getAppPackageName() {
        return "ad.app" + scene.posId;
    }

    public String getAppVersion() {
        return "1.0";
    }

    public String getCorporationName() {
        return "Publisher " + scene.posId;
    }

    public String getAppPrivacyUrl() {
        return url("privacy.html");
    }

    public String getAppPermissionInfoUrl() {
        return url("permissions.html");
    }

    public String getAppDownloadCount() {
        return "1000";
    }

    public List<KsImage> getImageList() {
        List<KsImage> images = new ArrayList<>();
        images.add(new KsImage(url(isVideo() ? "cover.png" : "image.png"), width(), height()));
        return images;
    }

    public String getVideoUrl() {
        return isVideo() ? url("video.mp4") : null;
    }

    public int getVideoWidth() {
        return isVideo() ? width() : 0;
    }

    public int getVideoHeight() {
        return isVideo() ? height() : 0;
    }

    public int getVideoDuration() {
        return isVideo() ? VIDEO_DURATION_SECONDS : 0;
    }

    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        if (!isVideo()) {
            return null;
        }
        boolean sound = config == null || config.videoSoundEnable;
        View view = placeholder(context, sound ? "video" : "video (muted)", Color.DKGRAY);
        post(() -> {
            if (videoPlayListener != null) {
                videoPlayListener.onVideoPlayStart();
            }
        });
        postLater(() -> {
            if (videoPlayListener != null) {
                videoPlayListener.onVideoPlayEnd();
            }
        });
        return view;
    }

    /** A null container undoes an earlier registration. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View view : this.clickViews) {
            view.setOnClickListener(null);
        }
        this.clickViews = Collections.emptyList();
        this.interactionListener = listener;
        if (container == null) {
            return;
        }
        if (clickViews != null) {
            this.clickViews = new ArrayList<>(clickViews);
            for (View view : this.clickViews) {
                view.setOnClickListener(v -> {
                    if (interactionListener != null) {
                        interactionListener.onAdClicked(v, this);
                    }
                    if (getInteractionType() == 1) {
                        download();
                    }
                });
            }
        }
        shown = true;
        post(() -> {
            if (interactionListener != null) {
                interactionListener.onAdShow(this);
            }
        });
    }

    /** Downloads the ad's app once, reported to the download listener as it goes. */
    private void download() {
        if (downloaded) {
            return;
        }
        downloaded = true;
        String fileName = getAppPackageName() + ".apk";
        post(() -> {
            if (downloadListener != null) {
                downloadListener.onDownloadStarted(APP_SIZE, fileName, getAppName());
                downloadListener.onProgressUpdate(APP_SIZE, APP_SIZE / 2, fileName, getAppName());
                downloadListener.onDownloadFinished(APP_SIZE, fileName, getAppName());
                downloadListener.onInstalled(fileName, getAppName());
            }
        });
    }

    public void setVideoPlayListener(VideoPlayListener listener) {
        this.videoPlayListener = listener;
    }

    public void setDislikeInfoCallback(DislikeInfoCallback callback) {
        this.dislikeInfoCallback = callback;
    }

    public void setDownloadListener(KsAppDownloadListener listener) {
        this.downloadListener = listener;
    }
}
