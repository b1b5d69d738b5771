package com.cyderix.commonlib.net.core.json;

import com.cyderix.commonlib.net.core.NetworkResponse;

import java.util.Map;

/** Reads the charset and the cache headers of a response. */
public class HeaderParser {

    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        String contentType = headers == null ? null : headers.get("Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String[] pair = param.trim().split("=");
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    return pair[1];
                }
            }
        }
        return defaultCharset;
    }

    /** The Cache-Control header of the response, or null. */
    public static String parseCacheHeaders(NetworkResponse response) {
        return response.headers.get("Cache-Control");
    }
}
