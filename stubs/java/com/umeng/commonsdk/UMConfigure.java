// Stand-in for Umeng's common SDK set-up (com.umeng.commonsdk, not served; its servers can't be
// reached): the set-up is kept as an event line of the analytics stand-in.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UMConfigure {
    public static void setLogEnabled(boolean enabled) {
        MobclickAgent.record("log " + enabled);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        MobclickAgent.record("init " + appKey + " " + channel + " " + deviceType);
    }
}
