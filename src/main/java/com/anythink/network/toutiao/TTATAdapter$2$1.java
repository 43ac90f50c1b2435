/*
 * Receives the express ads of a feed unit (unit type 0 rendered by the SDK) and hands them to
 * TTATAdapter.renderExpressAds for rendering, the same way TTATAdapter$2$2 does for draw ads; an SDK
 * error is reported through notifyATLoadFail.
 */
package com.anythink.network.toutiao;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

final class TTATAdapter$2$1 implements TTAdNative.NativeExpressAdListener {

    final TTATAdapter$2 owner;

    final boolean flag;

    TTATAdapter$2$1(TTATAdapter$2 owner, boolean flag) {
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
