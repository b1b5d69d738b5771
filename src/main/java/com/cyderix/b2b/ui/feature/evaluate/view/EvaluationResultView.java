/*
 * Screen side of an evaluation result: shows a prompt and toggles its dialog.
 */
package com.cyderix.b2b.ui.feature.evaluate.view;

public interface EvaluationResultView {
    /**
     * 设置提醒信息
     */
    void showPrompt(String title, String msg, int url);

    //设置是否显示弹窗
    void setPromptVisible(boolean visible);
}
