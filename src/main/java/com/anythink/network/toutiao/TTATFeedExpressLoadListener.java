/*
 * Receives the express ads of a feed unit (unit type 0 rendered by the SDK) and hands them to
 * TTATAdapter.renderExpressAds for rendering, the same way TTATDrawExpressLoadListener does for draw ads; an SDK
 * error is reported through notifyATLoadFail.
 */
package com.anythink.network.toutiao;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

final class TTATFeedExpressLoadListener implements TTAdNative.NativeExpressAdListener {

    final TTATNativeLoadTask owner;

    final boolean flag;

    TTATFeedExpressLoadListener(TTATNativeLoadTask owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void onError(int code, String message) {
        owner.adapter.notifyATLoadFail(String.valueOf(code), message);
    }

    @Override
    public final void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        TTATAdapter.renderExpressAds(owner.adapter, owner.context, list, flag, false);
    }
}
