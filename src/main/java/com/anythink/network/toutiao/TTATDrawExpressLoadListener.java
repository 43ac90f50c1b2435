/*
 * Listener for express native ad loads that sends each outcome to the TTATAdapter reached through
 * its enclosing TTATNativeLoadTask. On a load, onNativeExpressAdLoad gathers the adapter, the enclosing
 * object's context and this listener's bidding flag, then passes them with the ad list and true to
 * TTATAdapter.renderExpressAds. On an error, onError hands a code and message to notifyATLoadFail.
 * Every field read and call goes through a static helper that first tests a getState() value from
 * another class, and returns null, false or nothing when that test fails.
 */
package com.anythink.network.toutiao;

import android.content.Context;

import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

final class TTATDrawExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    /**
     * Enclosing TTATNativeLoadTask, set once in the constructor and read only through getOuter; both
     * callbacks reach the adapter and the context through it.
     */
    final TTATNativeLoadTask task;
    /**
     * Bidding flag captured at construction; getFlag reads it and onNativeExpressAdLoad forwards
     * it as the isBidding argument.
     */
    final boolean isBidding;

    TTATDrawExpressLoadListener(final TTATNativeLoadTask outer, final boolean isBidding) {
        task = outer;
        this.isBidding = isBidding;
    }

    // Each accessor below only does its work when its state check passes; otherwise it yields the default value.
    public static boolean getFlag(final Object object) {
        // Returns isBidding only when KsAdHelper.getState() is positive, otherwise false.
        // Trace: s starts at 1616 and 1616 ^ 1633 = 49, so the first pass enters the state test;
        // passing sets s to 1709, and 1709 ^ 1633 = 204 selects the field read on the next pass.
        boolean result = false;
        int value = KsAdHelper.getState();
        short s = 1616;
        while(true) {
            int value2 = s ^ 1633;
            switch (value2) {
                case 14: {
                    return result;
                }
                case 49: {
                    if (value > 0)
                        s = 1709;
                    else
                        return result;
                    break;
                }
                case 204: {
                    // The cast throws ClassCastException for anything but a TTATDrawExpressLoadListener, and a
                    // null object throws NullPointerException here; a failing state test returns
                    // before object is touched.
                    result = ((TTATDrawExpressLoadListener)object).isBidding;
                    return result;
                }
                case 239: {
                    s = 1740;
                    while (true) {
                        int value3 = s ^ 1757;
                        switch (value3) {
                            case 17: {
                                s = 1771;
                                break;
                            }
                            case 54:
                                return result;
                        }
                    }
                }
            }
        }
    }

    public static TTATNativeLoadTask getOuter(final Object object) {
        // Same pattern as getFlag, but it passes only when SdkCallAdapter.getState() is negative;
        // a zero or positive state yields null, and the callbacks hand that null on to getAdapter
        // and getContext.
        TTATNativeLoadTask result = null;
        int value = SdkCallAdapter.getState();
        short s = 1616;
        while(true) {
            int value2 = s ^ 1633;
            switch (value2) {
                case 14: {
                    return result;
                }
                case 49: {
                    if (value < 0)
                        s = 1709;
                    else
                        return result;
                    break;
                }
                case 204: {
                    result = ((TTATDrawExpressLoadListener)object).task;
                    return result;
                }
                case 239: {
                    s = 1740;
                    while (true) {
                        int value3 = s ^ 1757;
                        switch (value3) {
                            case 17: {
                                s = 1771;
                                break;
                            }
                            case 54:
                                return result;
                        }
                    }
                }
            }
        }
    }

    public static TTATAdapter getAdapter(final Object object) {
        // Reads adapter from a TTATNativeLoadTask, not from this listener, using the same negative-state
        // test as getOuter; if this test passes while getOuter returned null, the field read
        // throws NullPointerException.
        TTATAdapter result = null;
        int value = SdkCallAdapter.getState();
        short s = 1616;
        while(true) {
            int value2 = s ^ 1633;
            switch (value2) {
                case 14: {
                    return result;
                }
                case 49: {
                    if (value < 0)
                        s = 1709;
                    else
                        return result;
                    break;
                }
                case 204: {
                    result = ((TTATNativeLoadTask)object).adapter;
                    return result;
                }
                case 239: {
                    s = 1740;
                    while (true) {
                        int value3 = s ^ 1757;
                        switch (value3) {
                            case 17: {
                                s = 1771;
                                break;
                            }
                            case 54:
                                return result;
                        }
                    }
                }
            }
        }
    }

    public static Context getContext(final Object object) {
        // Gated on KsAdHelper.getState() being zero or more, while getFlag needs it positive. In
        // onNativeExpressAdLoad a state of 0 therefore forwards the real context but a false
        // bidding flag.
        Context result = null;
        int value = KsAdHelper.getState();
        short s = 1616;
        while(true) {
            int value2 = s ^ 1633;
            switch (value2) {
                case 14: {
                    return result;
                }
                case 49: {
                    if (value >= 0)
                        s = 1709;
                    else
                        return result;
                    break;
                }
                case 204: {
                    result = ((TTATNativeLoadTask)object).context;
                    return result;
                }
                case 239: {
                    s = 1740;
                    while (true) {
                        int value3 = s ^ 1757;
                        switch (value3) {
                            case 17: {
                                s = 1771;
                                break;
                            }
                            case 54:
                                return result;
                        }
                    }
                }
            }
        }
    }

    public static void invokeLoadExpressAds(final Object adapter, final Object context, final Object ads, final boolean isBidding, final boolean isExpressAd) {
        // Calls TTATAdapter.renderExpressAds with the arguments cast to TTATAdapter, Context and List
        // only when KsAdHelper.getState() is positive; otherwise it returns and neither a success
        // nor a failure call follows.
        int value = KsAdHelper.getState();
        short s = 1616;
        while(true) {
            int value2 = s ^ 1633;
            switch (value2) {
                case 14: {
                    return;
                }
                case 49: {
                    if (value > 0)
                        s = 1709;
                    else
                        return;
                    break;
                }
                case 204: {
                    TTATAdapter.renderExpressAds((TTATAdapter)adapter, (Context)context, (List)ads, isBidding, isExpressAd);
                    return;
                }
                case 239: {
                    s = 1740;
                    while (true) {
                        int value3 = s ^ 1757;
                        switch (value3) {
                            case 17: {
                                s = 1771;
                                break;
                            }
                            case 54:
                                return;
                        }
                    }
                }
            }
        }
    }

    public static void invokeNotifyLoadFail(final Object adapter, final Object errorCode, final Object errorMessage) {
        // Calls notifyATLoadFail with both values cast to String, gated on
        // SdkBridgeUtils.getState() being zero or more; a non-String argument throws
        // ClassCastException.
        int value = SdkBridgeUtils.getState();
        short s = 1616;
        while(true) {
            int value2 = s ^ 1633;
            switch (value2) {
                case 14: {
                    return;
                }
                case 49: {
                    if (value >= 0)
                        s = 1709;
                    else
                        return;
                    break;
                }
                case 204: {
                    ((TTATAdapter)adapter).notifyATLoadFail((String)errorCode, (String)errorMessage);
                    return;
                }
                case 239: {
                    s = 1740;
                    while (true) {
                        int value3 = s ^ 1757;
                        switch (value3) {
                            case 17: {
                                s = 1771;
                                break;
                            }
                            case 54:
                                return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onError(final int code, final String message) {
        // The result of SdkCallAdapter.toErrorMessage(code) goes in as the error code and message as the
        // message. If the adapter lookup yields null but invokeNotifyLoadFail's test passes, the
        // notify call throws NullPointerException.
        final TTATAdapter adapter = getAdapter(getOuter(this));
        invokeNotifyLoadFail(adapter, SdkCallAdapter.toErrorMessage(code), message);
    }

    @Override
    public final void onNativeExpressAdLoad(final List<TTNativeExpressAd> list) {
        // getOuter is called twice, once for the adapter and once for the context. The literal
        // true fills the isExpressAd argument, since this listener receives TTNativeExpressAd
        // lists.
        invokeLoadExpressAds(getAdapter(getOuter(this)), getContext(getOuter(this)), list, getFlag(this), true);
    }

}
