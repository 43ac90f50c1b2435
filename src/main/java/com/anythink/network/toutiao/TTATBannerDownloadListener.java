/*
 * Relays app-download events from the Toutiao SDK's TTAppDownloadListener to a banner adapter's
 * event interface, but only when that interface also implements CustomAdapterDownloadListener.
 * Each callback gets the owning adapter through getAdapter, tests that the event interface is
 * non-null and of the download-listener type, then casts it and passes the SDK arguments on
 * unchanged through a static call helper. Every static helper first reads getState from some
 * helper class and acts only when that value passes a sign test (positive, non-negative or
 * negative). A forward happens only if every gate on its path passes. The only shared state is the
 * adapter reference and the flags read through hasDownloadStarted and markDownloadStarted.
 */
package com.anythink.network.toutiao;

import com.anythink.china.api.CustomAdapterDownloadListener;
import com.anythink.core.api.ATEventInterface;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Bound to one banner adapter; each SDK download callback becomes the matching
 * CustomAdapterDownloadListener call on that adapter's event interface.
 */
final class TTATBannerDownloadListener implements TTAppDownloadListener {
	/**
	 * Set once in the constructor and read only through getAdapter, which returns it only while
	 * AdSlotBuilderUtil state is positive.
	 */
	final TTATBannerAdapter adapter;
	
	TTATBannerDownloadListener(TTATBannerAdapter bannerAdapter) {
		super();
		this.adapter = bannerAdapter;
	}
	
