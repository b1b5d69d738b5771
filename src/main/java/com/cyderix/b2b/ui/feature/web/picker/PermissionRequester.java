/*
 * Declares requests for camera, storage and phone-state permissions, each started from an
 * Activity.
 */
package com.cyderix.b2b.ui.feature.web.picker;

import android.app.Activity;

public interface PermissionRequester {
    void requestCameraPermission(Activity activity);

    void requestStoragePermission(Activity activity);

     void requestPhoneStatePermission(Activity activity);
}
