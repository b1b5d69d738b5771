// Stand-in for U-Share's platform keys (com.umeng.socialize, not served): the keys are for the
// platforms' own SDKs, which the stand-in never calls, so they are not used.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
