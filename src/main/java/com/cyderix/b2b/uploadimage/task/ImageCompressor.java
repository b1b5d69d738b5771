package com.cyderix.b2b.uploadimage.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shrinks pictures before they are uploaded or edited: at most MAX_SIDE pixels on the long side,
 * saved as JPEG in the folder given to init.
 */
public class ImageCompressor {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;
    private static ImageCompressor instance;

    private final File dir;
    private String sourcePath;

    private ImageCompressor(String dir) {
        this.dir = new File(dir);
    }

    public static synchronized void init(String picDir) {
        instance = new ImageCompressor(picDir);
    }

    public static synchronized ImageCompressor getInstance() {
        return instance;
    }

    /** A new file path in the picture folder. */
    public String createImagePath() {
        dir.mkdirs();
        return new File(dir, "img_" + System.currentTimeMillis() + ".jpg").getPath();
    }

    /** The file that a crop writes to. */
    public String getCropOutputPath() {
        dir.mkdirs();
        return new File(dir, "crop.jpg").getPath();
    }

    /** Remembers the picture that the editor is opened on. */
    public void prepareSource(String path) {
        sourcePath = path;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    /** A compressed copy of the picture at path, or null when it can't be read. */
    public String compress(String path) {
        String out = createImagePath();
        return compress(path, out) ? out : null;
    }

    public String compressImage(String path) {
        return compress(path);
    }

    /** Writes a compressed copy of src to dst; false when src can't be read or dst written. */
    public boolean compress(String src, String dst) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return false;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (opts.inSampleSize * 2) >= MAX_SIDE) {
            opts.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(src, opts);
        if (bitmap == null) {
            return false;
        }
        Bitmap scaled = compress(bitmap);
        try (OutputStream os = new FileOutputStream(dst)) {
            return scaled.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } catch (IOException e) {
            return false;
        }
    }

    /** The bitmap scaled down to MAX_SIDE on its long side (itself when it is small enough). */
    public Bitmap compress(Bitmap bitmap) {
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= MAX_SIDE) {
            return bitmap;
        }
        float scale = (float) MAX_SIDE / side;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    public boolean copyFile(String src, String dst) {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The stream's text as UTF-8; empty when it can't be read. */
    public String readString(InputStream in) {
        try (InputStream is = in) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) > 0) {
                bos.write(buf, 0, n);
            }
            return bos.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
