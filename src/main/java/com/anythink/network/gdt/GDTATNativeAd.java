/*
 * One self-rendered native ad (NativeUnifiedADData) as the mediation SDK's CustomNativeAd. The
 * constructor copies the ad's texts, images, video length and app details. prepare binds the ad to
 * the host's view: GDTATNativeEventListener takes its exposure and clicks, GDTATNativeConfirmListener its download
 * confirms and, for a video ad, GDTATNativeMediaListener the video played in the view getAdMediaView gave.
 */
package com.anythink.network.gdt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.Collections;
import java.util.List;

public class GDTATNativeAd extends CustomNativeAd {
    /**
     * The SDK's pattern type of a video ad.
     */
    private static final int PATTERN_VIDEO = 2;

    NativeUnifiedADData nativeAdData;
    /**
     * The view of the last click, kept for the download confirm that may follow it.
     */
    View clickView;
    final Context context;
    final boolean videoMuted;
    final boolean detailPageMuted;
    MediaView mediaView;

    /**
     * videoMuted and detailPageMuted are 1 to mute the video in the view and on the detail page;
     * maxVideoDuration is the longest video (seconds) the load asked for.
     */
    public GDTATNativeAd(Context context, NativeUnifiedADData data, int videoMuted, int detailPageMuted, int maxVideoDuration) {
        this.context = context;
        this.nativeAdData = data;
        this.videoMuted = videoMuted == 1;
        this.detailPageMuted = detailPageMuted == 1;
        setTitle(AdApiHelper.getGdtTitle(data));
        setDescriptionText(SdkBridgeUtils.getDesc(data));
        setIconImageUrl(SdkCallAdapter.getIconUrl(data));
        setCallToActionText(AdApiBridge.getCTAText(data));
        List<String> images = KsAdHelper.getImgList(data);
        setImageUrlList(images);
        if (images != null && !images.isEmpty()) {
            setMainImageUrl(images.get(0));
        }
        setMainImageWidth(SdkCallAdapter.getPictureWidth(data));
        setMainImageHeight(SdkCallAdapter.getPictureHeight(data));
        setVideoDuration(SdkCallAdapter.getVideoDuration(data));
        NativeUnifiedADAppMiitInfo appInfo = SdkBridgeUtils.getAppMiitInfo(data);
        if (appInfo != null) {
            setAdAppInfo(new GDTATDownloadAppInfo(appInfo));
        }
    }

    @Override
    public View getAdMediaView(Object... objects) {
        if (KsAdHelper.getAdPatternType(nativeAdData) != PATTERN_VIDEO) {
            return null;
        }
        if (mediaView == null) {
            mediaView = new MediaView(context);
        }
        return mediaView;
    }

    @Override
    public void prepare(View view, ATNativePrepareInfo prepareInfo) {
        KuaishouAdapterHelper.setNativeAdEventListener(nativeAdData, new GDTATNativeEventListener(this, nativeAdData));
        nativeAdData.setDownloadConfirmListener(new GDTATNativeConfirmListener(this));
        // The SDK marks the ad in a container of its own, put into the host's view.
        NativeAdContainer container = new NativeAdContainer(context);
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        List<View> clickViews = prepareInfo == null ? null : prepareInfo.getClickViewList();
        if (clickViews == null || clickViews.isEmpty()) {
            clickViews = Collections.singletonList(view);
        }
        AdApiHelper.bindNativeAd(nativeAdData, context, container, null, clickViews, null);
        if (mediaView != null) {
            KuaishouAdapterHelper.setVideoMute(nativeAdData, videoMuted);
            VideoOption option = SdkBridgeUtils.buildVideoOption(KuaishouAdapterHelper.setDetailPageMuted(new VideoOption.Builder(), detailPageMuted));
            AdApiHelper.bindMedia(nativeAdData, mediaView, option, new GDTATNativeMediaListener(this));
        }
    }

    @Override
    public void setVideoMute(boolean isMute) {
        KuaishouAdapterHelper.setVideoMute(nativeAdData, isMute);
    }
}
