package com.cyderix.b2b.ui.feature.view2;

/**
 * 显示数据加载状态的接口
 */
public interface LoadingView {

    /**
     * setLoading2 toggles the loading state, and onComplete signals that loading has finished.
     */
    void setLoading2(boolean loading);

    void onComplete();

    /**
     * 更新进度
     */
    void updateProgress(int progress);

    /**
     * 隐藏正在加载进度提示框
     */
    void hideLoading4();
}
