/*
 * Relays the ad network's app-download progress to the adapter's event listener, one network
 * callback at a time. Every callback uses the same three steps: fetch the adapter's event
 * interface, check that it is a CustomAdapterDownloadListener, then fetch it again and pass it to
 * a notify helper that calls the matching listener method. Each fetch, check and notify goes
 * through a static helper gated by a readFlag comparison, so a step whose comparison fails yields
 * null or false. The adapter's isDownloadEnabled result decides whether an active-download
 * callback is sent as a start or as an update.
 */
package com.anythink.network.toutiao;

import com.anythink.china.api.CustomAdapterDownloadListener;
import com.anythink.core.api.ATEventInterface;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Forwards the download callbacks of the ad to the adapter's event listener.
 * Each static helper only does its work when its guard value passes,
 * otherwise it returns the default value.
 */
final class TTATRewardVideoDownloadListener
        implements TTAppDownloadListener {
    /**
     * Keeps the outer adapter so that every callback can reach it later through getAdapter.
     */
    TTATRewardVideoDownloadListener(TTATRewardedVideoAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The adapter whose event interface receives the download events. It is set once in the
     * constructor and read only through getAdapter.
     */
    final TTATRewardedVideoAdapter adapter;


    /**
     * Casts the argument to this listener type and returns its adapter when KsAdHelper.readFlag()
     * is positive; otherwise it returns null. The argument must be a TTATRewardVideoDownloadListener,
     * or the cast throws.
     */
    public static TTATRewardedVideoAdapter getAdapter(Object listener) {
        TTATRewardedVideoAdapter adapter = null;
        if (KsAdHelper.readFlag() > 0) {
            adapter = ((TTATRewardVideoDownloadListener) listener).adapter;
        }
        return adapter;
    }

    /**
     * Returns false without consulting the adapter unless SdkBridgeUtils.readFlag() is positive.
     * This means a failed comparison makes onDownloadActive take its start branch.
     */
    public static boolean isDownloadEnabled(Object adapter) {
        boolean _isDownloadEnabled = false;
        if (SdkBridgeUtils.readFlag() > 0) {
            _isDownloadEnabled = TTATRewardedVideoAdapter.isDownloadEnabled((TTATRewardedVideoAdapter) adapter);
        }
        return _isDownloadEnabled;
    }

    /**
     * Runs TTATRewardedVideoAdapter.markDownloadStarted only when ToutiaoHelper.getFlag() is
     * negative, and otherwise returns false.
     */
    public static boolean isAdapterReady(Object adapter) {
        boolean _isAdapterReady = false;
        if (ToutiaoHelper.getFlag() < 0) {
            _isAdapterReady = TTATRewardedVideoAdapter.markDownloadStarted((TTATRewardedVideoAdapter) adapter);
        }
        return _isAdapterReady;
    }

    /**
     * This helper and its siblings below differ only in the readFlag comparison that gates them.
     * When the comparison holds, each returns the adapter's event interface; otherwise each
     * returns null, and the callback then sends nothing.
     */
    public static ATEventInterface pausedEvent(Object adapter) {
        ATEventInterface pausedEvent = null;
        if (OnlineApiHelper.readFlag() >= 0) {
            pausedEvent = TTATRewardedVideoAdapter.getEventInterface((TTATRewardedVideoAdapter) adapter);
        }
        return pausedEvent;
    }

    public static ATEventInterface pausedListenerEvent(Object adapter) {
        ATEventInterface pausedListenerEvent = null;
        if (AdApiHelper.readFlag() > 0) {
            pausedListenerEvent = TTATRewardedVideoAdapter.getEventInterface((TTATRewardedVideoAdapter) adapter);
        }
        return pausedListenerEvent;
    }

    public static ATEventInterface pauseCallbackEvent(Object adapter) {
        ATEventInterface pauseCallbackEvent = null;
        if (ToutiaoHelper.getFlag() < 0) {
            pauseCallbackEvent = TTATRewardedVideoAdapter.getEventInterface((TTATRewardedVideoAdapter) adapter);
        }
        return pauseCallbackEvent;
    }

    /**
     * Calls onDownloadPause on the given object only when DirectlyHelper.readFlag() is positive.
     * The object is cast to CustomAdapterDownloadListener, and the file and app names are cast
     * back to String.
     */
    public static void notifyPause(Object listener, long _totalBytes, long _currBytes, Object _fileName, Object _appName) {
        if (DirectlyHelper.readFlag() > 0) {
            ((CustomAdapterDownloadListener) listener).onDownloadPause(_totalBytes, _currBytes, (String) _fileName, (String) _appName);
        }
    }

    public static ATEventInterface failedEvent(Object adapter) {
        ATEventInterface failedEvent = null;
        if (OnlineApiHelper.readFlag() >= 0) {
            failedEvent = TTATRewardedVideoAdapter.getEventInterface((TTATRewardedVideoAdapter) adapter);
        }
        return failedEvent;
    }

    public static ATEventInterface failedListenerEvent(Object adapter) {
        ATEventInterface failedListenerEvent = null;
        if (DirectlyHelper.readFlag() >= 0) {
            failedListenerEvent = TTATRewardedVideoAdapter.getEventInterface((TTATRewardedVideoAdapter) adapter);
        }
        return failedListenerEvent;
    }

    public static ATEventInterface failCallbackEvent(Object adapter) {
        ATEventInterface failCallbackEvent = null;
        if (SdkBridgeUtils.readFlag() >= 0) {
            failCallbackEvent = TTATRewardedVideoAdapter.getEventInterface((TTATRewardedVideoAdapter) adapter);
        }
        return failCallbackEvent;
    }

    public static void notifyFail(Object listener, long _totalBytes, long _currBytes, Object _fileName, Object _appName) {
        if (ToutiaoHelper.getFlag() < 0) {
            ((CustomAdapterDownloadListener) listener).onDownloadFail(_totalBytes, _currBytes, (String) _fileName, (String) _appName);
        }
    }

    public static ATEventInterface installedEvent(Object adapter) {
        ATEventInterface installedEvent = null;
        if (DirectlyHelper.readFlag() > 0) {
            installedEvent = TTATRewardedVideoAdapter.getEventInterface((TTATRewardedVideoAdapter) adapter);
        }
        return installedEvent;
    }

    public static ATEventInterface installedListenerEvent(Object adapter) {
        ATEventInterface installedListenerEvent = null;
        if (SdkCallAdapter.readFlag() < 0) {
            installedListenerEvent = TTATRewardedVideoAdapter.getEventInterface((TTATRewardedVideoAdapter) adapter);
        }
        return installedListenerEvent;
    }

    public static ATEventInterface installCallbackEvent(Object adapter) {
        ATEventInterface installCallbackEvent = null;
        if (AdApiHelper.readFlag() >= 0) {
            installCallbackEvent = TTATRewardedVideoAdapter.getEventInterface((TTATRewardedVideoAdapter) adapter);
        }
        return installCallbackEvent;
    }

    /**
     * The installed notification carries only the file and app names, because the network's
     * onInstalled callback reports no byte counts.
     */
    public static void notifyInstalled(Object listener, Object _fileName, Object _appName) {
        if (KsAdHelper.readFlag() > 0) {
            ((CustomAdapterDownloadListener) listener).onInstalled((String) _fileName, (String) _appName);
        }
    }

    public static ATEventInterface finishedEvent(Object adapter) {
        ATEventInterface finishedEvent = null;
        if (OnlineApiHelper.readFlag() > 0) {
            finishedEvent = TTATRewardedVideoAdapter.getEventInterface((TTATRewardedVideoAdapter) adapter);
        }
        return finishedEvent;
    }

    public static ATEventInterface finishedListenerEvent(Object adapter) {
        ATEventInterface finishedListenerEvent = null;
        if (AdApiBridge.readFlag() >= 0) {
            finishedListenerEvent = TTATRewardedVideoAdapter.getEventInterface((TTATRewardedVideoAdapter) adapter);
        }
        return finishedListenerEvent;
    }

    public static ATEventInterface finishCallbackEvent(Object adapter) {
        ATEventInterface finishCallbackEvent = null;
        if (DirectlyHelper.readFlag() > 0) {
            finishCallbackEvent = TTATRewardedVideoAdapter.getEventInterface((TTATRewardedVideoAdapter) adapter);
        }
        return finishCallbackEvent;
    }

    /**
     * The finish notification passes only the total byte count, matching the network's
     * onDownloadFinished signature, which has no current-bytes value.
     */
    public static void notifyFinish(Object listener, long _totalBytes, Object _fileName, Object _appName) {
        if (DirectlyHelper.readFlag() > 0) {
            ((CustomAdapterDownloadListener) listener).onDownloadFinish(_totalBytes, (String) _fileName, (String) _appName);
        }
    }

    public static ATEventInterface activeEvent(Object adapter) {
        ATEventInterface activeEvent = null;
        if (KuaishouAdapterHelper.readFlag() >= 0) {
            activeEvent = TTATRewardedVideoAdapter.getEventInterface((TTATRewardedVideoAdapter) adapter);
        }
        return activeEvent;
    }

    public static ATEventInterface activeListenerEvent(Object adapter) {
        ATEventInterface activeListenerEvent = null;
        if (KsAdHelper.readFlag() > 0) {
            activeListenerEvent = TTATRewardedVideoAdapter.getEventInterface((TTATRewardedVideoAdapter) adapter);
        }
        return activeListenerEvent;
    }

    public static ATEventInterface startCallbackEvent(Object adapter) {
        ATEventInterface startCallbackEvent = null;
        if (OnlineApiHelper.readFlag() >= 0) {
            startCallbackEvent = TTATRewardedVideoAdapter.getEventInterface((TTATRewardedVideoAdapter) adapter);
        }
        return startCallbackEvent;
    }

    public static void notifyStart(Object listener, long _totalBytes, long _currBytes, Object _fileName, Object _appName) {
        if (AdApiBridge.readFlag() >= 0) {
            ((CustomAdapterDownloadListener) listener).onDownloadStart(_totalBytes, _currBytes, (String) _fileName, (String) _appName);
        }
    }

    public static ATEventInterface updateEvent(Object adapter) {
        ATEventInterface updateEvent = null;
        if (KuaishouAdapterHelper.readFlag() >= 0) {
            updateEvent = TTATRewardedVideoAdapter.getEventInterface((TTATRewardedVideoAdapter) adapter);
        }
        return updateEvent;
    }

    public static ATEventInterface updateListenerEvent(Object adapter) {
        ATEventInterface updateListenerEvent = null;
        if (AdApiBridge.readFlag() >= 0) {
            updateListenerEvent = TTATRewardedVideoAdapter.getEventInterface((TTATRewardedVideoAdapter) adapter);
        }
        return updateListenerEvent;
    }

    public static ATEventInterface updateCallbackEvent(Object adapter) {
        ATEventInterface updateCallbackEvent = null;
        if (DirectlyHelper.readFlag() > 0) {
            updateCallbackEvent = TTATRewardedVideoAdapter.getEventInterface((TTATRewardedVideoAdapter) adapter);
        }
        return updateCallbackEvent;
    }

    /**
     * Unlike notifyStart, which needs AdApiBridge.readFlag() to be non-negative, this requires
     * KuaishouAdapterHelper.readFlag() to be strictly positive. An update can therefore be skipped
     * even after the checks in onDownloadActive pass.
     */
    public static void notifyUpdate(Object listener, long _totalBytes, long _currBytes, Object _fileName, Object _appName) {
        if (KuaishouAdapterHelper.readFlag() > 0) {
            ((CustomAdapterDownloadListener) listener).onDownloadUpdate(_totalBytes, _currBytes, (String) _fileName, (String) _appName);
        }
    }


    @Override
    public final void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // A false result, whether from the adapter or from a failed gate in isDownloadEnabled,
        // routes this progress event to onDownloadStart instead of onDownloadUpdate.
        if (!isDownloadEnabled(getAdapter(this))) {
            // first progress callback: reported as the download start
            isAdapterReady(getAdapter(this));
            // This first lookup serves only as a non-null test. The instanceof check and the value
            // actually delivered each come from their own separate lookups.
            ATEventInterface activeEvent = activeEvent(getAdapter(this));
            if (activeEvent != null) {
                // instanceof is false for null, so a failed gate in activeListenerEvent stops the
                // start notification even when activeEvent returned a value.
                boolean isListener = activeListenerEvent(getAdapter(this)) instanceof CustomAdapterDownloadListener;
                if (isListener) {
                    // The target passed on is a third fetch of the event interface, through
                    // startCallbackEvent. For example, if it yields null while the first two
                    // lookups succeed, null is what reaches notifyStart.
                    notifyStart((CustomAdapterDownloadListener) startCallbackEvent(getAdapter(this)),
                            totalBytes, currBytes, fileName, appName);
                }
            }
        } else {
            // The update branch repeats the start branch's null test, type test and delivery, but
            // through the update-named helpers and their own readFlag comparisons.
            ATEventInterface updateEvent = updateEvent(getAdapter(this));
            if (updateEvent != null) {
                boolean isListener = updateListenerEvent(getAdapter(this)) instanceof CustomAdapterDownloadListener;
                if (isListener) {
                    // The byte counts and names are forwarded unchanged, so the listener sees the
                    // same currBytes and totalBytes values the network reported.
                    notifyUpdate((CustomAdapterDownloadListener) updateCallbackEvent(getAdapter(this)),
                            totalBytes, currBytes, fileName, appName);
                }
            }
        }
    }

    /**
     * The idle state is not forwarded; the listener gets no event for it.
     */
    @Override
    public final void onIdle() {

    }

    @Override
    public final void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        // Pause reporting needs OnlineApiHelper.readFlag() to be non-negative here,
        // AdApiHelper.readFlag() to be positive for the type test, and
        // ToutiaoHelper.getFlag() to be negative for delivery.
        ATEventInterface pausedEvent = pausedEvent(getAdapter(this));
        if (pausedEvent != null) {
            boolean isListener = pausedListenerEvent(getAdapter(this)) instanceof CustomAdapterDownloadListener;
            if (isListener) {
                notifyPause((CustomAdapterDownloadListener) pauseCallbackEvent(getAdapter(this)),
                        totalBytes, currBytes, fileName, appName);
            }
        }
    }

    @Override
    public final void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        // Failure is reported only through onDownloadFail, with the byte counts reached so far.
        // Nothing here retries the download or changes adapter state.
        ATEventInterface failedEvent = failedEvent(getAdapter(this));
        if (failedEvent != null) {
            boolean isListener = failedListenerEvent(getAdapter(this)) instanceof CustomAdapterDownloadListener;
            if (isListener) {
                notifyFail((CustomAdapterDownloadListener) failCallbackEvent(getAdapter(this)),
                        totalBytes, currBytes, fileName, appName);
            }
        }
    }

    @Override
    public final void onDownloadFinished(long totalBytes, String fileName, String appName) {
        // Finished downloads follow the same fetch, test and deliver steps. The event goes to
        // onDownloadFinish with the total size but no current-bytes value.
        ATEventInterface finishedEvent = finishedEvent(getAdapter(this));
        if (finishedEvent != null) {
            boolean isListener = finishedListenerEvent(getAdapter(this)) instanceof CustomAdapterDownloadListener;
            if (isListener) {
                notifyFinish((CustomAdapterDownloadListener) finishCallbackEvent(getAdapter(this)),
                        totalBytes, fileName, appName);
            }
        }
    }

    @Override
    public final void onInstalled(String fileName, String appName) {
        // An install completion goes to the listener's onInstalled with just the file and app
        // names. It is sent only when all three gated lookups and notifyInstalled's own gate
        // succeed.
        ATEventInterface installedEvent = installedEvent(getAdapter(this));
        if (installedEvent != null) {
            boolean isListener = installedListenerEvent(getAdapter(this)) instanceof CustomAdapterDownloadListener;
            if (isListener) {
                notifyInstalled((CustomAdapterDownloadListener) installCallbackEvent(getAdapter(this)),
                        fileName, appName);
            }
        }
    }
}
