package com.cyderix.b2b.ui.feature.view2;

import com.cyderix.b2b.base.BaseActivity;

/**
 * Callback that receives a granted permission request, with the permission name and the extra
 * value the request carried (the phone number for CALL_PHONE, else empty).
 */
public interface PermissionCallback {

    void onPermissionResult(BaseActivity context, String permission, String extra);
}
