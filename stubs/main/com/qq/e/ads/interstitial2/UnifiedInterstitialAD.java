/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): an interstitial, shown
 * either as a popup (show) or full screen (showFullScreenAD). loadAD answers on the main looper:
 * a load error (no app id, an empty position id) with onNoAD, any other with onADReceive,
 * onVideoCached and onRenderSuccess. The video option it is given is kept; nothing the stand-in
 * shows depends on it. The ad plays in the SDK's own screen, which the app does not reach, and
 * there the user taps it once. A show reports, in order, onADOpened, onADExposure, the tap's
 * onADClicked and the download confirm it asks of the confirm listener (when one is set), then,
 * on a later turn of the main looper, the media listener's onVideoStart and onVideoComplete, the
 * reward listener's onReward (the position id and the reward's transaction id), then onADClosed. Bid notices are kept.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAds;

import java.util.Map;

public class UnifiedInterstitialAD {

    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private ADRewardListener rewardListener;
    private DownloadConfirmListener downloadConfirmListener;
    private VideoOption videoOption;
    private boolean loaded;
    private boolean shown;
    private Map<String, Object> winNotice;
    private Map<String, Object> lossNotice;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdError error = StandInAds.loadError(posId);
        if (error != null) {
            StandInAds.post(() -> listener.onNoAD(error));
            return;
        }
        StandInAds.post(() -> {
            loaded = true;
            shown = false;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    public void show() {
        show(activity);
    }

    public void show(Activity activity) {
        shown = true;
        StandInAds.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClicked();
            StandInAds.confirmDownload(activity, posId, downloadConfirmListener, null);
            StandInAds.post(() -> {
                if (mediaListener != null) {
                    mediaListener.onVideoStart();
                    mediaListener.onVideoComplete();
                }
                if (rewardListener != null) {
                    rewardListener.onReward(StandInAds.reward(posId));
                }
                listener.onADClosed();
            });
        });
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public int getECPM() {
        return StandInAds.ECPM;
    }

    public Map<String, Object> getExtraInfo() {
        return StandInAds.extraInfo(posId);
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        mediaListener = listener;
    }

    public void setRewardListener(ADRewardListener listener) {
        rewardListener = listener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }

    public void sendWinNotification(Map<String, Object> notice) {
        winNotice = notice;
    }

    public void sendLossNotification(Map<String, Object> notice) {
        lossNotice = notice;
    }
}
