/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): a rewarded video ad.
 * showRewardVideoAd reports video start (its show), then SHOW_TIME_MS later video end and the
 * reward, and puts a plain end card into the activity's content. Its "play again" control plays one
 * more round (video start, then video end, the reward and page dismiss) through the play-again
 * listener; left alone, the card closes END_CARD_MS later and the page dismisses. The request's
 * reward callback extra data stays in the request. No view of the app's is involved, so no click
 * happens.
 */
package com.kwad.sdk.api;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

public class KsRewardVideoAd extends KsAd {

    static final long END_CARD_MS = 3000;

    private RewardAdInteractionListener interactionListener;
    private RewardAdInteractionListener playAgainListener;

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }

    KsRewardVideoAd(KsScene scene, int index) {
        super(scene, index);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
        this.playAgainListener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        play(interactionListener, () -> endCard(activity));
    }

    /** One round: video start now; video end and the reward SHOW_TIME_MS later, then what follows. */
    private static void play(RewardAdInteractionListener listener, Runnable then) {
        post(() -> {
            if (listener != null) {
                listener.onVideoPlayStart();
            }
        });
        postLater(() -> {
            if (listener != null) {
                listener.onVideoPlayEnd();
                listener.onRewardVerify();
            }
            then.run();
        });
    }

    private void endCard(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout card = new FrameLayout(activity);
        card.setBackgroundColor(Color.BLACK);
        Button again = new Button(activity);
        again.setText("play again");
        card.addView(again);
        content.addView(card);
        again.setOnClickListener(v -> {
            content.removeView(card);
            play(playAgainListener, () -> dismiss(playAgainListener));
        });
        card.postDelayed(() -> {
            if (card.getParent() != null) {
                content.removeView(card);
                dismiss(interactionListener);
            }
        }, END_CARD_MS);
    }

    private static void dismiss(RewardAdInteractionListener listener) {
        if (listener != null) {
            listener.onPageDismiss();
        }
    }
}
