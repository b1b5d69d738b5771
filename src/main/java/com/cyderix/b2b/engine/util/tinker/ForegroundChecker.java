/*
 * Counts started activities in one static field, adding on each start and subtracting on each
 * stop, and reports background when the count is zero or less; the other callbacks do nothing.
 */
package com.cyderix.b2b.engine.util.tinker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Counts the started activities, to tell whether the app is in the background. */
public class ForegroundChecker implements Application.ActivityLifecycleCallbacks {
    private static int started;

    public static boolean isBackground() {
        // Zero before any activity starts, so the app counts as background until the first start.
        return started <= 0;
    }

    @Override public void onActivityStarted(Activity activity) { started++; }
    @Override public void onActivityStopped(Activity activity) { started--; }
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
