/*
 * Receives notice that a named permission was granted for an activity.
 */
package com.cyderix.b2b.ui.feature.web.picker.callback;

import android.app.Activity;

public interface PermissionCallback {
    void onPermissionGranted(Activity activity, String permission);

}
