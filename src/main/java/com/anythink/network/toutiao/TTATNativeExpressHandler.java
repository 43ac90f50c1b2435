/*
 * Renders a batch of express ads and reports once, when every ad has answered: the ads that
 * rendered, or, when none did, the last render failure.
 */
package com.anythink.network.toutiao;

import android.view.View;

import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

public class TTATNativeExpressHandler {

    public interface RenderCallback {
        void onRenderFail(String msg, int code);

        void onRenderSuccess(List<TTNativeExpressAd> ads);
    }

    /**
     * A null input becomes an empty list, so ads.size() is always the number of answers to wait
     * for.
     */
    private final List<TTNativeExpressAd> ads;
    /**
     * Collects the ads that reported success, in the order their callbacks arrive.
     */
    private final List<TTNativeExpressAd> rendered = new ArrayList<>();
    /**
     * Counts success and failure answers together; failMsg and failCode keep only the most recent
     * failure.
     */
    private int answered;
    private String failMsg;
    private int failCode;

    TTATNativeExpressHandler(List<TTNativeExpressAd> ads) {
        this.ads = ads == null ? new ArrayList<TTNativeExpressAd>() : ads;
    }

    public void startRender(final RenderCallback callback) {
        // With no ads, no render callback would ever call answer, so success is reported at once
        // with an empty list.
        if (ads.isEmpty()) {
            callback.onRenderSuccess(rendered);
            return;
        }
        for (final TTNativeExpressAd ad : ads) {
            AdApiHelper.setExpressListener(ad, new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                }

                @Override
                public void onAdShow(View view, int type) {
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    failMsg = msg;
                    failCode = code;
                    answer(callback);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    rendered.add(ad);
                    answer(callback);
                }
            });
            // The listener is set before render is called, so this ad's result reaches answer.
            OnlineApiHelper.render(ad);
        }
    }

    private void answer(RenderCallback callback) {
        // The count is incremented before the comparison: with three ads, the first two answers
        // return here and the third reports.
        if (++answered < ads.size()) {
            return;
        }
        // Failure is reported only when no ad rendered; for example, two failures and one success
        // give success with a single ad.
        if (rendered.isEmpty()) {
            SdkBridgeUtils.onRenderFail(callback, failMsg, failCode);
        } else {
            callback.onRenderSuccess(rendered);
        }
    }
}
