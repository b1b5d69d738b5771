/*
 * Forwards named analytics events to MobclickAgent: an event id alone, with one label, or with a
 * map of attributes.
 */
package com.cyderix.b2b.engine.util.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/** Reports the user's actions to the analytics service as named events. */
public class EventReporter {

    /**
     * Each overload adds nothing of its own, so the rules for null values and event ids are
     * MobclickAgent's.
     */
    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        MobclickAgent.onEvent(context, eventId, attributes);
    }
}
