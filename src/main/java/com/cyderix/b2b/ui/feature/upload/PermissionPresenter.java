/*
 * Requests Android runtime permissions through the Dexter library, with one method per permission
 * plus a generic multi-permission method. Each single-permission request follows the same path. On
 * grant, it tells the PermissionCallback given at construction (if any) which permission was
 * granted. On denial, it shows a message dialog whose confirm button opens this app's system
 * settings page. On a Dexter error, all but requestPhoneState show a toast. A write-storage grant
 * also creates the app's root directory and initialises the image file cache before the callback
 * runs.
 */
package com.cyderix.b2b.ui.feature.upload;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.cyderix.b2b.engine.util.city.FileUtils;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.ImageFileCache;
import com.cyderix.b2b.ui.feature.view.PermissionView;
import com.cyderix.b2b.ui.feature.view2.PermissionCallback;
import com.cyderix.b2b.ui.widget.dialog.ConfirmDialog;
import com.cyderix.b2b.ui.widget.dialog.DialogClickListener;
import com.cyderix.commonlib.util.toast.ToastUtils;

public class PermissionPresenter implements PermissionView {
    /**
     * May be null. Each grant handler checks it before use, while the denial and error handlers
     * never use it.
     */
    private PermissionCallback callback;
    public PermissionPresenter(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void requestContacts(final BaseActivity activity) {
        // onSameThread makes Dexter call the listeners on the thread that calls check, so this
        // must run on the main thread for the dialog and toast calls to work.
        com.karumi.dexter.Dexter.withActivity(activity).withPermission(Manifest.permission.READ_CONTACTS)
                .withListener(new com.karumi.dexter.listener.single.BasePermissionListener() {
                    @Override
                    public void onPermissionGranted(com.karumi.dexter.listener.PermissionGrantedResponse response) {
                        if (callback != null) {
                            // The empty string fills the extra-data argument, which only
                            // requestCallPhone uses, to pass the number.
                            callback.onPermissionResult(activity, Manifest.permission.READ_CONTACTS, "");
                        }
                    }

                    @Override
                    public void onPermissionDenied(com.karumi.dexter.listener.PermissionDeniedResponse response) {
                        // A denial never reaches the callback. The user can only go to the
                        // settings page from this dialog, and nothing reports whether the
                        // permission was granted there later.
                        activity.showMessageDialog("是否同意读取通讯录权限", new DialogClickListener() {
                                    @Override
                                    public void onConfirm(ConfirmDialog dialog) {
                                        // goto 权限设置界面
                                        openAppSettings(activity);
                                    }
                                },
                                null, true);
                    }
                })
                .withErrorListener(new com.karumi.dexter.listener.PermissionRequestErrorListener() {
                    @Override
                    public void onError(com.karumi.dexter.listener.DexterError error) {
                        // Shown on a Dexter error, not on a denial; denials go to the dialog
                        // above.
                        ToastUtils.show(activity, "您已拒绝读取通讯录权限");
                    }
                }).onSameThread().check();

    }

    /**
     * 拨打电话
     * @param activity 当前activity
     */
    @Override
    public void requestCallPhone(final BaseActivity activity, final String phoneNum) {
        // Only the permission is handled here. The call itself is left to the callback, which
        // receives phoneNum as its third argument.
        com.karumi.dexter.Dexter.withActivity(activity).withPermission(Manifest.permission.CALL_PHONE)
                .withListener(new com.karumi.dexter.listener.single.BasePermissionListener() {
                    @Override
                    public void onPermissionGranted(com.karumi.dexter.listener.PermissionGrantedResponse response) {
                        if (callback != null) {
                            callback.onPermissionResult(activity, Manifest.permission.CALL_PHONE, phoneNum);
                        }
                    }

                    @Override
                    public void onPermissionDenied(com.karumi.dexter.listener.PermissionDeniedResponse response) {
                        // As with contacts, a denial only offers the settings page. phoneNum is
                        // not kept, so the caller must request again after returning from
                        // settings.
                        activity.showMessageDialog("是否同意拨打电话权限", new DialogClickListener() {
                                    @Override
                                    public void onConfirm(ConfirmDialog dialog) {
                                        // goto 权限设置界面
                                        openAppSettings(activity);
                                    }
                                },
                                null, true);
                    }
                })
                .withErrorListener(new com.karumi.dexter.listener.PermissionRequestErrorListener() {
                    @Override
                    public void onError(com.karumi.dexter.listener.DexterError error) {
                        ToastUtils.show(activity, "您已拒绝拨打电话权限");
                    }
                }).onSameThread().check();
    }

    /****
     * 读取存储空间
     */
    @Override
    public void requestStorageRead(final BaseActivity activity) {
        // Same grant, denial and error flow as requestContacts, for READ_EXTERNAL_STORAGE.
        com.karumi.dexter.Dexter.withActivity(activity).withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new com.karumi.dexter.listener.single.BasePermissionListener() {
                    @Override
                    public void onPermissionGranted(com.karumi.dexter.listener.PermissionGrantedResponse response) {
                        if (callback != null) {
                            callback.onPermissionResult(activity, Manifest.permission.READ_EXTERNAL_STORAGE, "");
                        }
                    }

                    @Override
                    public void onPermissionDenied(com.karumi.dexter.listener.PermissionDeniedResponse response) {
                        activity.showMessageDialog("是否要同意调用相册", new DialogClickListener() {
                                    @Override
                                    public void onConfirm(ConfirmDialog dialog) {
                                        // goto 权限设置界面
                                        openAppSettings(activity);
                                    }
                                },
                                null, true);
                    }
                })
                .withErrorListener(new com.karumi.dexter.listener.PermissionRequestErrorListener() {
                    @Override
                    public void onError(com.karumi.dexter.listener.DexterError error) {
                        ToastUtils.show(activity, "您已拒绝调用相册权限");
                    }
                }).onSameThread().check();
    }

