/*
 * Checks the server for app and dealer-package versions, offers the APK download, and keeps an
 * unpacked H5 bundle under AppConstants.h5DirPath. checkUpdate passes the VersionModel to
 * handleVersionModel, which shows the app version and, unless a newer app exists, goes on to
 * checkDealerVersion. That either downloads a newer zip, checks its MD5 and unzips it, or falls
 * back to extractAssetZip, which copies the bundled dist.zip out of assets when the stored version
 * is below 29. unzipDist saves the installed version as "dealer_version_code" in the "user_config"
 * preferences, and each of these decisions reads that value back.
 */
package com.cyderix.b2b.ui.feature.upload;

import android.content.res.AssetManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.frame.core.util.Md5Util;
import com.frame.core.util.PreferenceUtil;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.city.FileUtils;
import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.VersionModel;
import com.cyderix.b2b.ui.feature.view.VersionView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class UpdateChecker implements VersionView {
    /**
     * The view that receives results; getInstance replaces it on every call.
     */
    private com.cyderix.b2b.ui.feature.view2.VersionView view;

    /**
     * Starts true and changes only through setForceUpdateFlag, including the calls made when the
     * APK download fails.
     */
    private boolean forceUpdate = true;
    /**
     * Set by handleVersionModel when the app entry has a non-empty URL; downloadApk does nothing
     * while it is empty.
     */
    private String downloadUrl;

    public UpdateChecker(com.cyderix.b2b.ui.feature.view2.VersionView view) {
        this.view = view;
    }

    private static UpdateChecker instance;

    /** The one checker (it keeps the forced-update state); answers go to the screen that asked last. */
    public static UpdateChecker getInstance(com.cyderix.b2b.ui.feature.view2.VersionView view) {
        if (instance == null) {
            instance = new UpdateChecker(view);
        }
        instance.view = view;
        return instance;
    }

    @Override
    public void release() {
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdateFlag(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    @Override
    public void checkUpdate(@NonNull final RequestCallback callback) {
        ApiClient2.queryVersion(new Callback<BaseModel<VersionModel>>() {
            @Override
            public void onResponse(Call<BaseModel<VersionModel>> call, Response<BaseModel<VersionModel>> response) {
                // An accepted body with no data is handled like a rejection: the view shows null
                // and the bundled assets are extracted if the stored version is low enough.
                if (callback.onAccept(response.body()) && response.body().getData() != null) {
                    VersionModel versionModel = response.body().getData();
                    handleVersionModel(versionModel);
                } else {
                    view.showVersion(null, false);
                    // The stored dealer version defaults to 0 when it has never been saved, and 0
                    // is below 29, so the bundled zip is extracted.
                    extractAssetZip(PreferenceUtil.getInt(CydeRixApplicationLike.getInstance().getApplication(), "user_config", "dealer_version_code", 0));
                }
            }

            @Override
            public void onFailure(Call<BaseModel<VersionModel>> call, Throwable t) {
                view.showVersion(null, false);
                callback.onError(t);
                extractAssetZip(PreferenceUtil.getInt(CydeRixApplicationLike.getInstance().getApplication(), "user_config", "dealer_version_code", 0));
            }
        });
    }

    /**
     * 检查副版本是否需要更新
     *
     * @param bean 副版本信息
     */
    @Override
    public void checkDealerVersion(VersionModel.VersionBean bean) {
        // Defaults to 0 when no bundle version has been saved yet.
        int local = PreferenceUtil.getInt(CydeRixApplicationLike.getInstance().getApplication(), "user_config", "dealer_version_code", 0);
        if (bean != null) {
            // A download needs a server version above the stored one, above 29, and a URL; for
            // example stored 29 and server 35 with a URL downloads, while server 29 does not.
            if (local < bean.getVersionCode() && 29 < bean.getVersionCode() && !TextUtils.isEmpty(bean.getUrl())) {
                downloadPatch(bean);
            } else {
                // extractAssetZip itself returns at once unless the stored version is below 29, so
                // an installed bundle is left alone.
                extractAssetZip(local);
            }
        } else {
            extractAssetZip(local);
        }
    }

    public void extractAssetZip(final int version) {
        // The bundled dist.zip is recorded as version 29 after unpacking, so a stored version of
        // 29 or more skips the copy.
        if (version < 29) {
            // The copy and the unzip run on a background thread, and nothing is reported to the
            // view.
            new Thread() {
                @Override
                public void run() {
                    AssetManager am = CydeRixApplicationLike.getInstance().getApplication().getAssets();
                    InputStream is = null;
                    FileOutputStream fos = null;
                    String zipPath = AppConstants.h5DirPath + File.separator + "dist.zip";
                    File zipFile = new File(zipPath);
                    try {
                        is = am.open("dist.zip");
                        int len;
                        // FileOutputStream truncates an existing file, so an old copy is
                        // overwritten rather than appended to.
                        if (!zipFile.exists()) {
                            zipFile.createNewFile();
                        }
                        fos = new FileOutputStream(zipFile);
                        byte[] buffer = new byte[8192];
                        // Copies in 8192-byte chunks until read returns -1 at the end of the
                        // asset.
                        while ((len = is != null ? is.read(buffer) : 0) != -1) {
                            fos.write(buffer, 0, len);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            fos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (is != null) {
                                is.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (zipFile.exists()) {
                        // Unpacks the copied zip and records it as version 29.
                        unzipDist(zipPath, 29);
                    }
                }
            }.start();
        }
    }

    /**
     * 显示弹层
     */
    private void handleVersionModel(VersionModel versionModel) {
        VersionModel.VersionBean appBean = versionModel.getApp();
        VersionModel.VersionBean dealerBean = versionModel.getDealer();
        // Without an app entry no update is offered and the dealer package is checked directly.
        if (appBean == null) {
            view.showVersion(null, false);
            checkDealerVersion(dealerBean);
        } else {
            // A newer server version shows the dialog with true and skips the dealer check;
            // otherwise false is shown and the dealer check runs. For example installed 10 and
            // server 12 gives true.
            if (CydeRixApplicationLike.getInstance().getVersionCode() < appBean.getVersionCode()) {
                view.showVersion(versionModel, true);
            } else {
                view.showVersion(versionModel, false);
                checkDealerVersion(dealerBean);
            }
            // The URL is stored even when no update is needed; downloadApk uses whichever URL was
            // stored last.
            if (!TextUtils.isEmpty(appBean.getUrl()))
                downloadUrl = appBean.getUrl();
        }
    }

    /**
     * 下载新版本 apk
     *
     * @param force 强制更新
     */
    @Override
    public void downloadApk(final boolean force) {
        // With no stored URL nothing happens, not even the dialog.
        if (!TextUtils.isEmpty(downloadUrl)) {
            view.showDownloadDialog();
            // The APK is saved under rootDirPath with the name from apkFileName, and onResponse
            // rebuilds the same path for installApk.
            ApiClient2.requestAsync(downloadUrl, new com.zhy.http.okhttp.callback.FileCallBack(AppConstants.rootDirPath, apkFileName(downloadUrl)) {
                @Override
                public void inProgress(float v) {
                    // v is treated as a fraction and turned into a whole percentage, for example
                    // 0.425 becomes 42 because the cast truncates.
                    view.onDownloadProgress((int) (v * 100));
                }

                @Override
                public void onError(okhttp3.Call call, Exception e1) {
                    view.dismissDownloadDialog();
                    view.showError("下载失败");
                    // On a forced update a failed download keeps the flag true and exits the app;
                    // otherwise the flag is cleared so isForceUpdate returns false.
                    if (force) {
                        setForceUpdateFlag(true);
                        CydeRixApplicationLike.getInstance().exit();
                    } else {
                        setForceUpdateFlag(false);
                    }
                }

                @Override
                public void onResponse(File file) {
                    view.dismissDownloadDialog();
                    view.installApk(AppConstants.rootDirPath + File.separator + apkFileName(downloadUrl));
                }
            });
        }
    }

    /**
     * 下载副包
     */
    public void downloadPatch(final VersionModel.VersionBean bean) {
        final String downloadUrl = bean.getUrl();
        // The zip goes under h5DirPath, named after the last segment of the URL.
        final String filePath = AppConstants.h5DirPath + File.separator + urlFileName(downloadUrl);

        File existFile = new File(filePath);
        // A file left from an earlier download with the same name is removed first.
        if (existFile.exists()) {
            existFile.delete();
        }

        ApiClient2.requestAsync(downloadUrl, new com.zhy.http.okhttp.callback.FileCallBack(AppConstants.h5DirPath, urlFileName(downloadUrl)) {
            @Override
            public void inProgress(float v) {
            }

            @Override
            public void onError(okhttp3.Call call, Exception e1) {
                e1.printStackTrace();
                // When the download fails, the bundled assets are used instead, based on the
                // stored version.
                extractAssetZip(PreferenceUtil.getInt(CydeRixApplicationLike.getInstance().getApplication(), "user_config", "dealer_version_code", 0));
            }

            @Override
            public void onResponse(File file) {
                File downloadFile = new File(filePath);
                if (downloadFile.exists()) {
                    String md5Str = "";
                    try {
                        md5Str = Md5Util.getFileMd5(downloadFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The zip is unpacked only when the computed MD5 is non-empty and equals the
                    // server's; on a mismatch the file stays on disk and the stored version does
                    // not change.
                    if (!TextUtils.isEmpty(md5Str) && md5Str.equals(bean.getFileMd5())) {
                        unzipDist(filePath, bean.getVersionCode());
                    }
                }
            }
        });

    }

    /**
     * Runs on its own thread and reports nothing; the saved preference is the only sign that it
     * succeeded.
     */
    private void unzipDist(final String zipPath, final int version) {
        new Thread() {
            @Override
            public void run() {
                try {
                    net.lingala.zip4j.core.ZipFile zip = new net.lingala.zip4j.core.ZipFile(zipPath);
                    // Extracts every entry, then treats the first header's name as the bundle's
                    // top-level folder, which is renamed into place.
                    zip.extractAll(AppConstants.h5DirPath);
                    List fileHeaderList = zip.getFileHeaders();
                    if (fileHeaderList.size() > 0) {
                        net.lingala.zip4j.model.FileHeader fileHeader = (net.lingala.zip4j.model.FileHeader) fileHeaderList.get(0);
                        File distTempDir = new File(AppConstants.h5DirPath + File.separator + fileHeader.getFileName());
                        String targetDirPath = AppConstants.h5DirPath + File.separator + "taochepai_dealer";
                        File distDirZip = new File(targetDirPath);
                        // The existing target is deleted first because renameTo onto an existing
                        // directory can fail.
                        if (distDirZip.exists())
                            FileUtils.deleteRecursively(distDirZip);
                        distTempDir.renameTo(distDirZip);
                        // Saving the version is what stops later checks from installing the same
                        // bundle again.
                        PreferenceUtil.putInt(CydeRixApplicationLike.getInstance().getApplication(), "user_config", "dealer_version_code", version);
                    }
                    // The zip is deleted once extracted, whether or not it had any entries.
                    if (zip.getFile().exists())
                        zip.getFile().delete();
                } catch (net.lingala.zip4j.exception.ZipException e) {
                    // On a ZipException the zip is removed and the stored version is left
                    // unchanged, so the next check tries again.
                    e.printStackTrace();
                    File zipFile = new File(zipPath);
                    if (zipFile.exists())
                        zipFile.delete();
                }
            }
        }.start();
    }

    /**
     * Names the APK after the last URL segment, for example ".../app-release" gives
     * "app-release.apk" and ".../a.apk" stays "a.apk"; a URL with no slash after its first
     * character gets a timestamp name.
     */
    private String apkFileName(String url) {
        if (url.lastIndexOf("/") > 0 && url.lastIndexOf("/") < url.length()) {
            String apkName = url.substring(url.lastIndexOf("/") + 1);
            if (!apkName.endsWith(".apk")) {
                apkName += ".apk";
            }
            return apkName;
        }
        return System.currentTimeMillis() + ".apk";
    }

    /**
     * Like apkFileName but adds no extension, for example ".../dist_35.zip" gives "dist_35.zip";
     * downloadPatch uses it both for the path it deletes and for the name it downloads to.
     */
    private String urlFileName(String url) {
        if (url.lastIndexOf("/") > 0 && url.lastIndexOf("/") < url.length()) {
            return url.substring(url.lastIndexOf("/") + 1);
        }
        return System.currentTimeMillis() + "";
    }
}
