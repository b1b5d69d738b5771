package com.cyderix.b2b.ui.feature.evaluate.callback2;

import com.cyderix.b2b.net.model.EvaluationFollowNoPurchaseModel;
import com.cyderix.b2b.net.model.EvaluationFollowWithPurchaseModel;

/**
 * Covers two follow-up forms, not purchased and purchased. Each check warns about one field when it
 * fails, isFollowValid runs the set for the status, and each build method fills the model passed in.
 */
public interface FollowCallback {
    /**
     * 是否选择评估状态
     */
    boolean checkPurchaseStatus();

    /**
     * 是否填写备注
     */
    boolean checkRemark();

    /**
     * 是否选择采购类型
     */
    boolean checkPurchaseType();

    /**
     * 是否填写采购价
     */
    boolean checkPurchasePrice();

    /**
     * 是否选择采购日期
     */
    boolean checkPurchaseTime();

    /**
     * 手机号是否有效
     */
    boolean checkOwnerPhone();

    /**
     * 收款人手机号是否有效
     */
    boolean checkPayeePhone();

    /**
     * 是否验证数据
     */
    boolean isFollowValid();

    /**
     * 创建数据
     */
    EvaluationFollowNoPurchaseModel buildFollowNoPurchase(EvaluationFollowNoPurchaseModel followNoPurchase);

    /**
     * 创建数据
     */
    EvaluationFollowWithPurchaseModel buildFollowWithPurchase(EvaluationFollowWithPurchaseModel followWithPurchase);
    //显示跟进信息
    void showFollowInfo();
    //显示加载框
    void showRequestLoading();
    //展示提交信息
    void showFollowResult(boolean success, String msg);
}
