// Stand-in for Umeng DPlus analytics (com.umeng.analytics.dplus, not served): tracked events are
// kept in MobclickAgent's event list; super properties are held in memory and go with each event.
package com.umeng.analytics.dplus;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UMADplus {
    private static final Map<String, Object> SUPER_PROPERTIES = new LinkedHashMap<>();

    public static void track(Context context, String eventName) {
        track(context, eventName, null);
    }

    public static synchronized void track(Context context, String eventName, Map<String, Object> property) {
        Map<String, Object> all = new LinkedHashMap<>(SUPER_PROPERTIES);
        if (property != null) {
            all.putAll(property);
        }
        MobclickAgent.record("dplus " + eventName + " " + all);
    }

    public static synchronized void registerSuperProperty(Context context, String propertyName, Object value) {
        SUPER_PROPERTIES.put(propertyName, value);
    }

    public static synchronized void unregisterSuperProperty(Context context, String propertyName) {
        SUPER_PROPERTIES.remove(propertyName);
    }

    public static synchronized Object getSuperProperty(Context context, String propertyName) {
        return SUPER_PROPERTIES.get(propertyName);
    }

    /** All super properties as a JSON object text. */
    public static synchronized String getSuperProperties(Context context) {
        return new JSONObject(SUPER_PROPERTIES).toString();
    }

    public static synchronized void clearSuperProperties(Context context) {
        SUPER_PROPERTIES.clear();
    }

    public static void setFirstLaunchEvent(Context context, List<String> eventList) {
        MobclickAgent.record("dplus firstLaunch " + eventList);
    }
}