    @Override
    public void requestStorageWrite(final BaseActivity activity) {
        com.karumi.dexter.Dexter.withActivity(activity).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new com.karumi.dexter.listener.single.BasePermissionListener() {
                    @Override
                    public void onPermissionGranted(com.karumi.dexter.listener.PermissionGrantedResponse response) {
                        // Runs for every grant reported for this request, before the callback, so
                        // the directory creation and the cache setup with filesDirPath are done by
                        // the time the callback runs.
                        FileUtils.createDirectory(AppConstants.rootDirPath);
                        ImageFileCache.init(AppConstants.filesDirPath);
                        if (callback != null) {
                            callback.onPermissionResult(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, "");
                        }
                    }

                    @Override
                    public void onPermissionDenied(com.karumi.dexter.listener.PermissionDeniedResponse response) {
                        activity.showMessageDialog("是否同意写入手机存储权限",  new DialogClickListener() {
                                    @Override
                                    public void onConfirm(ConfirmDialog dialog) {
                                        // goto 权限设置界面
                                        openAppSettings(activity);
                                    }
                                },
                                null, true);
                    }
                })
                .withErrorListener(new com.karumi.dexter.listener.PermissionRequestErrorListener() {
                    @Override
                    public void onError(com.karumi.dexter.listener.DexterError error) {
                        ToastUtils.show(activity, "您已拒绝写入手机存储权限");
                    }
                }).onSameThread().check();
    }
    /**
     * 拍照
     */
    @Override
    public void requestCamera(final BaseActivity activity) {
        // Same grant, denial and error flow for CAMERA, passing an empty extra string on grant.
        com.karumi.dexter.Dexter.withActivity(activity)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new com.karumi.dexter.listener.single.BasePermissionListener() {
                    @Override
                    public void onPermissionGranted(com.karumi.dexter.listener.PermissionGrantedResponse response) {
                        if (callback != null) {
                            callback.onPermissionResult(activity, Manifest.permission.CAMERA, "");
                        }
                    }

                    @Override
                    public void onPermissionDenied(final com.karumi.dexter.listener.PermissionDeniedResponse response) {
                        activity.showMessageDialog("是否要同意调用相机", new DialogClickListener() {
                                    @Override
                                    public void onConfirm(ConfirmDialog dialog) {
                                        // goto 权限设置界面
                                        openAppSettings(activity);
                                    }
                                },
                                null, true);
                    }
                })
                .withErrorListener(new com.karumi.dexter.listener.PermissionRequestErrorListener() {
                    @Override
                    public void onError(com.karumi.dexter.listener.DexterError error) {
                        ToastUtils.show(activity, "您已拒绝调用相机权限");
                    }
                }).onSameThread().check();
    }

    /**
     * 手机基本信息
     */
    @Override
    public void requestPhoneState(final BaseActivity activity) {
        com.karumi.dexter.Dexter.withActivity(activity)
                .withPermission(Manifest.permission.READ_PHONE_STATE)
                .withListener(new com.karumi.dexter.listener.single.BasePermissionListener() {
                    @Override
                    public void onPermissionGranted(com.karumi.dexter.listener.PermissionGrantedResponse response) {
                        if (callback!=null) {
                            callback.onPermissionResult(activity, Manifest.permission.READ_PHONE_STATE, "");
                        }
                    }

                    @Override
                    public void onPermissionDenied(com.karumi.dexter.listener.PermissionDeniedResponse response) {
                        activity.showMessageDialog("是否要同意读取手机信息权限", new DialogClickListener() {
                                    @Override
                                    public void onConfirm(ConfirmDialog dialog) {
                                        // goto 权限设置界面
                                        openAppSettings(activity);
                                    }
                                },
                                null, true);
                    }
                })
                .withErrorListener(new com.karumi.dexter.listener.PermissionRequestErrorListener() {
                    // Unlike the other requests, a Dexter error here is silent: no toast and no
                    // callback.
                    @Override
                    public void onError(com.karumi.dexter.listener.DexterError error) {
                    }
                }).onSameThread().check();
    }

    @Override
    public void requestPermissions(final BaseActivity activity, com.karumi.dexter.listener.multi.MultiplePermissionsListener listener, String... permissions) {
        com.karumi.dexter.Dexter.withActivity(activity)
                .withPermissions(permissions)
                .withListener(listener)
                .withErrorListener(new com.karumi.dexter.listener.PermissionRequestErrorListener() {
                    @Override
                    public void onError(com.karumi.dexter.listener.DexterError error) {
                        ToastUtils.show(activity, "您已拒绝申请权限");
                    }
                }).onSameThread().check();
    }

    /**
     * 打开设置
     */
    @Override
    public void openAppSettings(BaseActivity activity) {
        // ACTION_APPLICATION_DETAILS_SETTINGS with a "package:" URI opens this app's system
        // details page, where the user can grant a permission that was denied earlier.
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // setFlags replaces any flags set so far, so NEW_TASK is the only flag, and the settings
        // screen starts in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Nothing waits for a result, so a caller learns of a change only by requesting the
        // permission again.
        activity.startActivity(intent);
    }
}
