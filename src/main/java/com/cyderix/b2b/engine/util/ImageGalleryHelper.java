/*
 * Scans device images into albums keyed by parent folder name, and saves a rendered WebView as a
 * JPEG registered with the media store. loadAlbums runs its query on a ThreadPoolManager thread
 * and reports through the given Handler with what set to MESSAGE_LOADED. obj holds the album map,
 * or null when storage isn't mounted or setup fails on the calling thread. saveWebViewAsImage
 * draws the page on the calling thread, then compresses, writes and registers the file on
 * UploadExecutor. The singleton keeps the context it was first created with.
 */
package com.cyderix.b2b.engine.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.WebView;

import com.cyderix.b2b.uploadimage.task.ImageCompressor;
import com.cyderix.b2b.uploadimage.task.UploadExecutor;
import com.cyderix.commonlib.util.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageGalleryHelper {

    public static final int MESSAGE_LOADED = 1;
    /**
     * Created with the first context passed to getInstance; contexts passed in later calls are
     * ignored.
     */
    private static ImageGalleryHelper instance;
    private Context context;
    /**
     * Replaced by a new map on each loadAlbums call while storage is mounted and filled on the
     * worker thread; that same map object is sent to the handler.
     */
    private HashMap<String, List<String>> albums;// 图片数据源

    private ImageGalleryHelper(Context context) {
        this.context = context;
    }

    // 单例
    public static ImageGalleryHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ImageGalleryHelper(context);
        }
        return instance;
    }


    /**
     * 获取手机所有图片的路径和相册信息。因为扫描图片是一个耗时操作，因此放到子线程中操作。<br>
     * 此回调将执行在子线程，如果需要操作UI控件需要把数据通过handler发送到主线程中处理
     */
    public void loadAlbums(final Handler handler) {
        try {
            // When external storage isn't mounted the handler still gets MESSAGE_LOADED, with obj
            // null, so the receiver must handle null.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                albums = new HashMap<String, List<String>>();
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Matches JPEG and PNG rows (both jpeg MIME spellings), newest
                        // modification first, so each album list keeps that order.
                        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        // 根据某个条件进行检索
                        Cursor cursor = context.getContentResolver().query(
                                imageUri,
                                null,
                                MediaStore.Images.Media.MIME_TYPE + "=? or "
                                        + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                        + MediaStore.Images.Media.MIME_TYPE + "=?",
                                new String[]{"image/jpeg", "image/jpg", "image/png"},
                                MediaStore.Images.Media.DATE_MODIFIED + " desc");

                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                String path = cursor.getString(cursor
                                        .getColumnIndex(MediaStore.Images.Media.DATA));
                                // Rows with no file path are skipped.
                                if (TextUtils.isEmpty(path)) {
                                    continue;
                                }
                                // The album is the parent folder's name, e.g. /x/Camera/a.jpg goes
                                // under "Camera"; a path with no parent name is skipped.
                                File parentFile = new File(path).getParentFile();
                                String albumName = "";
                                if (parentFile != null) {
                                    albumName = parentFile.getName();
                                }

                                if (TextUtils.isEmpty(albumName)) {
                                    continue;
                                }

                                if (!albums.containsKey(albumName)) {
                                    List<String> item = new ArrayList<>();
                                    item.add(path);
                                    albums.put(albumName, item);
                                } else {
                                    albums.get(albumName).add(path);
                                }

                            }
                            cursor.close();
                        }

                        // Sent after the cursor closes; a null cursor leaves an empty map.
                        Message msg = Message.obtain();
                        msg.obj = albums;
                        msg.what = MESSAGE_LOADED;
                        handler.sendMessage(msg);
                    }
                });
            } else {
                Message msg = Message.obtain();
                msg.obj = null;
                msg.what = MESSAGE_LOADED;
                handler.sendMessage(msg);
            }
        } catch (Exception e) {
            // Only failures on the calling thread reach this catch, e.g. a rejected execute; it
            // reports null as in the unmounted case.
            e.printStackTrace();
            Message msg = Message.obtain();
            msg.obj = null;
            msg.what = MESSAGE_LOADED;
            handler.sendMessage(msg);
        }
    }

    public void saveWebViewAsImage(WebView webView, final File file, final String title) {
        // Captured before queuing, so the page is drawn on the caller's thread and only the file
        // work runs on the executor.
        final Bitmap capture = captureWebView(webView);
        UploadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap compressed = null;
                FileOutputStream out = null;
                try {
                    // The compressor's result is written as JPEG at quality 100. On any failure
                    // the error is logged and the task returns before media registration, while
                    // finally still closes the stream and recycles both bitmaps.
                    compressed = ImageCompressor.getInstance().compress(capture);
                    out = new FileOutputStream(file);
                    compressed.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                } catch (Exception e) {
                    ToastUtils.log("share_style", e.toString());
                    return;
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception ignored) {
                        }
                    }
                    // capture is recycled on every path, so it cannot be used again after this
                    // task.
                    capture.recycle();
                    if (compressed != null) {
                        compressed.recycle();
                    }
                }

                String filePath = file.getAbsolutePath();
                // A registration failure is ignored; the scan broadcast below still runs.
                try {
                    MediaStore.Images.Media.insertImage(context.getContentResolver(),
                            filePath, title, null);
                } catch (Exception e) {

                }
                // 最后通知图库更新
                String path = file.getPath();
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + path)));
            }
        });
    }

    private Bitmap captureWebView(WebView webView) {
        Picture snapShot = webView.capturePicture();

        // Sized to the full captured content, not just the visible area, at RGB_565, which is 2
        // bytes per pixel; e.g. 1080×5000 content takes about 10.8 MB.
        Bitmap bmp = Bitmap.createBitmap(snapShot.getWidth(),
                snapShot.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);
        webView.draw(canvas);
        return bmp;
    }

}
