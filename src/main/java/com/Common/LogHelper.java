/*
 * Process-wide logger created lazily on the first getInstance call; both methods drop messages
 * unless setDebug(true) has been called, Debug writing at info level and DebugError at error
 * level.
 */
package com.Common;

import android.util.Log;

public class LogHelper {

    private static LogHelper instance;
    private boolean isDebug = false;

    public static LogHelper getInstance() {
        if (instance == null) {
            instance = new LogHelper();
        }
        return instance;
    }

    public void setDebug(boolean value) {
        isDebug = value;
    }

    public void Debug(String TAG, String str) {
        if (isDebug) {
            Log.i(TAG, str);
        }
    }

    public void DebugError(String TAG, String str) {
        if (isDebug) {
            Log.e(TAG, str);
        }
    }
}
