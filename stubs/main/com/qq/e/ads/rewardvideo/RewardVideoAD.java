/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): a rewarded video. loadAD
 * answers on the main looper: a load error (no app id, an empty position id) with onError, any
 * other with onADLoad then onVideoCached. The ad plays in the SDK's own screen, which the app does
 * not reach, and there the user taps it once. showAD reports, in order, onADShow, onADExpose, the
 * tap's onADClick and the download confirm it asks of the confirm listener (when one is set),
 * then, on a later turn of the main looper, onVideoComplete, onReward (the position id and the
 * reward's transaction id), then onADClose. The verification options (the user id and custom data
 * that the network's server sends to the app's server) and bid notices are kept.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAds;

import java.util.Map;

public class RewardVideoAD {

    private final String posId;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions verificationOptions;
    private DownloadConfirmListener downloadConfirmListener;
    private boolean loaded;
    private boolean shown;
    private Map<String, Object> winNotice;
    private Map<String, Object> lossNotice;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdError error = StandInAds.loadError(posId);
        if (error != null) {
            StandInAds.post(() -> listener.onError(error));
            return;
        }
        StandInAds.post(() -> {
            loaded = true;
            shown = false;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    public void showAD(Activity activity) {
        shown = true;
        StandInAds.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onADClick();
            StandInAds.confirmDownload(activity, posId, downloadConfirmListener, null);
            StandInAds.post(() -> {
                listener.onVideoComplete();
                listener.onReward(StandInAds.reward(posId));
                listener.onADClose();
            });
        });
    }

    public int getECPM() {
        return StandInAds.ECPM;
    }

    public Map<String, Object> getExtraInfo() {
        return StandInAds.extraInfo(posId);
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        verificationOptions = options;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }

    /** Taken; nothing in it changes the ad. */
    public void setLoadAdParams(LoadAdParams params) {
    }

    public void sendWinNotification(Map<String, Object> notice) {
        winNotice = notice;
    }

    public void sendLossNotification(Map<String, Object> notice) {
        lossNotice = notice;
    }
}
