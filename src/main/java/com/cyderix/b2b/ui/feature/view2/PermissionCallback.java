package com.cyderix.b2b.ui.feature.view2;

import com.cyderix.b2b.base.BaseActivity;

/**
 * Callback that receives the outcome of a permission request, with the permission name.
 */
public interface PermissionCallback {

    void onPermissionResult(BaseActivity context, String permission, String errorMessage);
}
