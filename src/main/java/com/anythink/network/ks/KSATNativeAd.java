/*
 * Adapts a KsNativeAd into the CustomNativeAd model. The constructor copies title, icon, images,
 * call-to-action, video and download data from the SDK ad into the inherited setters, and picks an
 * ad source type from the material type. prepare gathers click views, either from the prepare info
 * or by walking the given view tree, and registerInteraction routes SDK click, impression, dislike
 * and video callbacks to the inherited notify methods. For video material, registerInteraction
 * also builds a video view whose sound follows setVideoMute and places it in the FrameLayout that
 * getAdMediaView returns. Almost every field read and setter goes through a static accessor that
 * acts only when a helper's guardValue passes its comparison, so each step depends on those
 * values. The SDK's app download callbacks go on to the download listener (mDownloadListener).
 */
package com.anythink.network.ks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.anythink.china.api.CustomAdapterDownloadListener;
import com.anythink.core.api.ATAdAppInfo;
import com.anythink.core.api.ATEventInterface;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.ToutiaoHelper;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one SDK ad for its lifetime. isVideoAd is the caller's flag and only seeds the default
 * sound setting; the video path itself is chosen from the SDK material type.
 */
public class KSATNativeAd extends CustomNativeAd {

    // encoded source type values, decoded on use
    private static final short[] ENCODED_KEYS = {1851, 2219, 2122, 3118};

    /**
     * Every read goes through getKsNativeAd, which returns null when its guard fails, so the
     * helper calls below then receive null.
     */
    KsNativeAd ksNativeAd;
    boolean isVideoAd;
    /**
     * Set from the resolved caller context and cleared by destroy.
     */
    Context context;
    /**
     * Video view produced by the SDK in registerInteraction and null until then. collectClickViews
     * leaves it out of the click list, and unbindView treats it as a single view instead of
     * descending into its children.
     */
    View adView;
    /**
     * Created in the constructor and returned by getAdMediaView for material type 1.
     * registerInteraction adds adView to it only when adView has no parent.
     */
    FrameLayout videoContainer;

    /**
     * Read from the SDK through getVideoLength, which is separate from the getVideoDuration value
     * passed to setVideoDuration.
     */
    long videoDuration = 0;
    // 0 = not set, 1 = muted, 2 = sound on
    int videoMuteState = 0;
    long videoPosition = 0;

