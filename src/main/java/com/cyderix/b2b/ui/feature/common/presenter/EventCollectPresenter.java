package com.cyderix.b2b.ui.feature.common.presenter;

import android.content.Context;

import com.cyderix.b2b.engine.util.analytics.EventReporter;

/** Records an event that a web page reports (its event type) with the analytics service. */
public class EventCollectPresenter {
    private final Context context;

    public EventCollectPresenter(Context context) {
        this.context = context;
    }

    public void collect(Object eventType) {
        if (eventType != null) {
            EventReporter.onEvent(context, String.valueOf(eventType));
        }
    }
}
