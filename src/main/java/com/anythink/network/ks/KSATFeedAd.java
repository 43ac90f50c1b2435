/*
 * A feed ad of the SDK as a native ad: the SDK draws it, so its view is the ad's media view, and
 * its click, show and dislike reach the inherited notify methods.
 */
package com.anythink.network.ks;

import android.content.Context;
import android.view.View;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.kwad.sdk.api.KsFeedAd;

public class KSATFeedAd extends CustomNativeAd {
    KsFeedAd feedAd;
    Context context;
    /**
     * The SDK's view, made on the first getAdMediaView.
     */
    View feedView;

    public KSATFeedAd(Context context, KsFeedAd feedAd, boolean videoSoundEnable) {
        this.context = context;
        this.feedAd = feedAd;
        KsAdHelper.setVideoSoundEnable(feedAd, videoSoundEnable);
        feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                notifyAdClicked();
            }

            @Override
            public void onAdShow() {
                notifyAdImpression();
            }

            @Override
            public void onDislikeClicked() {
                notifyAdDislikeClick();
            }
        });
    }

    @Override
    public View getAdMediaView(Object... objects) {
        if (feedView == null && feedAd != null) {
            feedView = KuaishouAdapterHelper.getFeedView(feedAd, context);
        }
        return feedView;
    }

    @Override
    public void destroy() {
        feedAd = null;
        feedView = null;
        context = null;
    }
}
