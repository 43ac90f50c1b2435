/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): a loaded native ad. The
 * network's ad fills its data through the setters; the host binds it to a view through
 * internalPrepare (or takes getAdMediaView), and hears its notify* calls through the
 * CustomNativeEventListener it gives there (events before that are dropped).
 */
package com.anythink.nativead.unitgroup.api;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdAppInfo;
import com.anythink.core.api.ATEventInterface;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.BaseAd;
import com.anythink.core.api.ErrorCode;
import com.anythink.nativead.api.ATNativePrepareInfo;

import java.util.List;
import java.util.UUID;

public class CustomNativeAd extends BaseAd {

    public String mAdSourceType;
    public ATEventInterface mDownloadListener;
    private CustomNativeEventListener eventListener;
    private final String showId = UUID.randomUUID().toString();
    private String title;
    private String iconImageUrl;
    private String adFrom;
    private Double starRating;
    private String descriptionText;
    private String adChoiceIconUrl;
    private int nativeInteractionType;
    private String mainImageUrl;
    private int mainImageWidth;
    private int mainImageHeight;
    private List<String> imageUrlList;
    private String callToActionText;
    private double videoDuration;
    private String videoUrl;
    private int videoWidth;
    private int videoHeight;
    private ATAdAppInfo adAppInfo;

    /** Host entry: sets the event listener and binds the ad to the view. */
    public final void internalPrepare(View view, ATNativePrepareInfo prepareInfo, CustomNativeEventListener listener) {
        eventListener = listener;
        prepare(view, prepareInfo);
    }

    public void prepare(View view, ATNativePrepareInfo prepareInfo) {
    }

    public void clear(View view) {
    }

    public void destroy() {
    }

    public View getAdMediaView(Object... objects) {
        return null;
    }

    public void setVideoMute(boolean isMute) {
    }

    public String getShowId() {
        return showId;
    }

    public void notifyAdImpression() {
        if (eventListener != null) {
            eventListener.onAdImpressed();
        }
    }

    public void notifyAdClicked() {
        if (eventListener != null) {
            eventListener.onAdClicked();
        }
    }

    public void notifyAdDislikeClick() {
        if (eventListener != null) {
            eventListener.onAdDislikeButtonClick();
        }
    }

    public void notifyAdVideoStart() {
        if (eventListener != null) {
            eventListener.onAdVideoStart();
        }
    }

    public void notifyAdVideoEnd() {
        if (eventListener != null) {
            eventListener.onAdVideoEnd();
        }
    }

    public void notifyAdVideoPlayProgress(int progress) {
        if (eventListener != null) {
            eventListener.onAdVideoProgress(progress);
        }
    }

    public void notifyAdVideoError(String code, String platformCode, String platformMsg) {
        if (eventListener != null) {
            eventListener.onAdVideoError(ErrorCode.getErrorCode(code, platformCode, platformMsg));
        }
    }

    public void notifyAdVideoVideoPlayFail(String code, String msg) {
        notifyAdVideoError(code, "", msg);
    }

    public void notifyDownloadConfirm(Context context, View clickView, ATNetworkConfirmInfo confirmInfo) {
        if (eventListener != null) {
            eventListener.onDownloadConfirm(context, clickView, confirmInfo);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public void setAdFrom(String adFrom) {
        this.adFrom = adFrom;
    }

    public void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setAdChoiceIconUrl(String adChoiceIconUrl) {
        this.adChoiceIconUrl = adChoiceIconUrl;
    }

    public void setNativeInteractionType(int nativeInteractionType) {
        this.nativeInteractionType = nativeInteractionType;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageWidth(int mainImageWidth) {
        this.mainImageWidth = mainImageWidth;
    }

    public void setMainImageHeight(int mainImageHeight) {
        this.mainImageHeight = mainImageHeight;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public void setCallToActionText(String callToActionText) {
        this.callToActionText = callToActionText;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    public void setVideoDuration(double videoDuration) {
        this.videoDuration = videoDuration;
    }

    public double getVideoDuration() {
        return videoDuration;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setAdAppInfo(ATAdAppInfo adAppInfo) {
        this.adAppInfo = adAppInfo;
    }

    public ATAdAppInfo getAdAppInfo() {
        return adAppInfo;
    }
}
