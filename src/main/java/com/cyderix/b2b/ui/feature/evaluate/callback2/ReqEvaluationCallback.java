package com.cyderix.b2b.ui.feature.evaluate.callback2;

import com.cyderix.b2b.net.model.resp.RespReqEvaluation;

/**
 * validateForm checks the form before a query; openCarSelect opens the car picker, and
 * showRegisterDate and showCondition show the picked values.
 */
public interface ReqEvaluationCallback {
    /**
     * 发起评估数据
     */
    void showReqEvaluation(RespReqEvaluation reqEvaluation);

    /**
     * 校验表单，通过时显示加载
     */
    boolean validateForm();

    /**
     * 打开车型选择
     */
    void openCarSelect();

    /**
     * 显示上牌时间
     */
    void showRegisterDate(String date);

    /**
     * 显示车况
     */
    void showCondition(String condition);
}
