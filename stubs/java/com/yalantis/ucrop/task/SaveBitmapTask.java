// Stand-in for the uCrop fork's bitmap-saving task (not in the served uCrop 2.2.0): writes a bitmap
// to a file off the main thread, then reports the file's Uri or the failure.
package com.yalantis.ucrop.task;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SaveBitmapTask extends AsyncTask<Void, Void, Throwable> {
    private final Bitmap mBitmap;
    private final String mPath;
    private final int mQuality;
    private final BitmapCropCallback mCallback;
    private final boolean mRecycle;
    private final int mWidth;
    private final int mHeight;

    /** A path ending in .png is written as PNG, any other as JPEG; recycle frees the bitmap after. */
    public SaveBitmapTask(Bitmap bitmap, String path, int quality, BitmapCropCallback callback, boolean recycle) {
        mBitmap = bitmap;
        mPath = path;
        mQuality = quality;
        mCallback = callback;
        mRecycle = recycle;
        mWidth = bitmap.getWidth();
        mHeight = bitmap.getHeight();
    }

    @Override
    protected Throwable doInBackground(Void... params) {
        File file = new File(mPath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        Bitmap.CompressFormat format = mPath.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!mBitmap.compress(format, mQuality, out)) {
                return new IOException("Bitmap could not be written to " + mPath);
            }
            return null;
        } catch (IOException e) {
            return e;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            if (mRecycle) {
                mBitmap.recycle();
            }
        }
    }

    @Override
    protected void onPostExecute(Throwable t) {
        if (mCallback == null) {
            return;
        }
        if (t == null) {
            mCallback.onBitmapCropped(Uri.fromFile(new File(mPath)), mWidth, mHeight);
        } else {
            mCallback.onCropFailure(t);
        }
    }
}
