/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the answer to a native
 * (self-rendered) ad load.
 */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> ads);

    void onNoAD(AdError error);
}
