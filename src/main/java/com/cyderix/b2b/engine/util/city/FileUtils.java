/*
 * Manages folders and files in the app's storage: making, emptying and deleting folders, renaming
 * and deleting files, reading files as Base64, and mapping between files and Uris. WeChat share
 * pictures live in one folder: saveBitmapToWx creates it and writes a JPEG, listWxImages returns
 * its files in path order, and clearWxImages empties it.
 */
package com.cyderix.b2b.engine.util.city;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Base64;

import com.cyderix.b2b.engine.util.AppConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Files and folders of the app's storage. */
public class FileUtils {
    /** The pictures handed to WeChat for a share. */
    private static final String WX_DIR = AppConstants.rootDirPath + "wx/";

    public static boolean createDirectory(String path) {
        File dir = new File(path);
        // True when the folder exists already or mkdirs made it along with any missing parents;
        // false when a plain file sits at the path or creation failed.
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Empties the folder, keeping it. */
    public static void clearDirectory(String path) {
        // listFiles is null when the path is missing or is no folder, and nothing happens then.
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File f : files) {
                deleteRecursively(f);
            }
        }
    }

    public static void deleteRecursively(File file) {
        if (file == null || !file.exists()) return;
        // Children go first because delete fails on a folder that still has entries; a plain file
        // lists null and is just deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteRecursively(c);
            }
        }
        file.delete();
    }

    public static boolean deleteFile(String path) {
        if (path == null) return false;
        File file = new File(path);
        return file.exists() && file.delete();
    }

    /** Renames the file or folder to newName beside it; its new path, or "" when that fails. */
    public static String renameFile(String path, String newName) {
        File from = new File(path);
        File to = new File(from.getParentFile(), newName);
        return from.renameTo(to) ? to.getPath() : "";
    }

    public static String encodeFileToBase64(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            // The buffer takes the length once; off counts the bytes really read, so a file that
            // shrinks is encoded only as far as reading got.
            byte[] data = new byte[(int) new File(path).length()];
            int off = 0, n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return Base64.encodeToString(data, 0, off, Base64.NO_WRAP);
        }
    }

    /** A content Uri of the file that other apps may read, through the app's FileProvider. */
    public static Uri getImageUriForFile(Activity activity, File file) {
        // The authority must match the one a FileProvider is declared with, or getUriForFile
        // throws IllegalArgumentException.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
    }

    /** The file path behind a file or media Uri, or null. */
    public static String getPathFromUri(Activity activity, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String[] projection = {MediaStore.Images.Media.DATA};
        // Any other scheme is queried for its DATA column; a null cursor, an empty result or a
        // RuntimeException from the provider all give null.
        try (Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
        }
        return null;
    }

    public static void clearWxImages() {
        clearDirectory(WX_DIR);
    }

    public static List<File> listWxImages() {
        File[] files = new File(WX_DIR).listFiles();
        if (files == null) return Collections.emptyList();
        List<File> list = new ArrayList<File>(Arrays.asList(files));
        // Files sort by their path text, so img10.jpg comes before img2.jpg.
        Collections.sort(list);
        return list;
    }

    /** Saves the bitmap as WX_DIR/name.jpg for a WeChat share. */
    public static void saveBitmapToWx(Context context, Bitmap bitmap, String name) {
        createDirectory(WX_DIR);
        File file = new File(WX_DIR, name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Could not write " + file.getPath());
            }
        } catch (IOException e) {
            // A failed compress or write deletes the partial file, and the method returns normally
            // either way.
            file.delete();
        }
    }
}
