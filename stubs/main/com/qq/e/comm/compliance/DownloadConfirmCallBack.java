/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the answer to a download
 * confirmation. The app calls onConfirm once the user agrees; the SDK then runs the download.
 */
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();
}
