/*
 * Presenter contract for taking a photo or picking one from the album, with optional cropping.
 * Activity results come back through handleResult with the request code, result code and Intent,
 * and getTempImagePath takes a crop flag.
 */
package com.cyderix.b2b.ui.feature.view;

import android.content.Intent;
import android.net.Uri;

import com.frame.core.base.BasePresenter;
import com.cyderix.b2b.base.BaseActivity;

public interface ImagePickerView extends BasePresenter {
    void takePhoto(BaseActivity activity);
    void handleResult( BaseActivity activity, int requestCode, int resultCode, Intent data);
    void cropImage( BaseActivity activity, Uri sourceUri, int outputX, int outputY, int requestCode);
    void showPickDialog( BaseActivity activity, boolean allowCrop);
    void openCamera(boolean allowCrop, BaseActivity activity);
    void pickFromAlbum(boolean allowCrop,  BaseActivity activity);
    void pickImage( BaseActivity activity);
    String getTempImagePath(boolean crop);
}
