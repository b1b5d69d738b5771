/*
 * Downloads an update package from a URL while a non-cancellable progress dialog follows the byte
 * count, then copies the file to a fixed name under AppConstants.rootDirPath and hands it to the
 * system package installer. The network layer passes the downloaded File back as the request tag.
 * A null file on success is reported just like a failure. Once the installer intent is sent, or if
 * the copied file is absent, the activity finishes and the application's exit is called.
 */
package com.cyderix.b2b.engine.util;

import android.content.Intent;
import android.net.Uri;

import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.ui.widget.HorizontalProgressDialog;
import com.cyderix.b2b.uploadimage.task.ImageCompressor;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.net.http.Response;

import java.io.File;

public class AppUpdateManager {
    public static void downloadAndInstall(final BaseActivity activity, String url) {
        final HorizontalProgressDialog dialog = new HorizontalProgressDialog(activity);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("正在下载更新");
        dialog.show();
        Response.ProgressListener listener = new Response.ProgressListener() {
            @Override
            public void onProgress(long pos, long fileSize) {
                // The maximum is set again on every tick from the size the listener reports, so
                // the bar stays in step with that total.
                dialog.setMax((int) fileSize);
                dialog.setProgress((int) pos);
            }
        };

        ReqManager.getInstance().reqDownloadFile(new HttpCallbacks.ResponseCallback() {
            @Override
            public void onFailure(Object requestTag) {
                handleFailure((File) requestTag);
            }

            @Override
            public void onSuccess(Object requestTag) {
                handleSuccess((File) requestTag);
            }

            public void handleSuccess(File file) {
                if (file == null) {
                    dialog.dismiss();
                    activity.showMessage("下载更新失败,请稍后再试~");
                } else {
                    dialog.dismiss();
                    String filePath = AppConstants.rootDirPath + "taochetong.apk";
                    File apkFile = new File(filePath);

                    // Any earlier package at the target path is removed first, so the installer is
                    // given only the new download.
                    if (apkFile.exists()) {
                        apkFile.delete();
                    }
                    ImageCompressor.getInstance().copyFile(file.getPath(), filePath);
                    installApk(activity, new File(filePath));
                }
            }

            public void handleFailure(File file) {
                dialog.dismiss();
                activity.showMessage("下载更新失败,请稍后再试~");
            }

        }, url, listener);

    }

    private static void installApk(BaseActivity activity, File file) {
        if (file != null && file.exists()) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // A file URI paired with the package-archive MIME type makes the view action open the
            // system installer for the copied file.
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
            activity.startActivity(intent);
        }
        // Runs whether or not the installer was started, so a missing file still closes the
        // activity and exits the application.
        activity.finish();
        CydeRixApplicationLike.getInstance().exit();
    }
}
