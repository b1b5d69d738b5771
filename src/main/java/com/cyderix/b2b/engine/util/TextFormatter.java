package com.cyderix.b2b.engine.util;

import android.net.Uri;
import android.text.TextUtils;

import com.cyderix.b2b.net.model.KeyValueModel;

public class TextFormatter {

    /**
     * Replaces "{0}", "{1}" and so on with values in order. For example, "{0} km" with "5" gives
     * "5 km". A null model or empty value comes back unchanged.
     */
    public static String formatValue(KeyValueModel keyValue, String... values) {
        String result = keyValue != null ? keyValue.getValue() : null;
        if (keyValue == null || TextUtils.isEmpty(keyValue.getValue())) {
            return result;
        }

        if (values == null || values.length <= 0) {
            return result;
        }

        result = keyValue.getValue();
        for (int i = 0; i < values.length; i++) {
            result = result.replace("{" + i + "}", values[i]);
        }

        return result;
    }

    /**
     * Adds each key=value pair to the URL's query (a null value is left out), e.g. "a.html" with
     * time=5 gives "a.html?time=5".
     */
    public static String fillTemplate(String template, String[] keys, String[] values) {
        if (TextUtils.isEmpty(template)) {
            return template;
        }
        StringBuilder url = new StringBuilder(template);
        for (int i = 0; i < keys.length && i < values.length; i++) {
            if (values[i] == null) {
                continue;
            }
            url.append(url.indexOf("?") < 0 ? '?' : '&').append(Uri.encode(keys[i])).append('=').append(Uri.encode(values[i]));
        }
        return url.toString();
    }

    public static String fillTemplateSimple(String template, String key, String value) {
        return fillTemplate(template, new String[]{key}, new String[]{value});
    }

    /** The page's URL for the chosen city: its region code and name. */
    public static String buildCityUrl(String url, String region, String cityName) {
        return fillTemplate(url, new String[]{"region", "cityName"}, new String[]{region, cityName});
    }

    /** The sync management page's URL with the user's status there. */
    public static String buildSyncUrl(KeyValueModel page, String tctStatus) {
        return fillTemplateSimple(page.getValue(), "tctStatus", tctStatus);
    }
}
