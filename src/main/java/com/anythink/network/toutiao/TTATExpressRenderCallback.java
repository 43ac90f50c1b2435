/*
 * Receives the outcome of rendering express ads for a TTATAdapter and reports it back to that
 * adapter. On failure, the integer code is turned into text and passed with the message to the
 * adapter's load-fail notice. On success, each rendered TTNativeExpressAd is wrapped with the
 * captured context, the adapter's placement id and both flags. The wrappers then go back to the
 * adapter together with the original list.
 */
package com.anythink.network.toutiao;

import android.content.Context;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class TTATExpressRenderCallback implements TTATNativeExpressHandler.RenderCallback {
	final Context context;
	final TTATAdapter adapter;
	final boolean flagOne;
	final boolean flagTwo;

	TTATExpressRenderCallback(TTATAdapter adapter, Context context, boolean flagOne, boolean flagTwo) {
		this.adapter = adapter;
		this.context = context;
		this.flagOne = flagOne;
		this.flagTwo = flagTwo;
	}

	/**
	 * The static helpers take Object and cast it, so passing the wrong type throws
	 * ClassCastException.
	 */
	public static String getPlacementId(Object obj) {
		return ((TTATAdapter) obj).placementId;
	}

	public static void notifyLoadFail(Object obj, Object errorCode, Object errorMessage) {
		((TTATAdapter) obj).notifyATLoadFail((String) errorCode, (String) errorMessage);
	}

	public static TTATAdapter getAdapter(Object obj) {
		return ((TTATExpressRenderCallback) obj).adapter;
	}

	public static boolean isFlagOne(Object obj) {
		return ((TTATExpressRenderCallback) obj).flagOne;
	}

	public static void invokeBidAds(Object obj, Object ads, Object nativeAds) {
		((TTATAdapter) obj).fillAds2Bidding((List) ads, (CustomNativeAd[]) nativeAds);
	}

	public static Context getContext(Object obj) {
		return ((TTATExpressRenderCallback) obj).context;
	}

	public static boolean isFlagTwo(Object obj) {
		return ((TTATExpressRenderCallback) obj).flagTwo;
	}

	@Override
	public final void onRenderFail(String msg, int code) {
		// For example, code 404 is reported as the string "404".
		String errorCode = String.valueOf(code);
		TTATAdapter adapter = getAdapter(this);
		notifyLoadFail(adapter, errorCode, msg);
	}

	@Override
	public final void onRenderSuccess(List<TTNativeExpressAd> ad) {
		ArrayList nativeAds = new ArrayList<>();
		Iterator iterator = ad.iterator();
		// Wrap every rendered express ad before handing the batch back to the adapter
		while (iterator.hasNext()) {
			TTNativeExpressAd expressAd = (TTNativeExpressAd) iterator.next();
			nativeAds.add(new TTATNativeExpressAd(getContext(this), getPlacementId(getAdapter(this)), expressAd,
					isFlagOne(this), isFlagTwo(this)));
		}
		// The wrappers keep the list's order, so wrapper i belongs to ad i; an empty list gives an
		// empty array.
		CustomNativeAd[] customNativeAds = (CustomNativeAd[]) nativeAds.toArray(new CustomNativeAd[nativeAds.size()]);
		invokeBidAds(getAdapter(this), ad, customNativeAds);
	}
}