    public KSATNativeAd(Context context, KsNativeAd ksNativeAd, boolean isVideoAd) {
        this.context = AdApiHelper.resolveContext(context);
        this.ksNativeAd = ksNativeAd;
        this.isVideoAd = isVideoAd;

        setTitle(this, OnlineApiHelper.getTitle(getKsNativeAd(this)));
        setIconImageUrl(this, SdkCallAdapter.getAppIconUrl(getKsNativeAd(this)));
        setAdFrom(this, AdApiHelper.getAdFrom(getKsNativeAd(this)));
        setStarRating(this, DirectlyHelper.toDouble(DirectlyHelper.getRating(getKsNativeAd(this))));
        setDescriptionText(this, AdApiHelper.getDescription(getKsNativeAd(this)));
        setAdChoiceIconUrl(this, KsAdHelper.getAdChoiceIconUrl(getKsNativeAd(this), 0));
        // SDK type 1 maps to 1 and SDK type 2 maps to 3, because the second check overrides the
        // default. Any other value, such as 0 or 4, stays 0.
        int interactionType;
        if (SdkCallAdapter.getInteractionType(getKsNativeAd(this)) == 1) {
            interactionType = 1;
        } else {
            interactionType = 0;
        }
        if (SdkCallAdapter.getInteractionType(getKsNativeAd(this)) == 2) {
            interactionType = 3;
        }
        setNativeInteractionType(this, interactionType);
        // Every non-null image adds its URL, but the main image URL and size come only from index
        // 0. If the first element is null, no main image is set even when later images exist.
        ArrayList<String> imageUrls = new ArrayList<>();
        List<KsImage> imageList = KsAdHelper.getImageList(getKsNativeAd(this));
        if (imageList != null && DirectlyHelper.size(imageList) > 0) {
            for (int i = 0; i < DirectlyHelper.size(imageList); i++) {
                KsImage image = (KsImage) DirectlyBuilderHelper.get(imageList, i);
                if (image != null) {
                    AdSlotBuilderUtil.addUrl(imageUrls, OnlineApiHelper.getImageUrl(image));
                    if (i == 0) {
                        setMainImageUrl(this, OnlineApiHelper.getImageUrl(image));
                        setMainImageWidth(this, SdkCallAdapter.getImageWidth(image));
                        setMainImageHeight(this, SdkBridgeUtils.getImageHeight(image));
                    }
                }
            }
        }
        setImageUrlList(this, imageUrls);
        setCallToActionText(this, SdkCallAdapter.getActionText(getKsNativeAd(this)));
        setVideoDuration(this, DirectlyBuilderHelper.getVideoDuration(getKsNativeAd(this)));
        setVideoUrl(this, KuaishouAdapterHelper.getVideoUrl(getKsNativeAd(this)));
        setVideoWidth(this, AdApiBridge.getVideoWidth(getKsNativeAd(this)));
        setVideoHeight(this, AdApiBridge.getVideoHeight(getKsNativeAd(this)));
        videoDuration = DirectlyBuilderHelper.getVideoLength(getKsNativeAd(this));

        // Download details are attached only for SDK interaction type 1, the same type that maps
        // to native type 1 above.
        if (SdkCallAdapter.getInteractionType(getKsNativeAd(this)) == 1) {
            setAdAppInfo(this, new KSATDownloadAppInfo(getKsNativeAd(this)));
        }

        // Material type 1 decodes the first encoded entry and types 2 and 3 decode the second; any
        // other type leaves mAdSourceType as inherited. getEncodedKeys returns null when its guard
        // fails, and the decode helpers then receive null.
        if (DirectlyBuilderHelper.getMaterialType(getKsNativeAd(this)) == 1) {
            mAdSourceType = AdSlotBuilderUtil.decodeString(getEncodedKeys(), 0, 1, 1802);
        } else if (DirectlyBuilderHelper.getMaterialType(getKsNativeAd(this)) == 3
                || DirectlyBuilderHelper.getMaterialType(getKsNativeAd(this)) == 2) {
            mAdSourceType = DirectlyBuilderHelper.decodeString(getEncodedKeys(), 1, 1, 2201);
        }

        // Uses the constructor argument rather than the field, so the context is resolved a second
        // time.
        videoContainer = new FrameLayout(AdApiHelper.resolveContext(context));
    }


