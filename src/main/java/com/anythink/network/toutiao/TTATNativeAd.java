/*
 * A native ad the app lays out itself (feed, draw, native). It takes its texts and images from the
 * SDK ad; prepare registers the app's click views with the SDK (TTATNativeInteractionListener reports show and
 * clicks), a feed ad's video events come through TTATNativeVideoListener, and a close view given in the
 * prepare info opens the dislike dialog (TTATNativeDislikeClickListener) when the ad is in an Activity. The app
 * download a click starts is reported to the ad's download listener. A video ad's media view is the
 * app's own player of the ad's video, which reports how the video goes to the SDK: it starts by
 * itself once on screen, a tap pauses or plays it, and leaving the screen before the end breaks it.
 */
package com.anythink.network.toutiao;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.anythink.china.api.CustomAdapterDownloadListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

public class TTATNativeAd extends CustomNativeAd {

    /** The SDK's image mode of an ad whose creative is a video. */
    static final int IMAGE_MODE_VIDEO = 5;

    final Context context;
    /**
     * The SDK ad that supplies every text, image and video and receives the view registration; the
     * other members read it.
     */
    TTNativeAd nativeAd;
    /** The video position in seconds. */
    double videoProgress;
    /**
     * This turns true on the first active-download callback and decides between start and update
     * reports.
     */
    boolean downloadStarted;

    public TTATNativeAd(Context context, String placementId, TTNativeAd ad, boolean canInterruptVideoPlay, Bitmap pauseIcon, int pauseIconSize) {
        this.context = context;
        this.nativeAd = ad;
        // The ad is stored before this call, because setAdData reads nativeAd to fill in the texts
        // and images.
        AdApiHelper.setAdData(this, canInterruptVideoPlay, pauseIcon, pauseIconSize);
    }

    public void setAdData(boolean canInterruptVideoPlay, Bitmap pauseIcon, int pauseIconSize) {
        setTitle(AdApiHelper.getTtTitle(nativeAd));
        setDescriptionText(SdkBridgeUtils.getNativeDescription(nativeAd));
        setCallToActionText(AdApiBridge.getButtonText(nativeAd));
        setAdFrom(AdApiHelper.getTtSource(nativeAd));
        setNativeInteractionType(KsAdHelper.getInteractionType(nativeAd));
        // The icon URL is set only when the SDK ad has an icon, so the base class keeps its own
        // value otherwise.
        if (SdkCallAdapter.getIcon(nativeAd) != null) {
            setIconImageUrl(SdkCallAdapter.getImageUrl(SdkCallAdapter.getIcon(nativeAd)));
        }
        List<TTImage> images = AdApiBridge.getImageList(nativeAd);
        // A null or empty list leaves the image fields unset. With three images, the URL list
        // holds three entries in the SDK's order, and the main image and its height come from the
        // first.
        if (images != null && !images.isEmpty()) {
            List<String> urls = new ArrayList<>();
            for (TTImage image : images) {
                urls.add(SdkCallAdapter.getImageUrl(image));
            }
            setImageUrlList(urls);
            setMainImageUrl(urls.get(0));
            setMainImageHeight(AdApiBridge.getHeight(images.get(0)));
        }
        // App info is attached only when compliance info exists, and the app size is read straight
        // from the SDK ad.
        if (KsAdHelper.getComplianceInfo(nativeAd) != null) {
            setAdAppInfo(new TTATDownloadAppInfo(KsAdHelper.getComplianceInfo(nativeAd), nativeAd.getAppSize()));
        }
        // A feed ad reports its video events through TTATNativeVideoListener.
        if (nativeAd instanceof TTFeedAd) {
            AdApiHelper.setVideoAdListener(nativeAd, new TTATNativeVideoListener(this));
        }
        // A draw ad takes the interrupt flag, and takes the pause icon only when a bitmap was
        // given, at the given size.
        if (nativeAd instanceof TTDrawFeedAd) {
            KsAdHelper.setCanInterruptVideoPlay(nativeAd, canInterruptVideoPlay);
            if (pauseIcon != null) {
                KuaishouAdapterHelper.setPauseIcon(nativeAd, pauseIcon, pauseIconSize);
            }
        }
    }

