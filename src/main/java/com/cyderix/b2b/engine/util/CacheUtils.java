/*
 * Measures and clears the app's cached files and resets login state. getCacheSize adds up file
 * lengths in four places: the internal cache dir, the external cache dir (only while external
 * storage is mounted), Glide's disk cache dir and AppConstants.rootDirPath. Each place is wrapped
 * in its own try, and the byte total is formatted as a KB/MB/GB/TB string. clearCache deletes the
 * external and internal cache dirs outright but only the files beneath rootDirPath, and asks Glide
 * to clear its memory cache. logout wipes the stored user config, posts logout events, drops
 * in-memory login data and shuts the web socket client down.
 */
package com.cyderix.b2b.engine.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.frame.core.util.PreferenceUtil;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.websocket.YxWebSocketClient;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.math.BigDecimal;

/**
 * App缓存工具类
 */
public class CacheUtils {
    /**
     * 获取当前所有缓存大小
     */
    public static String getCacheSize(Context context) {
        // The total is in bytes. Each location below is added inside its own try, so one failing
        // folder does not lose the sizes of the others.
        long cacheSize = 0;
        try {
            cacheSize = getDirSize(context.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                cacheSize += getDirSize(context.getExternalCacheDir());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            cacheSize += getDirSize(GlideImageLoader.getInstance().getDiskCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            cacheSize += getDirSize(new File(AppConstants.rootDirPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: 1,572,864 bytes is 1536 KB, which is not below 1024, so it becomes 1.5 MB and
        // the result is "1.50MB".
        return formatSize(cacheSize);
    }

    public static void clearCache(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
        // Glide clears its memory only on the main thread; the folders are deleted on the caller's.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                GlideImageLoader.getInstance().clearMemoryCache();
            }
        });
        // deleteDirContents removes every file beneath rootDirPath but leaves all directories in
        // place, empty subdirectories included.
        deleteDirContents(new File(AppConstants.rootDirPath));
        // Unlike the call above, deleteDir also removes the cache directory itself once it is
        // empty.
        deleteDir(context.getCacheDir());
    }

    public static void logout() {
        // The no-argument form also posts the re-login event.
        logout(true);
    }

    public static void logout(boolean needLogin) {
        // The whole "user_config" preference file is cleared first. The home tab switch to index 0
        // and the logout event are then posted whatever needLogin is.
        PreferenceUtil.clear(CydeRixApplicationLike.getInstance().getApplication(),
                "user_config");
        if (needLogin) {
            EventBus.getDefault().post(new EventModel.EventReLogin());
        }

        EventBus.getDefault().post(new EventModel.EventSwitchHomeTab(0));
        EventBus.getDefault().post(new EventModel.EventLogout());
        BaseInfoPresenter.getInstance().clearOrderStatusList();
        CydeRixApplicationLike.getInstance().setEntityLoginInfo(null);
        CydeRixApplicationLike.getInstance().setEntityLinkMan(null);
        YxWebSocketClient.shutdown();
    }

    /**
     * 递归删除目录下的所有文件及子目录下所有文件
     *
     * @param dir 将要删除的文件目录
     * @return boolean Returns "true" if all deletions were successful. If a
     * deletion fails, the method stops attempting to delete and returns
     * "false".
     */
    public static boolean deleteDir(File dir) {
        // A null dir or a plain file skips the loop, so a file is deleted by the final line of
        // this same call.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    // Children are deleted depth-first. The first failure returns false at once,
                    // leaving the remaining siblings and this directory in place.
                    boolean success = deleteDir(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        // 目录此时为空，可以删除
        return dir != null && dir.delete();
    }

    /**
     * 递归删除目录下的所有文件，保留目录本身
     */
    public static void deleteDirContents(File dir) {
        try {
            if (dir != null) {
                // Directories are only descended into and never deleted, so the folder structure
                // survives.
                if (dir.isDirectory()) {
                    String[] children = dir.list();
                    if (children != null) {
                        for (int i = 0; i < children.length; i++) {
                            deleteDirContents(new File(dir, children[i]));
                        }
                    }
                } else {
                    dir.delete();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 递归求取目录下文件总大小
     */

    private static long getDirSize(File f) throws Exception {
        long size = 0;
        try {
            if (f != null) {
                // listFiles returns null for a plain file, so passing a file directly counts 0
                // rather than its length.
                File flist[] = f.listFiles();

                if (flist != null && flist.length > 0) {
                    for (int i = 0; i < flist.length; i++) {
                        if (flist[i].isDirectory()) {
                            size = size + getDirSize(flist[i]);
                        } else {
                            size = size + flist[i].length();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化文件大小
     */

    private static String formatSize(double fileS) {
        String fileSizeString = "";
        // The input is in bytes and fsb starts in KB. Anything under 1 KB is shown as "0.00MB".
        double fsb = fileS / 1024;
        if (fsb < 1) {
            fileSizeString = "0.00MB";
        } else if (fsb < 1024) {
            // Building the BigDecimal from Double.toString rounds the printed decimal value, not
            // the exact binary expansion of the double.
            fileSizeString = new BigDecimal(Double.toString(fsb))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";

        } else if ((fsb /= 1024.0) < 1024) {
            fileSizeString = new BigDecimal(Double.toString(fsb))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        } else if ((fsb /= 1024) < 1024) {
            fileSizeString = new BigDecimal(Double.toString(fsb))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        } else {
            // Example: 2048 in the GB scale reaches this branch and yields "2.00TB".
            double fst = fsb / 1024.0;
            fileSizeString = new BigDecimal(fst)
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
        }
        return fileSizeString;
    }
}
