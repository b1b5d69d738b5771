/*
 * Contract for asking runtime permissions from a BaseActivity: one method per permission (call
 * phone, storage read and write, camera, phone state, contacts), a multi-permission request taking
 * a Dexter listener, and openAppSettings for the app's settings page.
 */
package com.cyderix.b2b.ui.feature.view;

import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.cyderix.b2b.base.BaseActivity;

public interface PermissionView {
    void requestPermissions(BaseActivity activity, MultiplePermissionsListener listener, String... permissions);
    /**
     * 拨打电话
     * @param activity 当前activity
     */
    void requestCallPhone(BaseActivity activity, String phoneNum);
    /**
     * 读取存储空间
     */
    void requestStorageRead(BaseActivity activity);
    /**
     * 写入存储空间
     */
    void requestStorageWrite(BaseActivity activity);
    /**
     * 拍照
     */
    void requestCamera(BaseActivity activity);

    /**
     * 读取手机状态
     */
    void requestPhoneState(BaseActivity activity);
    /**
     * 获取通讯录权限
     */
    void requestContacts(BaseActivity activity);
    void openAppSettings(BaseActivity activity);
}
