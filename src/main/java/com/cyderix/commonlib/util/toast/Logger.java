package com.cyderix.commonlib.util.toast;

import android.util.Log;

/** Log of the common library, written only while its log is on. */
public class Logger {
    private static final String TAG = "CommonLib";

    public static void debug(String tag, String msg) {
        if (ToastUtils.isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        if (ToastUtils.isDebug) Log.i(TAG, String.valueOf(msg));
    }
}
