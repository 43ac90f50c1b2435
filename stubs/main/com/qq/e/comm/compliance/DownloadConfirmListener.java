/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): asks the app to confirm an
 * app download started from an ad. The stand-in ads keep the listener they are given and ask it
 * when the ad is clicked (StandInAds.confirmDownload).
 */
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int scenes, String appInfoUrl, DownloadConfirmCallBack confirmCallBack);
}
