/*
 * Passes a RewardVideoAD's download-confirm request on to the adapter's event listener.
 */
package com.anythink.network.gdt;

import android.app.Activity;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

final class GDTATRewardedVideoAdapter$2$1 implements DownloadConfirmListener {
    final GDTATRewardedVideoAdapter$2 outer;

    GDTATRewardedVideoAdapter$2$1(GDTATRewardedVideoAdapter$2 outer) {
        this.outer = outer;
    }

    @Override
    public final void onDownloadConfirm(Activity activity, int scenes, String appInfoUrl, DownloadConfirmCallBack confirmCallBack) {
        GDTATRewardedVideoAdapter.notifyDownloadConfirm(outer.adapter, activity, scenes, appInfoUrl, confirmCallBack);
    }
}
