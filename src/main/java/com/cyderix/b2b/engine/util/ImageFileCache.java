package com.cyderix.b2b.engine.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import com.cyderix.b2b.engine.util.city.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

/**
 * 图片缓存工具
 */
public class ImageFileCache {

    /**
     * 缓存路径
     */
    private String cacheDir = Environment.getExternalStorageDirectory() + File.separator + "Temp";
    /**
     * 图片最大
     */
    private final static int MAX_SIZE = 500 * 1024;
    private static ImageFileCache instance;

    /**
     * Whatever value the field initializer gave cacheDir, this constructor always replaces it.
     */
    private ImageFileCache(String cacheDir) {
        this.cacheDir = cacheDir;

        FileUtils.createDirectory(this.cacheDir);
    }

    /**
     * Only the first call creates the instance; later directories are ignored.
     */
    public static synchronized void init(String cacheDir) {
        if (null == instance) {
            instance = new ImageFileCache(cacheDir);
        }
    }

    public static synchronized ImageFileCache getInstance() {
        // If init was never called, the cache directory becomes AppConstants.filesDirPath.
        init(AppConstants.filesDirPath);

        return instance;
    }

    /**
     * 压缩图片
     *
     * @param sourceFile
     * @throws Exception, Error
     */
    public void compressImage(String sourceFile) throws Exception, Error {
        // 文件
        File file = new File(sourceFile);

        // 大小
        if (getFileSize(file) > MAX_SIZE) {
            // 选项
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only the dimensions, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(sourceFile, options);
            options.inJustDecodeBounds = false;

            // 宽高
            float w = options.outWidth;
            float h = options.outHeight;

            float maxWidth = 600f;
            float maxHeight = 800f;

            // 比例
            int inSampleSize = 1;
            // Landscape and square images are scaled by width and portrait images by height.
            // For example, 3000x2000 gives 3000/600 = 5, which is then capped
            // to 4.
            if (w >= h && w > maxWidth) {
                inSampleSize = (int) (options.outWidth / maxWidth);
            } else if (w < h && h > maxHeight) {
                inSampleSize = (int) (options.outHeight / maxHeight);
            }

            if (inSampleSize <= 0) {
                inSampleSize = 1;
            }

            int maxInSampleSize = 4;
            // BitmapFactory rounds this down to a power of 2, so 3 decodes like 2.
            options.inSampleSize = inSampleSize <= maxInSampleSize ? inSampleSize : maxInSampleSize;

            // Bitmap
            Bitmap bitmap = BitmapFactory.decodeFile(sourceFile, options);

            // 压缩
            saveCompressed(bitmap, sourceFile, MAX_SIZE);

            // Recycled only after saving, because saveCompressed still reads the pixels.
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }


    /**
     * copy file.
     *
     * @param ori path of original file
     * @param des path of new generation file
     * @return TRUE if the file was copied, FALSE otherwise.
     */
    public boolean copyFile(String ori, String des) {
        // 成功
        boolean success = false;

        // 检测
        if (!TextUtils.isEmpty(ori) && !TextUtils.isEmpty(des) && !ori.equals(des)) {
            FileChannel fci = null, fco = null;

            try {
                File oriFile = new File(ori);
                if (!oriFile.getParentFile().exists()) oriFile.getParentFile().mkdir();

                fci = new FileInputStream(oriFile).getChannel();
                // An existing destination file is truncated and overwritten.
                fco = new FileOutputStream(des).getChannel();
                fco.transferFrom(fci, 0, fci.size());

                // 成功
                success = true;
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            } finally {
                try {
                    fci.close();
                    fco.close();
                } catch (Exception | Error e) {
                }
            }
        }

        return success;
    }

    /**
     * cache file .
     *
     * @param srcPath material file path
     * @return the cached file path, the source path if copying failed, or null
     */
    public String cacheFile(String srcPath) {
        // 缓存路径
        String cachePath = resolveCachePath(srcPath);

        // 成功
        boolean success = false;

        // The result is null for empty input and srcPath when the copy fails. A file already in
        // the cache dir resolves to itself, so its copy is refused and srcPath is returned.
        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(cachePath)) {
            cachePath = null;
        } else {
            // 拷贝
            success = copyFile(srcPath, cachePath);

            // 失败
            if (!success) {
                // 返回原路径
                cachePath = srcPath;
            }
        }

        return cachePath;
    }

    /**
     * save bitmap compressed as JPEG to the given path.
     *
     * @param bitmap      bitmap object
     * @param newFileName new file path
     * @param maxSize     Limit file size.
     */
    private void saveCompressed(Bitmap bitmap, String newFileName, int maxSize) {

        try {
            int options = 100;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);
            // Quality steps down from 100 by 5, giving at most 21 encodes. Below-limit output is
            // not guaranteed at quality 0.
            while (byteArrayOutputStream.toByteArray().length > maxSize) {
                byteArrayOutputStream.reset();
                options -= 5;     //压缩比例
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);
                if (options <= 0) break;
            }

            File newFile = new File(newFileName);
            // The result is written over the source file when called from compressImage.
            if (newFile.exists()) newFile.delete();
            FileOutputStream fileOutputStream = new FileOutputStream(newFileName);
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception | Error e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * retrieve file size.
     *
     * @param file target file object
     * @return the byte size of target file
     */
    private long getFileSize(File file) throws Exception {
        long size = 0;
        // A missing file reports 0, so compressImage leaves it untouched.
        if (file.exists()) {
            FileInputStream fis = new FileInputStream(file);
            size = fis.available();
            fis.close();
        }
        return size;
    }

    /**
     * creates a new temp image file path
     *
     * @return the temp file path
     */
    public String newTempPath() {
        File dir = new File(cacheDir);
        // mkdir creates only the last directory level.
        if (!dir.exists()) dir.mkdir();
        // Always names the file with a .jpg extension, whatever the source type.
        return dir + File.separator + System.nanoTime() + ".jpg";
    }

    private String resolveCachePath(String srcPath) {
        // 缓存路径
        String cachePath = null;

        // 判断路径
        if (!TextUtils.isEmpty(srcPath)) {
            try {
                File cacheDir = new File(this.cacheDir);
                File srcFile = new File(srcPath);

                // 相等
                if (!cacheDir.getAbsolutePath().equals(srcFile.getParentFile().getAbsolutePath())) {
                    // 新的缓存路径
                    cachePath = newTempPath();
                } else {
                    // 已在缓存目录中，沿用原路径
                    cachePath = srcPath;
                }

            } catch (Exception e) {
                cachePath = null;
            }
        } else {
            cachePath = null;
        }

        // 返回
        return cachePath;
    }
}