    /**
     * Repeats the constructor's population against the current ksNativeAd, overwriting every
     * display value. The only difference is that the source type is decoded from the third and
     * fourth encoded entries.
     */
    private void bindAdData() {
        setTitle(this, OnlineApiHelper.getTitle(getKsNativeAd(this)));
        setIconImageUrl(this, SdkCallAdapter.getAppIconUrl(getKsNativeAd(this)));
        setAdFrom(this, AdApiHelper.getAdFrom(getKsNativeAd(this)));
        setStarRating(this, DirectlyHelper.toDouble(DirectlyHelper.getRating(getKsNativeAd(this))));
        setDescriptionText(this, AdApiHelper.getDescription(getKsNativeAd(this)));
        setAdChoiceIconUrl(this, KsAdHelper.getAdChoiceIconUrl(getKsNativeAd(this), 0));
        int interactionType;
        if (SdkCallAdapter.getInteractionType(getKsNativeAd(this)) == 1) {
            interactionType = 1;
        } else {
            interactionType = 0;
        }
        if (SdkCallAdapter.getInteractionType(getKsNativeAd(this)) == 2) {
            interactionType = 3;
        }
        setNativeInteractionType(this, interactionType);
        ArrayList<String> imageUrls = new ArrayList<>();
        List<KsImage> imageList = KsAdHelper.getImageList(getKsNativeAd(this));
        if (imageList != null && DirectlyHelper.size(imageList) > 0) {
            for (int i = 0; i < DirectlyHelper.size(imageList); i++) {
                KsImage image = (KsImage) DirectlyBuilderHelper.get(imageList, i);
                if (image != null) {
                    AdSlotBuilderUtil.addUrl(imageUrls, OnlineApiHelper.getImageUrl(image));
                    if (i == 0) {
                        setMainImageUrl(this, OnlineApiHelper.getImageUrl(image));
                        setMainImageWidth(this, SdkCallAdapter.getImageWidth(image));
                        setMainImageHeight(this, SdkBridgeUtils.getImageHeight(image));
                    }
                }
            }
        }

        setImageUrlList(this, imageUrls);

        setCallToActionText(this, SdkCallAdapter.getActionText(getKsNativeAd(this)));
        setVideoDuration(this, DirectlyBuilderHelper.getVideoDuration(getKsNativeAd(this)));
        setVideoUrl(this, KuaishouAdapterHelper.getVideoUrl(getKsNativeAd(this)));
        setVideoWidth(this, AdApiBridge.getVideoWidth(getKsNativeAd(this)));
        setVideoHeight(this, AdApiBridge.getVideoHeight(getKsNativeAd(this)));
        videoDuration = DirectlyBuilderHelper.getVideoLength(getKsNativeAd(this));

        if (SdkCallAdapter.getInteractionType(getKsNativeAd(this)) == 1) {
            setAdAppInfo(this, new KSATDownloadAppInfo(getKsNativeAd(this)));
        }

        if (DirectlyBuilderHelper.getMaterialType(getKsNativeAd(this)) == 1) {
            mAdSourceType = DirectlyBuilderHelper.decodeString(getEncodedKeys(), 2, 1, 2171);
        } else if (DirectlyBuilderHelper.getMaterialType(getKsNativeAd(this)) == 3
                || DirectlyBuilderHelper.getMaterialType(getKsNativeAd(this)) == 2) {
            mAdSourceType = AdSlotBuilderUtil.decodeString(getEncodedKeys(), 3, 1, 3100);
        }

    }

