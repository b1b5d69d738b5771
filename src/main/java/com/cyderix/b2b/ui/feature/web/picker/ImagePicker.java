/*
 * Declares an image picker driven from an Activity: it shows a chooser, starts an album pick or
 * camera capture, and takes activity results back, replying through a JsBridgeWebView responder.
 */
package com.cyderix.b2b.ui.feature.web.picker;

import android.app.Activity;
import android.content.Intent;

import com.cyderix.b2b.ui.feature.web.JsBridgeWebView;

public interface ImagePicker {

    void pickImage(Activity activity);

    void takePhoto(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void setCallback(JsBridgeWebView.JsResponder callback);

    void showPickDialog(Activity activity, boolean allowCrop);

    public void pickFromAlbum(boolean allowCrop,Activity activity);

    public void capturePhoto(boolean allowCrop, Activity activity);
}