    @Override
    public void prepare(View view, ATNativePrepareInfo prepareInfo) {
        // If prepareInfo is null or its click list is null or empty, the whole ad view becomes the
        // only click view.
        List<View> clickViews = prepareInfo == null ? null : prepareInfo.getClickViewList();
        if (clickViews == null || clickViews.isEmpty()) {
            clickViews = new ArrayList<>();
            clickViews.add(view);
        }
        // Both the download Activity and the dislike close view need an Activity context; with any
        // other context both steps are skipped.
        if (view.getContext() instanceof Activity) {
            Activity activity = (Activity) view.getContext();
            KsAdHelper.setActivityForDownloadApp(nativeAd, activity);
            if (prepareInfo != null && prepareInfo.getCloseView() != null) {
                prepareInfo.getCloseView().setOnClickListener(new TTATNativeDislikeClickListener(this, activity));
            }
        }
        // A new SDK download listener is set on every prepare. Each callback is forwarded only
        // when downloadListener() finds a listener that takes download events.
        KsAdHelper.setDownloadListener(nativeAd, new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The first active callback reports the start, later ones report progress.
                boolean started = downloadStarted;
                downloadStarted = true;
                // The flag is set even when no listener is present, so a listener attached after
                // the first callback only ever receives updates. For example, three active
                // callbacks with a listener give start, update, update.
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
        // The ad view must be a ViewGroup, or this cast throws. No separate creative views are
        // passed, only the click views.
        nativeAd.registerViewForInteraction((ViewGroup) view, clickViews, null, new TTATNativeInteractionListener(this));
    }

    /** A video ad's view: the app's own player of the video, which reports to the SDK. */
    @Override
    public View getAdMediaView(Object... objects) {
        // Only ads in video image mode get a player. A draw ad is tested before the feed test and
        // takes its video from AdApiHelper; any other ad type gets no video.
        final TTFeedAd.CustomizeVideo video = AdApiHelper.getImageMode(nativeAd) != IMAGE_MODE_VIDEO ? null
                : nativeAd instanceof TTDrawFeedAd ? AdApiHelper.getCustomVideo(nativeAd)
                : nativeAd instanceof TTFeedAd ? KuaishouAdapterHelper.getCustomVideo(nativeAd) : null;
        // Without a customizable video, no media view is returned.
        if (video == null) {
            return null;
        }
        return new VideoView(context) {
            // The auto start sets started; the error and detach handlers use it to choose their
            // reports.
            boolean started;
            boolean completed;

            {
                setVideoPath(video.getVideoUrl());
                setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        // completed is set before the finish report, so a later detach does not
                        // also report a break.
                        completed = true;
                        video.reportVideoFinish();
                    }
                });
                setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer player, int what, int extra) {
                        // An error before the auto start is reported as a start failure, and one
                        // after it as a playback error at the current position.
                        if (started) {
                            SdkCallAdapter.reportVideoError(video, getCurrentPosition(), what, extra);
                        } else {
                            SdkBridgeUtils.reportVideoStartError(video, what, extra);
                        }
                        // Returning true marks the error as handled, so VideoView does not also
                        // call the completion listener and report a finish.
                        return true;
                    }
                });
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap toggles playback and reports a pause with its position, or a
                        // start.
                        if (isPlaying()) {
                            pause();
                            KuaishouAdapterHelper.reportVideoPause(video, getCurrentPosition());
                        } else {
                            start();
                            SdkCallAdapter.reportVideoStart(video);
                        }
                    }
                });
            }

            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                // The start is posted so it runs after attachment. The started guard keeps a later
                // re-attach from restarting the video or reporting a second auto start.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (!started) {
                            started = true;
                            start();
                            SdkBridgeUtils.reportAutoStart(video);
                        }
                    }
                });
            }

            @Override
            protected void onDetachedFromWindow() {
                // A break is reported only when playback was auto-started and never finished. It
                // is reported before super so the position is read while the view is still
                // attached.
                if (started && !completed) {
                    AdApiBridge.reportVideoBreak(video, getCurrentPosition());
                }
                super.onDetachedFromWindow();
            }
        };
    }

    /** The download listener the ad was given, when it takes download events. */
    CustomAdapterDownloadListener downloadListener() {
        // Null is returned when there is no download listener or it does not take download events,
        // so each caller checks for null before every use.
        return mDownloadListener instanceof CustomAdapterDownloadListener ? (CustomAdapterDownloadListener) mDownloadListener : null;
    }
}
