/*
 * Reports clicks that come too soon after the last accepted one; both checks read and write one
 * shared static timestamp, so a call to either moves the window for the other.
 */
package com.cyderix.b2b.engine.util.decoration;

public class ClickThrottle {
    private static long lastClickTime;

    /**
     * 判断快速点击（500ms间隔）
     */
    public static boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        long timeD = currentClickTime - lastClickTime;
        // A rejected click keeps the old time: accepted at 1000 ms, 1300 gives true, 1600 gives
        // false and is stored.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = currentClickTime;
        return false;
    }

    /**
     * 判断重复点击（2秒间隔）
     */
    public static boolean isRepeatedClick() {
        long currentClickTime = System.currentTimeMillis();
        long timeD = currentClickTime - lastClickTime;
        if (0 < timeD && timeD < 2000) {
            return true;
        }
        lastClickTime = currentClickTime;
        return false;
    }
}
