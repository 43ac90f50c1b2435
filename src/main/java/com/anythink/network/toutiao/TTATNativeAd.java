/*
 * A native ad the app lays out itself (feed, draw, native). It takes its texts and images from the
 * SDK ad; prepare registers the app's click views with the SDK (TTATNativeAd$3 reports show and
 * clicks), a feed ad's video events come through TTATNativeAd$1, and a close view given in the
 * prepare info opens the dislike dialog (TTATNativeAd$4) when the ad is in an Activity. The app
 * download a click starts is reported to the ad's download listener.
 */
package com.anythink.network.toutiao;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.china.api.CustomAdapterDownloadListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.network.ks.KsAdHelper;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

public class TTATNativeAd extends CustomNativeAd {

    TTNativeAd nativeAd;
    /** The video position in seconds. */
    double videoProgress;
    boolean downloadStarted;

    public TTATNativeAd(Context context, String placementId, TTNativeAd ad, boolean canInterruptVideoPlay, Bitmap pauseIcon, int pauseIconSize) {
        this.nativeAd = ad;
        setAdData(canInterruptVideoPlay, pauseIcon, pauseIconSize);
    }

    public void setAdData(boolean canInterruptVideoPlay, Bitmap pauseIcon, int pauseIconSize) {
        setTitle(nativeAd.getTitle());
        setDescriptionText(nativeAd.getDescription());
        setCallToActionText(nativeAd.getButtonText());
        setAdFrom(nativeAd.getSource());
        setNativeInteractionType(nativeAd.getInteractionType());
        if (nativeAd.getIcon() != null) {
            setIconImageUrl(nativeAd.getIcon().getImageUrl());
        }
        List<TTImage> images = nativeAd.getImageList();
        if (images != null && !images.isEmpty()) {
            List<String> urls = new ArrayList<>();
            for (TTImage image : images) {
                urls.add(image.getImageUrl());
            }
            setImageUrlList(urls);
            setMainImageUrl(urls.get(0));
        }
        if (nativeAd.getComplianceInfo() != null) {
            setAdAppInfo(new TTATDownloadAppInfo(nativeAd.getComplianceInfo()));
        }
        if (nativeAd instanceof TTFeedAd) {
            ((TTFeedAd) nativeAd).setVideoAdListener(new TTATNativeAd$1(this));
        }
        if (nativeAd instanceof TTDrawFeedAd) {
            ((TTDrawFeedAd) nativeAd).setCanInterruptVideoPlay(canInterruptVideoPlay);
            if (pauseIcon != null) {
                ((TTDrawFeedAd) nativeAd).setPauseIcon(pauseIcon, pauseIconSize);
            }
        }
    }

    @Override
    public void prepare(View view, ATNativePrepareInfo prepareInfo) {
        List<View> clickViews = prepareInfo == null ? null : prepareInfo.getClickViewList();
        if (clickViews == null || clickViews.isEmpty()) {
            clickViews = new ArrayList<>();
            clickViews.add(view);
        }
        if (view.getContext() instanceof Activity) {
            Activity activity = (Activity) view.getContext();
            nativeAd.setActivityForDownloadApp(activity);
            if (prepareInfo != null && prepareInfo.getCloseView() != null) {
                prepareInfo.getCloseView().setOnClickListener(new TTATNativeAd$4(this, activity));
            }
        }
        KsAdHelper.setDownloadListener(nativeAd, new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The first active callback reports the start, later ones report progress.
                boolean started = downloadStarted;
                downloadStarted = true;
                if (downloadListener() != null && started) {
                    downloadListener().onDownloadUpdate(totalBytes, currBytes, fileName, appName);
                } else if (downloadListener() != null) {
                    downloadListener().onDownloadStart(totalBytes, currBytes, fileName, appName);
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (downloadListener() != null) {
                    downloadListener().onDownloadPause(totalBytes, currBytes, fileName, appName);
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (downloadListener() != null) {
                    downloadListener().onDownloadFail(totalBytes, currBytes, fileName, appName);
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (downloadListener() != null) {
                    downloadListener().onDownloadFinish(totalBytes, fileName, appName);
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (downloadListener() != null) {
                    downloadListener().onInstalled(fileName, appName);
                }
            }
        });
        nativeAd.registerViewForInteraction((ViewGroup) view, clickViews, null, new TTATNativeAd$3(this));
    }

    /** The download listener the ad was given, when it takes download events. */
    CustomAdapterDownloadListener downloadListener() {
        return mDownloadListener instanceof CustomAdapterDownloadListener ? (CustomAdapterDownloadListener) mDownloadListener : null;
    }
}
