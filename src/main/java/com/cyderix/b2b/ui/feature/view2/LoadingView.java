package com.cyderix.b2b.ui.feature.view2;

/**
 * 显示数据加载状态的接口
 */
public interface LoadingView {

    /**
     * setLoadingState toggles the loading state, and onComplete signals that loading has finished.
     */
    void setLoadingState(boolean loading);

    void onComplete();

    /**
     * 更新进度
     */
    void updateProgress(int progress);

    /**
     * 隐藏正在加载进度提示框
     */
    void hideLoadingDialog();
}
