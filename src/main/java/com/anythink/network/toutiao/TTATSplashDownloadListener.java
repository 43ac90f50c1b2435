/*
 * Relays the ad SDK's app-download callbacks for a splash ad to the download listener held by
 * TTATSplashAdapter. Each callback first gets the adapter through getAdapter. It then looks the
 * adapter's listener up three times: once for a null check, once for an instanceof
 * CustomAdapterDownloadListener test, and once as the object to cast. Finally it forwards the
 * event through a notify helper. Every static helper runs the same short state walk: it reads an
 * int from some class's guardValue() and does its real work only when that value passes a sign
 * test, otherwise returning null, false or nothing. The active callback chooses between a start
 * and an update event by reading checkDownloadStarted, and calls markDownloadStarted before
 * forwarding the start.
 */
package com.anythink.network.toutiao;

import com.anythink.china.api.CustomAdapterDownloadListener;
import com.anythink.core.api.ATEventInterface;
import com.anythink.network.adx.AdSlotBuilderUtil;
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
 * Implements every TTAppDownloadListener callback for one splash adapter; onIdle forwards nothing,
 * and each of the other five maps to one CustomAdapterDownloadListener method.
 */
final class TTATSplashDownloadListener implements TTAppDownloadListener {

    /**
     * The adapter whose download listener receives the forwarded events; it is set once in the
     * constructor and read only through getAdapter.
     */
    final TTATSplashAdapter adapter;

    /**
     * Stores the adapter as given, with no null check.
     */
    TTATSplashDownloadListener(TTATSplashAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The idle state carries no progress or file data, so nothing is forwarded for it.
     */
    @Override
    public final void onIdle() {

    }

    /**
     * <p>
     * 下载中会回调多次
     */
    @Override
    public final void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // 首次回调通知下载开始，之后的回调通知下载进度更新
        if (!checkDownloadStarted(getAdapter(this))) {
            // Runs before the start event is forwarded, so the adapter is touched even when no
            // listener is attached; the boolean this returns is discarded.
            markDownloadStarted(getAdapter(this));
            // First of three listener lookups for the start event; each goes through its own
            // guard, so the null check, the type test and the cast can each see a different
            // result.
            ATEventInterface eventInterface = findStartEventInterface(getAdapter(this));
            if (eventInterface != null) {
                // A null listener, or one that is only a plain ATEventInterface, fails this
                // instanceof test, so it receives no download events.
                if (findStartCheckEventInterface(getAdapter(this)) instanceof CustomAdapterDownloadListener) {
                    // The listener is fetched again for the cast rather than reusing
                    // eventInterface, so the call goes to whatever findStartTargetEventInterface
                    // returns.
                    notifyDownloadStart(((CustomAdapterDownloadListener) findStartTargetEventInterface(getAdapter(this))), totalBytes, currBytes, fileName, appName);
                }
            }
            // Returning here keeps a start callback from also being reported as an update; later
            // callbacks fall through to the update path below.
            return;
        }
        // Update path, taken when checkDownloadStarted returns true; it passes the current counts
        // through unchanged, e.g. totalBytes 10240 with currBytes 4096.
        ATEventInterface eventInterface2 = findUpdateEventInterface(getAdapter(this));
        if (eventInterface2 != null) {
            if (findUpdateCheckEventInterface(getAdapter(this)) instanceof CustomAdapterDownloadListener) {
                notifyDownloadUpdate(((CustomAdapterDownloadListener) findUpdateTargetEventInterface(getAdapter(this))), totalBytes, currBytes, fileName, appName);
            }
        }
    }

