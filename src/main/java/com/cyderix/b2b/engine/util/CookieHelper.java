/*
 * Empties the WebView cookie store, writes one cookie for url whose value is a JSON-style object
 * built from params, then syncs the store; any exception is absorbed.
 */
package com.cyderix.b2b.engine.util;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

public class CookieHelper {
    public static void syncCookies(Context context, String url, ConcurrentMap<String, String> params) {
        try {
            CookieSyncManager.createInstance(context.getApplicationContext());
            CookieManager cm = CookieManager.getInstance();
            cm.setAcceptCookie(true);
            // 移除
            cm.removeSessionCookie();
            // Every cookie is removed first, so with null or empty params the call leaves the
            // store empty.
            cm.removeAllCookie();
            if (params != null && params.size() > 0) {
                StringBuffer sbParam = new StringBuffer();

                for (Map.Entry<String, String> param : params.entrySet()) {
                    if (param != null) {
                        // Each entry becomes "key":"value" followed by a comma, e.g. {a=1, b=2}
                        // gives "a":"1","b":"2",; entry order follows the map's iteration order.
                        sbParam.append(String.format("\"%s\":\"%s\"", param.getKey(), param.getValue()));
                        sbParam.append(",");
                    }
                }
                // Drops the trailing comma and wraps the entries in braces; the size check above
                // means at least one entry was appended.
                String paramValue = "{" + sbParam.substring(0, sbParam.length() - 1) + "}";
                cm.setCookie(url, "TaochepaiAppInfo=" + paramValue);
            }

            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
        }
    }
}
