package com.cyderix.b2b.ui.feature.evaluate.callback2;

import com.cyderix.b2b.net.model.resp.RespReqEvaluation;

/**
 * isRequestPending and onRequestDone let the caller track a running request through the view.
 */
public interface ReqEvaluationCallback {
    /**
     * 发起评估数据
     */
    void showReqEvaluation(RespReqEvaluation reqEvaluation);

    /**
     * 判断请求是否正在进行
     */
    boolean isRequestPending();

    /**
     * 请求完成处理
     */
    void onRequestDone();

    /**
     * 评估错误信息
     */
    void showErrorMessage(String msg);

    /**
     * 评估成功信息
     */
    void showSuccessMessage(String msg);
}