    /**
     * <p>
     * 下载暂停会回调
     */
    @Override
    public final void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        // Pause is forwarded on every call, with no started check, using the same null, instanceof
        // and cast sequence as the other events.
        ATEventInterface eventInterface = findPauseEventInterface(getAdapter(this));
        if (eventInterface != null) {
            if (findPauseCheckEventInterface(getAdapter(this)) instanceof CustomAdapterDownloadListener) {
                notifyDownloadPause(((CustomAdapterDownloadListener) findPauseTargetEventInterface(getAdapter(this))), totalBytes, currBytes, fileName, appName);
            }
        }
    }

    /**
     * <p>
     * 下载失败会回调
     */
    @Override
    public final void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        // Failure follows the same pattern; the byte counts seen at the moment of failure are
        // passed on unchanged.
        ATEventInterface eventInterface = findFailEventInterface(getAdapter(this));
        if (eventInterface != null) {
            if (findFailCheckEventInterface(getAdapter(this)) instanceof CustomAdapterDownloadListener) {
                notifyDownloadFail(((CustomAdapterDownloadListener) findFailTargetEventInterface(getAdapter(this))), totalBytes, currBytes, fileName, appName);
            }
        }
    }

    /**
     * <p>
     * 下载完成会回调
     */
    @Override
    public final void onDownloadFinished(long totalBytes, String fileName, String appName) {
        // The finish callback has no current byte count, so only totalBytes, fileName and appName
        // reach onDownloadFinish.
        ATEventInterface eventInterface = findFinishEventInterface(getAdapter(this));
        if (eventInterface != null) {
            if (findFinishCheckEventInterface(getAdapter(this)) instanceof CustomAdapterDownloadListener) {
                notifyDownloadFinish(((CustomAdapterDownloadListener) findFinishTargetEventInterface(getAdapter(this))), totalBytes, fileName, appName);
            }
        }
    }

    /**
     * <p>
     * 安装完成会回调
     */
    @Override
    public final void onInstalled(String fileName, String appName) {

        // Install carries only the two names and is forwarded like the other events, whether or
        // not a start was ever reported.
        ATEventInterface eventInterface = findInstallEventInterface(getAdapter(this));
        if (eventInterface != null) {
            if (findInstallCheckEventInterface(getAdapter(this)) instanceof CustomAdapterDownloadListener) {
                notifyInstalled(((CustomAdapterDownloadListener) findInstallTargetEventInterface(getAdapter(this))), fileName, appName);
            }
        }
    }

    // 以下辅助方法仅在 guardValue() 满足条件时执行调用，否则返回默认值
    public static ATEventInterface findUpdateCheckEventInterface(Object target) {
        // Reads its guard from AdApiBridge; with a flag of zero or more it returns the adapter's
        // listener, otherwise null.
        int flag = AdApiBridge.guardValue();
        // The state walk is fixed: 1616 ^ 0x661 gives 49, the guard test, and if the test passes,
        // 1709 ^ 0x661 gives 204, the working branch, so the loop runs at most twice.
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return null;
                case 49:
                    if (flag >= 0) {
                        // Setting 1709 sends the next pass of the loop to case 204 instead of
                        // returning.
                        state = 1709;
                        break;
                    } else {
                        return null;
                    }
                case 204:
                    // Reached only after the guard passed; target is cast from Object, so a
                    // non-adapter argument throws ClassCastException.
                    return TTATSplashAdapter.getDownloadListener((TTATSplashAdapter) target);
                case 239:
                    return null;
            }
        }
    }

    /**
     * Type-test lookup for the start event, using the same walk but returning the listener only
     * when SdkBridgeUtils.guardValue() is strictly positive; zero or below yields null, which
     * makes the start event's instanceof test fail.
     */
    public static ATEventInterface findStartCheckEventInterface(Object target) {
        int flag = SdkBridgeUtils.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return null;
                case 49:
                    if (flag > 0) {
                        state = 1709;
                        break;
                    } else {
                        return null;
                    }
                case 204:
                    return TTATSplashAdapter.getDownloadListener((TTATSplashAdapter) target);
                case 239:
                    return null;
            }
        }
    }

    /**
     * Calls onDownloadStart only when SdkCallAdapter.guardValue() is zero or negative; a positive
     * value returns without calling anything. The target must be a CustomAdapterDownloadListener
     * and both names must be Strings or null, or the casts throw ClassCastException.
     */
    public static void notifyDownloadStart(Object target, long totalBytes, long currBytes, Object fileName, Object appName) {
        int flag = SdkCallAdapter.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return;
                case 49:
                    if (flag <= 0) {
                        state = 1709;
                        break;
                    } else {
                        return;
                    }
                case 204:
                    ((CustomAdapterDownloadListener) target).onDownloadStart(totalBytes, currBytes, (String) fileName, (String) appName);
                    return;
                case 239:
                    return;
            }
        }
    }

    /**
     * Cast target for the finish event; it returns the listener when OnlineApiHelper.guardValue()
     * is zero or more, else null.
     */
    public static ATEventInterface findFinishTargetEventInterface(Object target) {
        int flag = OnlineApiHelper.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return null;
                case 49:
                    if (flag >= 0) {
                        state = 1709;
                        break;
                    } else {
                        return null;
                    }
                case 204:
                    return TTATSplashAdapter.getDownloadListener((TTATSplashAdapter) target);
                case 239:
                    return null;
            }
        }
    }

    /**
     * Null-check lookup for the finish event, gated on DirectlyHelper.guardValue() >= 0; a
     * negative value makes onDownloadFinished drop the event.
     */
    public static ATEventInterface findFinishEventInterface(Object target) {
        int flag = DirectlyHelper.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return null;
                case 49:
                    if (flag >= 0) {
                        state = 1709;
                        break;
                    } else {
                        return null;
                    }
                case 204:
                    return TTATSplashAdapter.getDownloadListener((TTATSplashAdapter) target);
                case 239:
                    return null;
            }
        }
    }

    /**
     * Cast target for the start event, gated on DirectlyHelper.guardValue() being strictly
     * positive, else null.
     */
    public static ATEventInterface findStartTargetEventInterface(Object target) {
        int flag = DirectlyHelper.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return null;
                case 49:
                    if (flag > 0) {
                        state = 1709;
                        break;
                    } else {
                        return null;
                    }
                case 204:
                    return TTATSplashAdapter.getDownloadListener((TTATSplashAdapter) target);
                case 239:
                    return null;
            }
        }
    }

    /**
     * Type-test lookup for the install event; the listener is returned only when
     * ToutiaoHelper.guardValue() is zero or negative.
     */
    public static ATEventInterface findInstallCheckEventInterface(Object target) {
        int flag = ToutiaoHelper.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return null;
                case 49:
                    if (flag <= 0) {
                        state = 1709;
                        break;
                    } else {
                        return null;
                    }
                case 204:
                    return TTATSplashAdapter.getDownloadListener((TTATSplashAdapter) target);
                case 239:
                    return null;
            }
        }
    }

    /**
     * Calls onDownloadFail when AdApiBridge.guardValue() is zero or more; the byte counts pass
     * through unchanged and the Object name arguments are cast back to String.
     */
    public static void notifyDownloadFail(Object target, long totalBytes, long currBytes, Object fileName, Object appName) {
        int flag = AdApiBridge.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return;
                case 49:
                    if (flag >= 0) {
                        state = 1709;
                        break;
                    } else {
                        return;
                    }
                case 204:
                    ((CustomAdapterDownloadListener) target).onDownloadFail(totalBytes, currBytes, (String) fileName, (String) appName);
                    return;
                case 239:
                    return;
            }
        }
    }

    /**
     * Null-check lookup for the start event, gated on SdkCallAdapter.guardValue() <= 0. This is
     * the same source and test that notifyDownloadStart uses, so while that value stays fixed,
     * both pass or both fail.
     */
    public static ATEventInterface findStartEventInterface(Object target) {
        int flag = SdkCallAdapter.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return null;
                case 49:
                    if (flag <= 0) {
                        state = 1709;
                        break;
                    } else {
                        return null;
                    }
                case 204:
                    return TTATSplashAdapter.getDownloadListener((TTATSplashAdapter) target);
                case 239:
                    return null;
            }
        }
    }

    /**
     * Type-test lookup for the finish event, gated on SdkBridgeUtils.guardValue() being strictly
     * positive.
     */
    public static ATEventInterface findFinishCheckEventInterface(Object target) {
        int flag = SdkBridgeUtils.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return null;
                case 49:
                    if (flag > 0) {
                        state = 1709;
                        break;
                    } else {
                        return null;
                    }
                case 204:
                    return TTATSplashAdapter.getDownloadListener((TTATSplashAdapter) target);
                case 239:
                    return null;
            }
        }
    }

    /**
     * When AdApiHelper.guardValue() is positive, calls TTATSplashAdapter.markDownloadStarted on the
     * adapter and returns its boolean; otherwise returns false without touching the adapter.
     */
    public static boolean markDownloadStarted(Object target) {
        int flag = AdApiHelper.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return false;
                case 49:
                    if (flag > 0) {
                        state = 1709;
                        break;
                    } else {
                        return false;
                    }
                case 204:
                    return TTATSplashAdapter.markDownloadStarted((TTATSplashAdapter) target);
                case 239:
                    return false;
            }
        }
    }

    /**
     * Calls onDownloadPause only when DirectlyHelper.guardValue() is strictly positive; at zero or
     * below the pause is dropped with no error.
     */
    public static void notifyDownloadPause(Object target, long totalBytes, long currBytes, Object fileName, Object appName) {
        int flag = DirectlyHelper.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return;
                case 49:
                    if (flag > 0) {
                        state = 1709;
                        break;
                    } else {
                        return;
                    }
                case 204:
                    ((CustomAdapterDownloadListener) target).onDownloadPause(totalBytes, currBytes, (String) fileName, (String) appName);
                    return;
                case 239:
                    return;
            }
        }
    }

    /**
     * Null-check lookup for the install event, gated on AdApiHelper.guardValue() >= 0.
     */
    public static ATEventInterface findInstallEventInterface(Object target) {
        int flag = AdApiHelper.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return null;
                case 49:
                    if (flag >= 0) {
                        state = 1709;
                        break;
                    } else {
                        return null;
                    }
                case 204:
                    return TTATSplashAdapter.getDownloadListener((TTATSplashAdapter) target);
                case 239:
                    return null;
            }
        }
    }

    /**
     * Calls onDownloadFinish when SdkCallAdapter.guardValue() is zero or negative; it takes no
     * currBytes because the finish callback supplies none.
     */
    public static void notifyDownloadFinish(Object target, long totalBytes, Object fileName, Object appName) {
        int flag = SdkCallAdapter.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return;
                case 49:
                    if (flag <= 0) {
                        state = 1709;
                        break;
                    } else {
                        return;
                    }
                case 204:
                    ((CustomAdapterDownloadListener) target).onDownloadFinish(totalBytes, (String) fileName, (String) appName);
                    return;
                case 239:
                    return;
            }
        }
    }

    /**
     * Type-test lookup for the pause event; OnlineApiHelper.guardValue() must be strictly positive
     * here, while findPauseTargetEventInterface reads the same source but also accepts zero.
     */
    public static ATEventInterface findPauseCheckEventInterface(Object target) {
        int flag = OnlineApiHelper.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return null;
                case 49:
                    if (flag > 0) {
                        state = 1709;
                        break;
                    } else {
                        return null;
                    }
                case 204:
                    return TTATSplashAdapter.getDownloadListener((TTATSplashAdapter) target);
                case 239:
                    return null;
            }
        }
    }

    /**
     * Cast target for update events, gated on AdSlotBuilderUtil.guardValue() being strictly
     * positive.
     */
    public static ATEventInterface findUpdateTargetEventInterface(Object target) {
        int flag = AdSlotBuilderUtil.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return null;
                case 49:
                    if (flag > 0) {
                        state = 1709;
                        break;
                    } else {
                        return null;
                    }
                case 204:
                    return TTATSplashAdapter.getDownloadListener((TTATSplashAdapter) target);
                case 239:
                    return null;
            }
        }
    }

    /**
     * Returns TTATSplashAdapter.isDownloadStarted for the adapter when
     * AdSlotBuilderUtil.guardValue() is zero or more. A negative value returns false, which sends
     * every active callback down the start path.
     */
    public static boolean checkDownloadStarted(Object target) {
        int flag = AdSlotBuilderUtil.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return false;
                case 49:
                    if (flag >= 0) {
                        state = 1709;
                        break;
                    } else {
                        return false;
                    }
                case 204:
                    return TTATSplashAdapter.isDownloadStarted((TTATSplashAdapter) target);
                case 239:
                    return false;
            }
        }
    }

    /**
     * Cast target for the pause event, gated on OnlineApiHelper.guardValue() >= 0. For example, a
     * guard of 0 passes here but fails findPauseCheckEventInterface, so the pause is still not
     * forwarded.
     */
    public static ATEventInterface findPauseTargetEventInterface(Object target) {
        int flag = OnlineApiHelper.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return null;
                case 49:
                    if (flag >= 0) {
                        state = 1709;
                        break;
                    } else {
                        return null;
                    }
                case 204:
                    return TTATSplashAdapter.getDownloadListener((TTATSplashAdapter) target);
                case 239:
                    return null;
            }
        }
    }

    /**
     * Calls onInstalled when KsAdHelper.guardValue() is strictly positive, casting both names back
     * to String.
     */
    public static void notifyInstalled(Object target, Object fileName, Object appName) {
        int flag = KsAdHelper.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return;
                case 49:
                    if (flag > 0) {
                        state = 1709;
                        break;
                    } else {
                        return;
                    }
                case 204:
                    ((CustomAdapterDownloadListener) target).onInstalled((String) fileName, (String) appName);
                    return;
                case 239:
                    return;
            }
        }
    }

    /**
     * Reads the adapter field of a TTATSplashDownloadListener when AdApiHelper.guardValue() is
     * zero or more, else returns null. The callbacks call this afresh before every helper, three
     * times for a pause and five times on the start path.
     */
    public static TTATSplashAdapter getAdapter(Object target) {
        int flag = AdApiHelper.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return null;
                case 49:
                    if (flag >= 0) {
                        state = 1709;
                        break;
                    } else {
                        return null;
                    }
                case 204:
                    return ((TTATSplashDownloadListener) target).adapter;
                case 239:
                    return null;
            }
        }
    }

    /**
     * Cast target for the fail event; unlike the other lookups it needs
     * SdkCallAdapter.guardValue() to be strictly negative, so a guard of zero returns null.
     */
    public static ATEventInterface findFailTargetEventInterface(Object target) {
        int flag = SdkCallAdapter.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return null;
                case 49:
                    if (flag < 0) {
                        state = 1709;
                        break;
                    } else {
                        return null;
                    }
                case 204:
                    return TTATSplashAdapter.getDownloadListener((TTATSplashAdapter) target);
                case 239:
                    return null;
            }
        }
    }

    /**
     * Null-check lookup for the pause event, gated on SdkBridgeUtils.guardValue() >= 0.
     */
    public static ATEventInterface findPauseEventInterface(Object target) {
        int flag = SdkBridgeUtils.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return null;
                case 49:
                    if (flag >= 0) {
                        state = 1709;
                        break;
                    } else {
                        return null;
                    }
                case 204:
                    return TTATSplashAdapter.getDownloadListener((TTATSplashAdapter) target);
                case 239:
                    return null;
            }
        }
    }

    /**
     * Null-check lookup for the fail event, gated on KuaishouAdapterHelper.guardValue() >= 0.
     */
    public static ATEventInterface findFailEventInterface(Object target) {
        int flag = KuaishouAdapterHelper.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return null;
                case 49:
                    if (flag >= 0) {
                        state = 1709;
                        break;
                    } else {
                        return null;
                    }
                case 204:
                    return TTATSplashAdapter.getDownloadListener((TTATSplashAdapter) target);
                case 239:
                    return null;
            }
        }
    }

    /**
     * Null-check lookup for update events, gated on SdkCallAdapter.guardValue() <= 0, the same
     * source and test as findStartEventInterface.
     */
    public static ATEventInterface findUpdateEventInterface(Object target) {
        int flag = SdkCallAdapter.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return null;
                case 49:
                    if (flag <= 0) {
                        state = 1709;
                        break;
                    } else {
                        return null;
                    }
                case 204:
                    return TTATSplashAdapter.getDownloadListener((TTATSplashAdapter) target);
                case 239:
                    return null;
            }
        }
    }

    /**
     * Cast target for the install event, gated on DirectlyHelper.guardValue() >= 0.
     */
    public static ATEventInterface findInstallTargetEventInterface(Object target) {
        int flag = DirectlyHelper.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return null;
                case 49:
                    if (flag >= 0) {
                        state = 1709;
                        break;
                    } else {
                        return null;
                    }
                case 204:
                    return TTATSplashAdapter.getDownloadListener((TTATSplashAdapter) target);
                case 239:
                    return null;
            }
        }
    }

    /**
     * Calls onDownloadUpdate when SdkBridgeUtils.guardValue() is strictly positive. It runs for
     * each active callback that takes the update path and passes the lookups, so it may fire many
     * times during one download.
     */
    public static void notifyDownloadUpdate(Object target, long totalBytes, long currBytes, Object fileName, Object appName) {
        int flag = SdkBridgeUtils.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return;
                case 49:
                    if (flag > 0) {
                        state = 1709;
                        break;
                    } else {
                        return;
                    }
                case 204:
                    ((CustomAdapterDownloadListener) target).onDownloadUpdate(totalBytes, currBytes, (String) fileName, (String) appName);
                    return;
                case 239:
                    return;
            }
        }
    }

    /**
     * Type-test lookup for the fail event, gated on AdApiBridge.guardValue() >= 0, the same source
     * and test that notifyDownloadFail uses.
     */
    public static ATEventInterface findFailCheckEventInterface(Object target) {
        int flag = AdApiBridge.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return null;
                case 49:
                    if (flag >= 0) {
                        state = 1709;
                        break;
                    } else {
                        return null;
                    }
                case 204:
                    return TTATSplashAdapter.getDownloadListener((TTATSplashAdapter) target);
                case 239:
                    return null;
            }
        }
    }
}
