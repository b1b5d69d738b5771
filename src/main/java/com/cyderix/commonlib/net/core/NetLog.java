package com.cyderix.commonlib.net.core;

import android.util.Log;

/** Log of the common library's network core. */
public class NetLog {
    private static final String TAG = "Net";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
