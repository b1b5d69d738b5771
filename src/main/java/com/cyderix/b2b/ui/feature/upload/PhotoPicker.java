/*
 * Lets the user take a photo or choose one from the album, optionally crops it to a square, and
 * reports the resulting file path through the MessageCallback. showPickDialog stores the crop flag
 * and the chosen source, then asks the PermissionPresenter for storage write permission.
 * onPermissionResult turns each grant into the next step: a camera or storage-read request, and
 * then openCamera or pickFromAlbum. The host activity must forward onActivityResult to
 * handleResult, which either reports a path directly or starts cropImage with request code 1003,
 * whose result reports the cropped file.
 */
package com.cyderix.b2b.ui.feature.upload;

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

import com.cyderix.b2b.engine.util.city.FileUtils;
import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.ui.feature.view.ImagePickerView;
import com.cyderix.b2b.ui.feature.view2.MessageCallback;
import com.cyderix.b2b.ui.feature.view2.PermissionCallback;
import com.cyderix.b2b.ui.widget.ListActionPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoPicker implements ImagePickerView,PermissionCallback {
    private MessageCallback view;
    /**
     * Set by showPickDialog and read later in onPermissionResult when the camera or album is
     * opened; stays false unless the dialog was shown with true.
     */
    private boolean shouldCrop = false;
    private PermissionPresenter picker;
    /**
     * Index chosen in the dialog: 0 is the album (first title) and any other value is the camera;
     * it is read only after write permission comes back.
     */
    private int selectedSource;

    public PhotoPicker(MessageCallback view) {
        this.view = view;
        // The presenter gets this object as its PermissionCallback, so every grant arrives in
        // onPermissionResult.
        picker = new PermissionPresenter(this);
    }

    @Override
    public void takePhoto(BaseActivity activity) {
        // A granted camera permission comes back as CAMERA and leads to openCamera.
        picker.requestCamera(activity);
    }

    @Override
    public void pickImage(BaseActivity activity) {
        // A granted read permission is neither WRITE nor CAMERA, so onPermissionResult sends it to
        // pickFromAlbum.
        picker.requestStorageRead(activity);
    }

    /**
     * 显示弹层
     * @param shouldCrop 是否进行剪切
     */
    @Override
    public void showPickDialog(final BaseActivity activity, boolean shouldCrop) {
        this.shouldCrop = shouldCrop;
        final ListActionPopup showAsDropDown = new ListActionPopup(activity, true);
        List<String> titles = new ArrayList<>();
        // The order of the titles fixes the indices that onPermissionResult checks: 0 is the album
        // and 1 is the camera.
        titles.add("相册");
        titles.add("拍照");
        showAsDropDown.setItems(titles, new IndexListener() {
            @Override
            public void onIndexSelected(int position) {
                selectedSource = position;
                // Write permission is always requested first, whichever source was chosen; the
                // source-specific request follows only after it is granted.
                picker.requestStorageWrite(activity);
            }
        });
        showAsDropDown.showInActivity(activity);
    }

    /**
     * 相机拍照
     * @param crop 是否裁剪
     */
    @Override
    public void openCamera(boolean crop,BaseActivity activity) {
        // The camera writes its image to the avatarPath file, so it is launched only when external
        // storage is mounted; otherwise only a toast appears.
        if (TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())) {
            // 相机拍照
            int requestCode = crop ? 1002 : 1004;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri fileUri;
            // FileProvider.getUriForFile needs a provider declared under this authority (package
            // name plus ".provider") that covers avatarPath; without one it throws.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // API 23 及以上通过 FileProvider 获取 Uri
                fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(AppConstants.avatarPath));
            } else {
                fileUri = Uri.fromFile(new File(AppConstants.avatarPath));
            }
            // With EXTRA_OUTPUT the camera app writes the full image into this file instead of
            // returning it, which is why the camera cases in handleResult read avatarPath and
            // ignore the returned intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT,fileUri);
            activity.startActivityForResult(intent, requestCode);
        } else {
            ToastHelper.getInstance(activity).show("请确认已经插入sd卡");
        }
    }

    /**
     * 从相册选取图片
     * @param crop 是否裁剪
     */
    @Override
    public void pickFromAlbum(boolean crop,BaseActivity activity) {
        // handleResult sends 1001 on to cropping and reports the path of 1005 directly.
        int requestCode = crop ? 1001 : 1005;
        Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
        getAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(getAlbum, requestCode);
    }

    /**
     * 图片剪切
     * @param uri 图片资源
     * @param outputX 输出图片宽度
     * @param outputY 输出图片高度
     * @param requestCode 结果返回
     */
    @Override
    public void cropImage(BaseActivity activity, Uri uri, int outputX, int outputY, int requestCode){
        // A null URI launches nothing, so no 1003 result and no message ever arrive.
        if (uri == null){
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        // On API 19 and above the content URI is first resolved to a file path by FileUtils and
        // then wrapped again as an image URI for the crop app.
        if (Build.VERSION.SDK_INT >= 19) {
            // 先获取文件路径，再转换为 Uri
            String path = FileUtils.getPathFromUri(activity, uri);
            File file = new File(path);
            intent.setDataAndType(FileUtils.getImageUriForFile(activity,file), "image/*");
        } else {
            // 低于 4.4 直接使用原 Uri
            intent.setDataAndType(uri, "image/*");
        }
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        // A 1:1 ratio with the 500 by 500 size that handleResult passes gives a square 500 by 500
        // output.
        intent.putExtra("aspectY", 1);
        // outputX outputY 是剪裁图片的宽高
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("noFaceDetection", true);
        // return-data false together with EXTRA_OUTPUT makes the crop app write to cropAvatarPath,
        // which case 1003 then reports.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppConstants.cropAvatarPath)));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 处理 onActivityResult
     * @param resultCode {@link Activity#RESULT_OK} 状态码
     * @param requestCode 请求码
     */
    @Override
    public void handleResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored and the MessageCallback is not called.
        if(resultCode == Activity.RESULT_OK){
            Uri uri = null;
            String path;
            switch (requestCode){
                // 相册选取(取原图)
                case 1005:
                    // The album result carries the chosen content URI in data, and it is converted
                    // to a file path before being reported.
                    if (data != null && data.getData() != null) {
                        uri = data.getData();
                        path = FileUtils.getPathFromUri(activity, uri);
                        view.onMessage(path);
                    }
                    break;
                // 相册选取(取裁剪图)
                case 1001:
                    if (data != null && data.getData() != null) {
                        cropImage(activity,data.getData(), 500,500, 1003);
                    }
                    break;
                // 相机拍照(取原图)
                case 1004:
                    // The photo is already in avatarPath because of EXTRA_OUTPUT, so data is not
                    // consulted.
                    view.onMessage(AppConstants.avatarPath);
                    break;
                // 相机拍照(取裁剪图)
                case 1002:
                    // The camera file is wrapped as a file URI and sent to the crop step with
                    // request code 1003.
                    uri = Uri.fromFile(new File(AppConstants.avatarPath));
                    cropImage(activity,uri,500,500,1003);
                    break;
                // 裁剪图片完成后回调
                case 1003:
                    // This case runs after both album and camera crops: it reports the crop
                    // output, deletes the camera temp file and tells the media scanner that the
                    // path changed.
                    view.onMessage(AppConstants.cropAvatarPath);
                    FileUtils.deleteFile(AppConstants.avatarPath);
                    notifyMediaScanner(activity,AppConstants.avatarPath);
                    break;
            }
        }
    }
    /**
     * 通知媒体库扫描文件
     * @param context 上下文
     * @param sdCardPath 相片路径
     */
    public void notifyMediaScanner(Context context, String sdCardPath) {
        // The MIME type comes from the text after the last dot; for example "x/avatar.jpg" gives
        // "jpg", which maps to image/jpeg, and a path with no dot passes the whole path.
        File file = new File(sdCardPath);
        MimeTypeMap myMime = MimeTypeMap.getSingleton();
        MediaScannerConnection.scanFile(context, new String[]{file
                        .toString()},
                new String[]{myMime.getMimeTypeFromExtension(file
                        .toString().substring(file.toString().lastIndexOf(".") + 1))}, new MediaScannerConnection.OnScanCompletedListener() {

                    // The completion callback does nothing, so nothing waits on the scan.
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    /**
     * 获取 临时图片 路径
     * @param shouldCrop true 返回拍照原图路径，false 返回裁剪图路径
     */
    @Override
    public String getTempImagePath(boolean shouldCrop) {
        // true returns the camera file and false returns the crop output, for example
        // getTempImagePath(false) gives cropAvatarPath.
        return shouldCrop ? AppConstants.avatarPath : AppConstants.cropAvatarPath;
    }

    @Override
    public void release() {
    }

    @Override
    public void onPermissionResult(BaseActivity activity, String permission, String extra) {
        // Write grants branch on selectedSource, camera grants open the camera, and any other
        // permission (storage read) opens the album; both of the last two use the stored
        // shouldCrop.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            if (selectedSource == 0) {
                pickImage(activity);
            } else {
                takePhoto(activity);
            }
        } else if (Manifest.permission.CAMERA.equals(permission)) {
            openCamera(shouldCrop,activity);
        } else {
            pickFromAlbum(shouldCrop,activity);
        }
    }
}
