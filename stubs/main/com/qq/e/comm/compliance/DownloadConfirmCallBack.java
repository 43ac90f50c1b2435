/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the answer to a download
 * confirmation. The project only passes it along, so it carries no members.
 */
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
}
