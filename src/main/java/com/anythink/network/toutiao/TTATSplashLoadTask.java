/*
 * Builds an AdSlot from the captured builder and starts a splash ad load through DirectlyHelper,
 * passing a TTATSplashLoadListener callback that holds this runnable and the adapter's timeout. If
 * building the slot or starting the load throws, the adapter reports a load failure instead of
 * letting the exception escape the runnable.
 */
package com.anythink.network.toutiao;

import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

final class TTATSplashLoadTask implements Runnable {
    final AdSlot.Builder adSlotBuilder;
    final TTAdNative ttAdNative;
    final TTATSplashAdapter adapter;

    TTATSplashLoadTask(final TTATSplashAdapter adapter, final AdSlot.Builder adSlotBuilder, final TTAdNative ttAdNative) {
        this.adapter = adapter;
        this.adSlotBuilder = adSlotBuilder;
        this.ttAdNative = ttAdNative;
    }
    
    @Override
    public final void run() {
        try {
            // The slot is built here, inside the try, so that a failure while building is also
            // reported as a load failure.
            final AdSlot build = AdSlotBuilderUtil.buildAdSlot(this.adSlotBuilder);
            DirectlyHelper.loadSplashAd(this.ttAdNative, build, new TTATSplashLoadListener(this), TTATSplashAdapter.getTimeout(this.adapter));
        }
        catch (Exception ex) {
            // Every exception yields the same default code, and only the message comes from the
            // exception.
            this.adapter.notifyATLoadFail(AdApiHelper.getDefaultMessage(), SdkCallAdapter.getErrorMessage(ex));
        }
    }
}
