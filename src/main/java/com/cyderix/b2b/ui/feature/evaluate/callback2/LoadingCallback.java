package com.cyderix.b2b.ui.feature.evaluate.callback2;

/**
 * True shows the loading indicator, false hides it.
 */
public interface LoadingCallback {

    /**
     * 设置是否显示加载框
     */
    void setLoading(boolean visible);
}
