package com.cyderix.b2b.ui.feature.evaluate.callback2;

/**
 * True reports that the assessment's belonging was changed, false that the change failed.
 */
public interface LoadingCallback {

    /**
     * 显示评估归属更改结果
     */
    void showBelongChangeResult(boolean isSuccess);
}