    /**
     * Clears the click listener and clickable flag on every leaf below the given view. ViewGroups
     * other than adView are only descended into and keep their own listeners, and null returns at
     * once. Recursion goes through the static unbindView, so children are visited only when that
     * accessor's guard allows it.
     */
    private void unbindView(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup && view != getAdView(this)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < KuaishouAdapterHelper.getChildCount(group); i++) {
                unbindView(this, AdSlotBuilderUtil.getChildAt(group, i));
            }
            return;
        }
        SdkCallAdapter.setOnClickListener(view, null);
        AdApiHelper.setClickable(view, false);
    }

    /**
     * Called from prepare once the click views are known. Each SDK callback is forwarded unchanged
     * to the matching inherited notify method.
     */
    private void registerInteraction(ViewGroup container, List<View> clickViewList) {
        AdApiHelper.registerViewForInteraction(getKsNativeAd(this), container, clickViewList, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                notifyAdClicked();
            }

            @Override
            public void onAdShow(KsNativeAd ksNativeAd) {
                notifyAdImpression();
            }

            @Override
            public void onDislikeClicked() {
                notifyAdDislikeClick();
            }
        });
        // A dislike from the SDK's dislike menu reports the same notifyAdDislikeClick as the
        // listener's own dislike callback; selecting a reason is ignored.
        SdkBridgeUtils.setAdCallback(getKsNativeAd(this), new KsNativeAd.DislikeInfoCallback() {
            @Override
            public void onDislikeAdClicked(int reason, String... strings) {
                notifyAdDislikeClick();
            }

            @Override
            public void onDislikeSelected(int reason) {

            }
        });
        SdkCallAdapter.setVideoPlayListener(getKsNativeAd(this), new KsNativeAd.VideoPlayListener() {
            @Override
            public void onVideoPlayStart() {
                notifyAdVideoStart();
            }

            @Override
            public void onVideoPlayEnd() {
                notifyAdVideoEnd();
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                // The two SDK error integers become the code and message strings, with an empty
                // third argument.
                notifyAdVideoError(String.valueOf(code), String.valueOf(extra), "");
            }
        });
        // Each call of the SDK's app download goes on to the download listener that the mediation
        // SDK gave this ad; the start comes before any byte is loaded.
        SdkBridgeUtils.setKsDownloadListener(getKsNativeAd(this), new KsAppDownloadListener() {
            @Override
            public void onDownloadStarted(long totalBytes, String fileName, String appName) {
                if (getDownloadListener(KSATNativeAd.this) instanceof CustomAdapterDownloadListener) {
                    ((CustomAdapterDownloadListener) getDownloadListener(KSATNativeAd.this)).onDownloadStart(totalBytes, 0, fileName, appName);
                }
            }

            @Override
            public void onProgressUpdate(long totalBytes, long currBytes, String fileName, String appName) {
                if (getDownloadListener(KSATNativeAd.this) instanceof CustomAdapterDownloadListener) {
                    ((CustomAdapterDownloadListener) getDownloadListener(KSATNativeAd.this)).onDownloadUpdate(totalBytes, currBytes, fileName, appName);
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (getDownloadListener(KSATNativeAd.this) instanceof CustomAdapterDownloadListener) {
                    ((CustomAdapterDownloadListener) getDownloadListener(KSATNativeAd.this)).onDownloadFinish(totalBytes, fileName, appName);
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (getDownloadListener(KSATNativeAd.this) instanceof CustomAdapterDownloadListener) {
                    ((CustomAdapterDownloadListener) getDownloadListener(KSATNativeAd.this)).onInstalled(fileName, appName);
                }
            }
        });

        if (DirectlyBuilderHelper.getMaterialType(getKsNativeAd(this)) == 1) {
            KsAdVideoPlayConfig.Builder videoConfig = new KsAdVideoPlayConfig.Builder();
            KsAdHelper.setSoundEnabled(videoConfig, isVideoAd(this));
            // Example: isVideoAd true gives sound on, and after setVideoMute(true) muteState is 1,
            // which switches sound off. State 0 keeps the default.
            int muteState = getVideoMuteState(this);
            if (muteState > 0) {
                // an explicit mute setting overrides the default
                KsAdHelper.setSoundEnabled(videoConfig, muteState != 1);
            }
            // Built with the container's context, and it replaces any earlier adView.
            adView = DirectlyBuilderHelper.getVideoView(getKsNativeAd(this), DirectlyBuilderHelper.getContext(container), OnlineApiHelper.buildConfig(videoConfig));
            View videoView = getAdView(this);
            // Stops when the SDK returns no view or destroy has cleared the container.
            if (videoView == null || getVideoContainer(this) == null) {
                return;
            }
            ViewParent parent = KuaishouAdapterHelper.getParent(videoView);
            // Only detached views are added, because Android's addView throws
            // IllegalStateException for a view that already has a parent.
            if (parent == null) {
                AdApiBridge.addView(getVideoContainer(this), getAdView(this));
            }
        }
    }


    /**
     * Collects leaf views under child depth-first. A ViewGroup is never added itself, and adView
     * is neither entered nor added. Example: a layout holding a TextView and a nested layout with
     * an ImageView yields [TextView, ImageView]. Recursion goes through the guarded static
     * wrapper.
     */
    private void collectClickViews(List<View> clickViewList, View child) {
        if (child instanceof ViewGroup && getAdView(this) != child) {
            ViewGroup parent = (ViewGroup) child;
            for (int i = 0; i < KuaishouAdapterHelper.getChildCount(parent); i++) {
                collectClickViews(this, clickViewList, AdSlotBuilderUtil.getChildAt(parent, i));
            }
        } else {
            if (child != getAdView(this)) {
                AdSlotBuilderUtil.addView(clickViewList, child);
            }
        }
    }

    // Static accessors; each only acts when its guard value allows it.

    public static View getAdView(Object nativeAd) {
        // When the guard fails this returns null instead of the field, and registerInteraction
        // then treats the video view as missing.
        if (SdkBridgeUtils.guardValue() >= 0) {
            return ((KSATNativeAd) nativeAd).adView;
        }
        return null;
    }

    /**
     * The comparisons differ from accessor to accessor, so one helper value can enable some
     * setters and disable others. For example, a ToutiaoHelper value below zero passes setTitle,
     * setVideoUrl, unbindView, setCallToActionText and setNativeInteractionType, while zero passes
     * only setTitle and setVideoUrl.
     */
    public static void setVideoHeight(Object nativeAd, int height) {
        if (KuaishouAdapterHelper.guardValue() >= 0) {
            ((KSATNativeAd) nativeAd).setVideoHeight(height);
        }
    }

    /**
     * Arguments arrive as Object and are cast to the setter's type, so a non-String raises
     * ClassCastException; null passes the cast.
     */
    public static void setMainImageUrl(Object nativeAd, Object url) {
        if (KuaishouAdapterHelper.guardValue() > 0) {
            ((KSATNativeAd) nativeAd).setMainImageUrl((String) url);
        }
    }

    public static boolean isVideoAd(Object nativeAd) {
        if (KsAdHelper.guardValue() > 0) {
            return ((KSATNativeAd) nativeAd).isVideoAd;
        }
        return false;
    }

    public static void collectClickViews(Object nativeAd, Object clickViewList, Object child) {
        if (OnlineApiHelper.guardValue() > 0) {
            ((KSATNativeAd) nativeAd).collectClickViews((List) clickViewList, (View) child);
        }
    }

    public static void setStarRating(Object nativeAd, Object rating) {
        if (AdApiHelper.guardValue() >= 0) {
            ((KSATNativeAd) nativeAd).setStarRating((Double) rating);
        }
    }

    public static void setIconImageUrl(Object nativeAd, Object url) {
        if (AdApiBridge.guardValue() > 0) {
            ((KSATNativeAd) nativeAd).setIconImageUrl((String) url);
        }
    }

    public static void setImageUrlList(Object nativeAd, Object urls) {
        if (SdkCallAdapter.guardValue() <= 0) {
            ((KSATNativeAd) nativeAd).setImageUrlList((List) urls);
        }
    }

    /**
     * All SDK reads start here. When the guard fails, the helper calls in the constructor and
     * registerInteraction receive null, and destroy skips its SDK cleanup.
     */
    public static KsNativeAd getKsNativeAd(Object nativeAd) {
        if (AdApiBridge.guardValue() >= 0) {
            return ((KSATNativeAd) nativeAd).ksNativeAd;
        }
        return null;
    }

    public static void unbindView(Object nativeAd, Object view) {
        if (ToutiaoHelper.guardValue() < 0) {
            ((KSATNativeAd) nativeAd).unbindView((View) view);
        }
    }

    public static void setCallToActionText(Object nativeAd, Object text) {
        if (ToutiaoHelper.guardValue() < 0) {
            ((KSATNativeAd) nativeAd).setCallToActionText((String) text);
        }
    }

    public static int getVideoMuteState(Object nativeAd) {
        if (OnlineApiHelper.guardValue() > 0) {
            return ((KSATNativeAd) nativeAd).videoMuteState;
        }
        return 0;
    }

    public static void setMainImageHeight(Object nativeAd, int height) {
        if (AdApiHelper.guardValue() > 0) {
            ((KSATNativeAd) nativeAd).setMainImageHeight(height);
        }
    }

    public static void setDescriptionText(Object nativeAd, Object text) {
        if (SdkBridgeUtils.guardValue() > 0) {
            ((KSATNativeAd) nativeAd).setDescriptionText((String) text);
        }
    }

    public static void setAdAppInfo(Object nativeAd, Object appInfo) {
        if (SdkCallAdapter.guardValue() <= 0) {
            ((KSATNativeAd) nativeAd).setAdAppInfo((ATAdAppInfo) appInfo);
        }
    }

    public static void setTitle(Object nativeAd, Object title) {
        if (ToutiaoHelper.guardValue() <= 0) {
            ((KSATNativeAd) nativeAd).setTitle((String) title);
        }
    }

    public static void setMainImageWidth(Object nativeAd, int width) {
        if (AdApiBridge.guardValue() > 0) {
            ((KSATNativeAd) nativeAd).setMainImageWidth(width);
        }
    }

    public static void setNativeInteractionType(Object nativeAd, int type) {
        if (ToutiaoHelper.guardValue() < 0) {
            ((KSATNativeAd) nativeAd).setNativeInteractionType(type);
        }
    }

    public static void setVideoDuration(Object nativeAd, double duration) {
        if (DirectlyHelper.guardValue() > 0) {
            ((KSATNativeAd) nativeAd).setVideoDuration(duration);
        }
    }

    public static void setVideoUrl(Object nativeAd, Object url) {
        if (ToutiaoHelper.guardValue() <= 0) {
            ((KSATNativeAd) nativeAd).setVideoUrl((String) url);
        }
    }

    /**
     * Returns the shared static array itself, so a caller that writes into it changes it for every
     * instance.
     */
    public static short[] getEncodedKeys() {
        if (AdApiHelper.guardValue() > 0) {
            return KSATNativeAd.ENCODED_KEYS;
        }
        return null;
    }

    /**
     * prepare treats a null or empty result here as no click views supplied.
     */
    public static List getClickViewList(Object prepareInfo) {
        if (AdApiHelper.guardValue() >= 0) {
            return ((ATNativePrepareInfo) prepareInfo).getClickViewList();
        }
        return null;
    }

    public static void setAdChoiceIconUrl(Object nativeAd, Object url) {
        if (SdkCallAdapter.guardValue() <= 0) {
            ((KSATNativeAd) nativeAd).setAdChoiceIconUrl((String) url);
        }
    }

    public static FrameLayout getVideoContainer(Object nativeAd) {
        if (AdApiBridge.guardValue() >= 0) {
            return ((KSATNativeAd) nativeAd).videoContainer;
        }
        return null;
    }

    public static ATEventInterface getDownloadListener(Object nativeAd) {
        if (AdApiHelper.guardValue() >= 0) {
            return ((KSATNativeAd) nativeAd).mDownloadListener;
        }
        return null;
    }

    public static void setVideoWidth(Object nativeAd, int width) {
        if (SdkBridgeUtils.guardValue() > 0) {
            ((KSATNativeAd) nativeAd).setVideoWidth(width);
        }
    }

    public static void setAdFrom(Object nativeAd, Object adFrom) {
        if (AdApiHelper.guardValue() >= 0) {
            ((KSATNativeAd) nativeAd).setAdFrom((String) adFrom);
        }
    }

    /**
     * Starts the same guarded unbind used by the recursion, beginning at the given root.
     */
    @Override
    public void clear(View view) {
        unbindView(this, view);
    }

    /**
     * Detaches the dislike callback, then re-registers with null arguments and discards any
     * exception the SDK throws for them. ksNativeAd and adView stay set, but the container is
     * cleared, so getAdMediaView returns null afterwards.
     */
    @Override
    public void destroy() {
        KsNativeAd ad = getKsNativeAd(this);
        if (ad != null) {
            SdkBridgeUtils.setAdCallback(ad, null);
            try {
                AdApiHelper.registerViewForInteraction(getKsNativeAd(this), null, null, null);
            } catch (Exception e) {

            }
        }
        context = null;
        videoContainer = null;
    }

    @Override
    public View getAdMediaView(Object... view) {
        // Only video material has a media view; image material returns null. The container stays
        // empty until registerInteraction has added the video view.
        if (DirectlyBuilderHelper.getMaterialType(getKsNativeAd(this)) == 1) {
            return getVideoContainer(this);
        }
        return null;
    }

    @Override
    public void prepare(View view, ATNativePrepareInfo nativePrepareInfo) {
        // view must be a ViewGroup because it is cast for registration, and the fallback click
        // list is collected from the same view.
        List<View> clickViews = getClickViewList(nativePrepareInfo);
        if (clickViews == null || DirectlyHelper.size(clickViews) <= 0) {
            clickViews = new ArrayList<>();
            collectClickViews(this, clickViews, view);
        }
        registerInteraction((ViewGroup) view, clickViews);
    }

    @Override
    public void setVideoMute(boolean isMute) {
        super.setVideoMute(isMute);
        // Stores 1 or 2 for registerInteraction to read. It affects sound only if called before
        // prepare builds the video view.
        videoMuteState = isMute ? 1 : 2;
    }
}
