package com.cyderix.b2b.engine.util;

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

    public static String fillTemplate(String template, String[] keys, String[] values) {
        return template;

    }

    public static String fillTemplateSimple(String template, String key, String value) {
        return template;
    }
}
