/*
 * Two checks on the active network reported by ConnectivityManager: whether any network is
 * connected or connecting, and whether the active network is Wi-Fi.
 */
package com.cyderix.b2b.engine.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络相关工具类
 */
public class NetworkUtils {
    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkAvailable(Context mContext) {
        ConnectivityManager manager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkinfo = manager.getActiveNetworkInfo();
        // A connecting network counts as available, so true can be returned before traffic can
        // flow.
        if (networkinfo == null || !networkinfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    public static synchronized boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The starting value differs from TYPE_WIFI, so a missing manager, no active network or an
        // exception all give false.
        int networkType = 0;
        if (manager != null && manager.getActiveNetworkInfo() != null) {
            try {
                networkType = manager.getActiveNetworkInfo().getType();
            } catch (Exception e) {
            }
        }

        return networkType == ConnectivityManager.TYPE_WIFI;
    }
}
