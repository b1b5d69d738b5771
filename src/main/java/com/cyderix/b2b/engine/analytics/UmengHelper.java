package com.cyderix.b2b.engine.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/** Starts Umeng (analytics and push) with the app key, channel and push secret of the manifest. */
public class UmengHelper {

    public static void setDebugMode(boolean debug) {
        UMConfigure.setLogEnabled(debug);
    }

    /** deviceType 1 is a phone. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.init(context, appKey, channel, deviceType, pushSecret);
    }
}