	@Override
	public final void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
		// hasDownloadStarted is consulted only when DirectlyHelper state is positive; otherwise
		// checkAdapterFlag2 returns false, so every progress callback takes the start branch.
		boolean started = checkAdapterFlag2(getAdapter(this));
		// The first progress callback reports the start, later ones report updates.
		if(!started) {
			// The boolean result is discarded; markDownloadStarted runs on the adapter before the start
			// event, provided SdkBridgeUtils state is not negative.
			checkAdapterFlag(getAdapter(this));
			ATEventInterface eventInterface = getEventInterface5(getAdapter(this));
			if(eventInterface != null) {
				// The null test and this type test fetch the interface through different getters
				// with different gates, so both must pass; instanceof on a null result is false
				// and also stops the forward.
				boolean isDownloadListener = getEventInterface7(getAdapter(this)) instanceof CustomAdapterDownloadListener;
				if(isDownloadListener) {
					// Reaching the listener needs AdSlotBuilderUtil, AdApiHelper and
					// OnlineApiHelper states all positive, since getAdapter, getEventInterface5,
					// getEventInterface7, getEventInterface8 and callOnDownloadStart each test one
					// of them.
					callOnDownloadStart(((CustomAdapterDownloadListener)getEventInterface8(getAdapter(this))), totalBytes, currBytes, fileName, appName);
				}
			}
		}
		else {
			ATEventInterface eventInterface = getEventInterface3(getAdapter(this));
			if(eventInterface != null) {
				boolean isDownloadListener = getEventInterface2(getAdapter(this)) instanceof CustomAdapterDownloadListener;
				if(isDownloadListener) {
					// An update needs AdApiBridge, OnlineApiHelper and KuaishouAdapterHelper
					// states positive; the non-negative test in getEventInterface3 is then already
					// met.
					callOnDownloadUpdate(((CustomAdapterDownloadListener)getEventInterface11(getAdapter(this))), totalBytes, currBytes, fileName, appName);
				}
			}
		}
	}
	
	@Override
	public final void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
		ATEventInterface eventInterface = getEventInterface16(getAdapter(this));
		if(eventInterface != null) {
			boolean isDownloadListener = getEventInterface17(getAdapter(this)) instanceof CustomAdapterDownloadListener;
			if(isDownloadListener) {
				// A failure is forwarded when OnlineApiHelper, AdSlotBuilderUtil and
				// DirectlyHelper states are positive and AdApiBridge state is not negative.
				callOnDownloadFail(((CustomAdapterDownloadListener)getEventInterface6(getAdapter(this))), totalBytes, currBytes, fileName, appName);
			}
		}
	}
	
	@Override
	public final void onDownloadFinished(long totalBytes, String fileName, String appName) {
		ATEventInterface eventInterface = getEventInterface13(getAdapter(this));
		if(eventInterface != null) {
			boolean isDownloadListener = getEventInterface18(getAdapter(this)) instanceof CustomAdapterDownloadListener;
			if(isDownloadListener) {
				// Finish needs SdkBridgeUtils and DirectlyHelper positive; AdApiHelper may be
				// zero. The non-negative test in callOnDownloadFinish adds nothing once
				// DirectlyHelper has passed as positive.
				callOnDownloadFinish(((CustomAdapterDownloadListener)getEventInterface12(getAdapter(this))), totalBytes, fileName, appName);
			}
		}
	}
	
	@Override
	public final void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
		ATEventInterface eventInterface = getEventInterface15(getAdapter(this));
		if(eventInterface != null) {
			boolean isDownloadListener = getEventInterface9(getAdapter(this)) instanceof CustomAdapterDownloadListener;
			if(isDownloadListener) {
				// Example: with ToutiaoHelper state -1, getEventInterface15 and getEventInterface9
				// return the interface and callOnDownloadPause accepts it. With state 0,
				// getEventInterface15 returns null and nothing is sent, although
				// callOnDownloadPause alone would accept 0.
				callOnDownloadPause(((CustomAdapterDownloadListener)getEventInterface(getAdapter(this))), totalBytes, currBytes, fileName, appName);
			}
		}
	}
	
	/**
	 * Idle notifications are not passed on; the body is empty.
	 */
	@Override
	public final void onIdle() {
		
	}
	
	@Override
	public final void onInstalled(String fileName, String appName) {
		ATEventInterface eventInterface = getEventInterface10(getAdapter(this));
		if(eventInterface != null) {
			boolean isDownloadListener = getEventInterface14(getAdapter(this)) instanceof CustomAdapterDownloadListener;
			if(isDownloadListener) {
				// Install needs OnlineApiHelper and AdApiBridge states positive, while
				// SdkBridgeUtils and KuaishouAdapterHelper may be zero.
				callOnInstalled(((CustomAdapterDownloadListener)getEventInterface4(getAdapter(this))), fileName, appName);
			}
		}
	}

	// Each helper below only acts when its state check passes; otherwise it does nothing or returns the default value.

	public static void callOnDownloadFail(Object listener, long totalBytes, long currBytes, Object fileName, Object appName) {
		// Arguments arrive as Object and are cast back; a listener of another type would throw
		// ClassCastException, which callers prevent with their instanceof checks.
		int state = DirectlyHelper.getState();
		if(state > 0) {
			((CustomAdapterDownloadListener)listener).onDownloadFail(totalBytes, currBytes, ((String)fileName), ((String)appName));
		}
	}

	public static void callOnDownloadFinish(Object listener, long totalBytes, Object fileName, Object appName) {
		int state = DirectlyHelper.getState();
		// Zero counts as passing here, unlike the positive-only test in callOnDownloadFail.
		if(state >= 0) {
			((CustomAdapterDownloadListener)listener).onDownloadFinish(totalBytes, ((String)fileName), ((String)appName));
		}
	}

	public static void callOnDownloadPause(Object listener, long totalBytes, long currBytes, Object fileName, Object appName) {
		int state = ToutiaoHelper.getState();
		// This is the only call helper that accepts a negative state.
		if(state <= 0) {
			((CustomAdapterDownloadListener)listener).onDownloadPause(totalBytes, currBytes, ((String)fileName), ((String)appName));
		}
	}

	public static void callOnDownloadStart(Object listener, long totalBytes, long currBytes, Object fileName, Object appName) {
		int state = AdSlotBuilderUtil.getState();
		// A zero or negative AdSlotBuilderUtil state drops the start event silently.
		if(state > 0) {
			((CustomAdapterDownloadListener)listener).onDownloadStart(totalBytes, currBytes, ((String)fileName), ((String)appName));
		}
	}

	public static void callOnDownloadUpdate(Object listener, long totalBytes, long currBytes, Object fileName, Object appName) {
		int state = KuaishouAdapterHelper.getState();
		// KuaishouAdapterHelper state must be strictly positive for updates, while callOnInstalled
		// accepts zero from the same helper.
		if(state > 0) {
			((CustomAdapterDownloadListener)listener).onDownloadUpdate(totalBytes, currBytes, ((String)fileName), ((String)appName));
		}
	}

	public static void callOnInstalled(Object listener, Object fileName, Object appName) {
		int state = KuaishouAdapterHelper.getState();
		if(state >= 0) {
			((CustomAdapterDownloadListener)listener).onInstalled(((String)fileName), ((String)appName));
		}
	}

	/**
	 * Every getEventInterface variant returns the same adapter event interface. They differ only
	 * in which helper's state they read and which comparison they apply. A failed test returns
	 * null, which callers treat as "no listener".
	 */
	public static ATEventInterface getEventInterface(Object bannerAdapter) {
		int state = KuaishouAdapterHelper.getState();
		if(state >= 0) {
			return TTATBannerAdapter.getAdEventInterface(((TTATBannerAdapter)bannerAdapter));
		}
		return null;
	}

	public static ATEventInterface getEventInterface10(Object bannerAdapter) {
		int state = OnlineApiHelper.getState();
		if(state > 0) {
			return TTATBannerAdapter.getAdEventInterface(((TTATBannerAdapter)bannerAdapter));
		}
		return null;
	}

	public static ATEventInterface getEventInterface11(Object bannerAdapter) {
		int state = OnlineApiHelper.getState();
		if(state > 0) {
			return TTATBannerAdapter.getAdEventInterface(((TTATBannerAdapter)bannerAdapter));
		}
		return null;
	}

	public static ATEventInterface getEventInterface12(Object bannerAdapter) {
		int state = AdApiHelper.getState();
		if(state >= 0) {
			return TTATBannerAdapter.getAdEventInterface(((TTATBannerAdapter)bannerAdapter));
		}
		return null;
	}

	public static ATEventInterface getEventInterface13(Object bannerAdapter) {
		int state = SdkBridgeUtils.getState();
		if(state > 0) {
			return TTATBannerAdapter.getAdEventInterface(((TTATBannerAdapter)bannerAdapter));
		}
		return null;
	}

	public static ATEventInterface getEventInterface14(Object bannerAdapter) {
		int state = SdkBridgeUtils.getState();
		if(state >= 0) {
			return TTATBannerAdapter.getAdEventInterface(((TTATBannerAdapter)bannerAdapter));
		}
		return null;
	}

	public static ATEventInterface getEventInterface15(Object bannerAdapter) {
		int state = ToutiaoHelper.getState();
		// This gate, shared with getEventInterface9, needs a strictly negative state, so pause is
		// the only event that needs a negative value.
		if(state < 0) {
			return TTATBannerAdapter.getAdEventInterface(((TTATBannerAdapter)bannerAdapter));
		}
		return null;
	}

	public static ATEventInterface getEventInterface16(Object bannerAdapter) {
		int state = OnlineApiHelper.getState();
		if(state > 0) {
			return TTATBannerAdapter.getAdEventInterface(((TTATBannerAdapter)bannerAdapter));
		}
		return null;
	}

	public static ATEventInterface getEventInterface17(Object bannerAdapter) {
		int state = AdSlotBuilderUtil.getState();
		if(state >= 0) {
			return TTATBannerAdapter.getAdEventInterface(((TTATBannerAdapter)bannerAdapter));
		}
		return null;
	}

	public static ATEventInterface getEventInterface18(Object bannerAdapter) {
		int state = DirectlyHelper.getState();
		if(state > 0) {
			return TTATBannerAdapter.getAdEventInterface(((TTATBannerAdapter)bannerAdapter));
		}
		return null;
	}

	public static ATEventInterface getEventInterface2(Object bannerAdapter) {
		int state = AdApiBridge.getState();
		if(state > 0) {
			return TTATBannerAdapter.getAdEventInterface(((TTATBannerAdapter)bannerAdapter));
		}
		return null;
	}

	public static ATEventInterface getEventInterface3(Object bannerAdapter) {
		int state = AdApiBridge.getState();
		if(state >= 0) {
			return TTATBannerAdapter.getAdEventInterface(((TTATBannerAdapter)bannerAdapter));
		}
		return null;
	}

	public static ATEventInterface getEventInterface4(Object bannerAdapter) {
		int state = AdApiBridge.getState();
		if(state > 0) {
			return TTATBannerAdapter.getAdEventInterface(((TTATBannerAdapter)bannerAdapter));
		}
		return null;
	}

	public static ATEventInterface getEventInterface5(Object bannerAdapter) {
		int state = AdApiHelper.getState();
		if(state > 0) {
			return TTATBannerAdapter.getAdEventInterface(((TTATBannerAdapter)bannerAdapter));
		}
		return null;
	}

	public static ATEventInterface getEventInterface6(Object bannerAdapter) {
		int state = AdApiBridge.getState();
		if(state >= 0) {
			return TTATBannerAdapter.getAdEventInterface(((TTATBannerAdapter)bannerAdapter));
		}
		return null;
	}

	public static ATEventInterface getEventInterface7(Object bannerAdapter) {
		int state = AdSlotBuilderUtil.getState();
		if(state > 0) {
			return TTATBannerAdapter.getAdEventInterface(((TTATBannerAdapter)bannerAdapter));
		}
		return null;
	}

	public static ATEventInterface getEventInterface8(Object bannerAdapter) {
		int state = OnlineApiHelper.getState();
		if(state > 0) {
			return TTATBannerAdapter.getAdEventInterface(((TTATBannerAdapter)bannerAdapter));
		}
		return null;
	}

	public static ATEventInterface getEventInterface9(Object bannerAdapter) {
		int state = ToutiaoHelper.getState();
		if(state < 0) {
			return TTATBannerAdapter.getAdEventInterface(((TTATBannerAdapter)bannerAdapter));
		}
		return null;
	}

	/**
	 * Returns null when AdSlotBuilderUtil state is not positive; the casts in the other helpers
	 * then receive null.
	 */
	public static TTATBannerAdapter getAdapter(Object listener) {
		int state = AdSlotBuilderUtil.getState();
		if(state > 0) {
			return ((TTATBannerDownloadListener)listener).adapter;
		}
		return null;
	}

	/**
	 * Returns false instead of calling markDownloadStarted when SdkBridgeUtils state is negative.
	 */
	public static boolean checkAdapterFlag(Object bannerAdapter) {
		int state = SdkBridgeUtils.getState();
		if(state >= 0) {
			return TTATBannerAdapter.markDownloadStarted(((TTATBannerAdapter)bannerAdapter));
		}
		return false;
	}

	/**
	 * A false result from a failed gate looks the same as "not started", so onDownloadActive sends
	 * a start event again.
	 */
	public static boolean checkAdapterFlag2(Object bannerAdapter) {
		int state = DirectlyHelper.getState();
		if(state > 0) {
			return TTATBannerAdapter.hasDownloadStarted(((TTATBannerAdapter)bannerAdapter));
		}
		return false;
	}
}
