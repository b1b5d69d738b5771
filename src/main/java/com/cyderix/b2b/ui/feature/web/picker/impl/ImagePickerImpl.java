/*
 * Lets a user pick an image from the album or camera, optionally crop it, and hand it to a web
 * responder as Base64. showPickDialog stores the crop flag and shows a two-item popup. A choice
 * first asks for storage permission. The grant comes back through onPermissionGranted, which
 * starts the album pick or asks for camera permission. The host Activity must pass its results to
 * onActivityResult, which routes on request code: 1001 and 1005 are album picks, 1002 and 1004 are
 * captures, and 1003 is a crop. Results are encoded from fixed files in AppConstants, so
 * setCallback must run before a result arrives.
 */
package com.cyderix.b2b.ui.feature.web.picker.impl;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.city.FileUtils;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.ui.feature.web.JsBridgeWebView;
import com.cyderix.b2b.ui.feature.web.picker.ImagePicker;
import com.cyderix.b2b.ui.feature.web.picker.callback.PermissionCallback;
import com.cyderix.b2b.ui.widget.ListActionPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerImpl implements ImagePicker, PermissionCallback {
    /**
     * Holds the crop flag from showPickDialog and is used for both the album and the camera
     * paths.
     */
    private boolean allowCrop;
    /**
     * Gets the Base64 text of the chosen image; while it is null, deliverImage drops results
     * without any reply.
     */
    private JsBridgeWebView.JsResponder callback;
    /**
     * Passes permission grants back to this object's onPermissionGranted.
     */
    private PermissionRequesterImpl permissionRequester=new PermissionRequesterImpl(this);
    /**
     * Popup item last chosen: 0, the first item, leads to the album pick; any other index leads to
     * the camera path.
     */
    private int selectedIndex;
    @Override
    public void showPickDialog(final Activity activity, boolean allowCrop) {
        this.allowCrop =allowCrop;
        ListActionPopup popup = new ListActionPopup(activity, true);
        List<String> items = new ArrayList<>();
        items.add("相册");
        items.add("拍照");
        popup.setItems(items, new IndexListener() {
            @Override
            public void onIndexSelected(int i) {
                selectedIndex=i;
                // Both choices first need storage permission, and the choice is acted on only when
                // the grant reaches onPermissionGranted.
                permissionRequester.requestStoragePermission(activity);
            }
        });
        popup.showInActivity(activity);
    }

    @Override
    public void pickFromAlbum(boolean allowCrop, Activity activity) {
        // The request code carries the crop choice to onActivityResult: 1001 goes on to cropping,
        // and 1005 delivers the picked image directly.
        int requestCode;
        if (allowCrop) {
            requestCode = 1001;
        } else {
            requestCode = 1005;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void capturePhoto(boolean allowCrop, Activity activity) {
        // The capture is written to AppConstants.avatarPath on external storage, so if that
        // storage is not mounted only a toast is shown.
        boolean sdCardExist = TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            // 1002 leads to a crop of the captured file; 1004 delivers it as is.
            int requestCode;
            if(allowCrop){
                requestCode=1002;
            }else{
                requestCode=1004;
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri ;
            // From API 24, file URIs can't be given to another app, so a FileProvider URI with
            // authority "<package>.provider" is used.
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider",
                        new File(AppConstants.avatarPath));
            } else {
                uri = Uri.fromFile(new File(AppConstants.avatarPath));
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT,uri);
            activity.startActivityForResult(intent, requestCode);
        } else {
            ToastHelper.getInstance(activity).show("请确认已经插入sd卡");
        }
    }

    @Override
    public void pickImage(Activity activity) {
        // Uses the crop flag stored by showPickDialog; before any dialog that flag is false.
        pickFromAlbum(allowCrop,activity);
    }

    @Override
    public void takePhoto(Activity activity) {
        // The camera starts only after the CAMERA grant reaches onPermissionGranted, which then
        // calls capturePhoto.
        permissionRequester.requestCameraPermission(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled pick, capture or crop delivers nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Example: an album pick with crop returns 1001 and starts a crop under 1003; the 1003
        // result then delivers the cropped file.
        switch (requestCode) {
            case 1001:
                // With no data URI the crop is skipped, so nothing is delivered.
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    cropImage(activity, uri, 500, 500, 1003);

                }
                break;
            case 1002:
                // The capture is read back from the fixed avatarPath that capturePhoto gave as
                // EXTRA_OUTPUT, not from the result intent.
                cropImage(activity, Uri.fromFile(new File(AppConstants.avatarPath)), 500, 500, 1003);
                break;
            case 1003:
                // The crop writes its output to cropAvatarPath, which is delivered from there.
                deliverImage(AppConstants.cropAvatarPath);
                // The raw capture is removed after delivery, and its path is rescanned afterwards.
                FileUtils.deleteFile(AppConstants.avatarPath);
                scanMediaFile(activity, AppConstants.avatarPath);
                break;
            case 1004:
                // Without cropping, the captured file is delivered and left in place.
                deliverImage(AppConstants.avatarPath);
                break;
            case 1005:
                handleGalleryResult(activity, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void setCallback(JsBridgeWebView.JsResponder callback) {
        this.callback=callback;
    }

    @Override
    public void onPermissionGranted(Activity activity, String permission) {
        // WRITE_EXTERNAL_STORAGE comes from the popup flow and is routed by selectedIndex; a
        // READ_EXTERNAL_STORAGE or CAMERA grant starts the album pick or the capture directly.
        if(Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)){
            if(selectedIndex==0){
                pickImage(activity);
            }else{
                takePhoto(activity);
            }
        }else if(Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)){
            pickFromAlbum(allowCrop,activity);
        }else if(Manifest.permission.CAMERA.equals(permission)){
            capturePhoto(allowCrop,activity);
        }
    }

    /**
     * Encodes the file at filePath as Base64 for the responder; any exception while encoding or
     * responding is printed and swallowed, so the web side then gets no reply.
     */
    private void deliverImage(String filePath){
        try{
            if(callback!=null){
                callback.respond(FileUtils.encodeFileToBase64(filePath));
            }
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The content URI is turned into a file path because deliverImage reads from a path.
     */
    private void handleGalleryResult(Activity activity, Intent data) {
        if (data != null && data.getData() != null) {
            Uri imageFilePathUri = data.getData();
            String path = FileUtils.getPathFromUri(activity, imageFilePathUri);
            deliverImage(path);
        }
    }


    /**
     * Starts the system crop action for a 1:1 crop scaled to width by height. The JPEG output goes
     * to cropAvatarPath ("return-data" is false), and the result comes back under requestCode. A
     * null source does nothing.
     */
    public void cropImage(Activity activity, Uri sourceUri, int width, int height, int requestCode) {
        if (sourceUri == null) {
            return;
        }

        Intent intent = new Intent("com.android.camera.action.CROP");
        // From KitKat on, the source URI is resolved to a path and then rebuilt by
        // FileUtils.getImageUriForFile before the crop app gets it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            String path = FileUtils.getPathFromUri(activity, sourceUri);
            intent.setDataAndType(FileUtils.getImageUriForFile(activity, new File(path)), "image/*");
        } else {
            intent.setDataAndType(sourceUri, "image/*");
        }
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("noFaceDetection", true);// no face detection
        intent.putExtra("return-data", false);
        Uri outputUri = Uri.fromFile(new File(AppConstants.cropAvatarPath));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Asks the media scanner to rescan filePath. The MIME type is looked up from the text after
     * the last dot, e.g. "a.jpg" gives "jpg"; a path with no dot passes the whole path as the
     * extension. The completion callback does nothing.
     */
    public void scanMediaFile(Context context, String filePath) {
        File file = new File(filePath);
        MediaScannerConnection.scanFile(context, new String[]{file.toString()}, new String[]{MimeTypeMap
                .getSingleton().getMimeTypeFromExtension(file.toString().substring(file.toString().lastIndexOf(".") + 1))},
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }
}
