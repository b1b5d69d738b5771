// Stand-in for U-Share's settings (com.umeng.socialize, not served).
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG = false;
    public static boolean isJumptoAppStore = false;
}
