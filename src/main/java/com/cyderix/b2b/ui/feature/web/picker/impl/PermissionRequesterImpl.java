/*
 * Checks one runtime permission per call through Dexter and reports a grant to the
 * PermissionCallback given at construction, passing the permission name so a single callback can
 * tell the requests apart. A denial or a Dexter error only shows a toast, so the caller is told of
 * grants alone. onSameThread makes Dexter deliver its listener calls on the thread that called
 * check.
 */
package com.cyderix.b2b.ui.feature.web.picker.impl;

import android.Manifest;
import android.app.Activity;

import com.frame.core.util.ToastHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.single.BasePermissionListener;
import com.cyderix.b2b.ui.feature.web.picker.PermissionRequester;
import com.cyderix.b2b.ui.feature.web.picker.callback.PermissionCallback;

public class PermissionRequesterImpl implements PermissionRequester {
    /**
     * May be null; a grant is then dropped without notice.
     */
    private PermissionCallback listener;

    public PermissionRequesterImpl(PermissionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void requestCameraPermission(final Activity activity) {
        // Requests CAMERA; a grant passes Manifest.permission.CAMERA to the callback.
        Dexter.withActivity(activity)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new BasePermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        if (listener != null) {
                            listener.onPermissionGranted(activity, Manifest.permission.CAMERA);
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // Denial and request errors show the same toast, so the two cases can't be
                        // told apart.
                        ToastHelper.getInstance(activity).show("您已拒绝调用相机权限");
                    }
                })
                .withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        ToastHelper.getInstance(activity).show("您已拒绝调用相机权限");
                    }
                }).onSameThread().check();
    }

    @Override
    public void requestStoragePermission(final Activity activity) {
        // Requests only WRITE_EXTERNAL_STORAGE; the callback receives that permission name, which
        // ImagePickerImpl routes by the chosen popup item.
        Dexter.withActivity(activity)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new BasePermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        if (listener != null) {
                            listener.onPermissionGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        ToastHelper.getInstance(activity).show("您已拒绝写入手机存储权限");
                    }
                })
                .withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        ToastHelper.getInstance(activity).show("您已拒绝写入手机存储权限");
                    }
                }).onSameThread().check();
    }

    @Override
    public void requestPhoneStatePermission(final Activity activity) {
        // Requests READ_PHONE_STATE and reports a grant under that name; the denial and error
        // paths share one toast.
        Dexter.withActivity(activity)
                .withPermission(Manifest.permission.READ_PHONE_STATE)
                .withListener(new BasePermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        if (listener != null) {
                            listener.onPermissionGranted(activity, Manifest.permission.READ_PHONE_STATE);
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        ToastHelper.getInstance(activity).show("您已拒绝读取手机存储权限");
                    }
                })
                .withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        ToastHelper.getInstance(activity).show("您已拒绝读取手机存储权限");
                    }
                }).onSameThread().check();
    }
}
