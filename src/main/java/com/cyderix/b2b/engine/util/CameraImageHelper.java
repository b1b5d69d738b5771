package com.cyderix.b2b.engine.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.view.Surface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** The camera of the shooting screen and the pictures it takes. */
public class CameraImageHelper {
    private static final CameraImageHelper instance = new CameraImageHelper();
    private static final int JPEG_QUALITY = 80;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

    public static CameraImageHelper getInstance() {
        return instance;
    }

    /** The back camera, or null when it can't be opened. */
    public Camera openCamera() {
        try {
            return Camera.open(cameraId);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Turns the preview so that it stands upright for the screen's rotation. */
    public void setCameraDisplayOrientation(Activity activity, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
            default: break;
        }
        int result = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - (info.orientation + degrees) % 360) % 360
                : (info.orientation - degrees + 360) % 360;
        camera.setDisplayOrientation(result);
    }

    /** The bitmap turned by the given degrees (360 leaves it as it is). */
    public Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** A picture shot with the phone held landscape is turned back upright. */
    public Bitmap adjustBitmapForOrientation(Activity activity, Bitmap bitmap, boolean landscape) {
        return landscape ? rotateBitmap(-90, bitmap) : bitmap;
    }

    public static void writeBytesToFile(String path, byte[] data) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException ignored) {
        }
    }

    /** Lets the gallery know of the new picture. */
    public static void notifyMediaScanner(Context context, String path) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    public static void saveBitmapToPath(Context context, Bitmap bitmap, String path) {
        save(bitmap, new File(path), 100);
    }

    /** Saves a compressed JPEG as dir/name; with notify, the gallery is told of it. */
    public static void saveCompressedBitmap(Context context, Bitmap bitmap, String dir, String name, boolean notify) {
        File file = new File(dir, name);
        save(bitmap, file, JPEG_QUALITY);
        if (notify) {
            notifyMediaScanner(context, file.getPath());
        }
    }

    private static void save(Bitmap bitmap, File file, int quality) {
        if (bitmap == null) return;
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException ignored) {
        }
    }
}
