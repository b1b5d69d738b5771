package com.cyderix.b2b.ui.feature.view2;

import com.cyderix.b2b.net.model.VersionModel;

/**
 * 程序版本升级相关界面回调接口
 */
public interface VersionView {

    /**
     * 显示升级信息
     */
    void showVersion(VersionModel versionModel, boolean isNewMsg);

    /**
     * 程序升级提示对话框
     */
    void showUpdateDialog(String version, String msg);

    /**
     * 显示对话框
     */
    void showVersionDialog(String version, String msg, VersionModel.VersionBean bean);

    /**
     * 显示错误提示信息
     */
    void showError(String error);

    /**
     * 安装下载好的安装包
     */
    void installApk(String msg);

    /**
     * 设置下载进度条 (not setProgress(int): Activity has a final method of that name, and the views are activities)
     */
    void onDownloadProgress(int progress);

    /**
     * 显示下载进度对话框
     */
    void showDownloadDialog();

    /**
     * 隐藏下载进度对话框
     */
    void dismissDownloadDialog();
}
