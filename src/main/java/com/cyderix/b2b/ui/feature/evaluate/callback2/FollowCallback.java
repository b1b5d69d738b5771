package com.cyderix.b2b.ui.feature.evaluate.callback2;

import com.cyderix.b2b.net.model.EvaluationFollowNoPurchaseModel;
import com.cyderix.b2b.net.model.EvaluationFollowWithPurchaseModel;

/**
 * Covers two follow-up forms, not purchased and purchased. The is-queries report which one applies
 * and its state, and each build method fills the model passed in.
 */
public interface FollowCallback {
    /**
     * 是否未采购
     */
    boolean isFollowNoPurchase();

    /**
     * 是否已采购
     */
    boolean isFollowWithPurchase();

    /**
     * 是否可编辑
     */
    boolean isFollowEditable();

    /**
     * 是否保存过
     */
    boolean isFollowSaved();

    /**
     * 是否锁定
     */
    boolean isFollowLocked();

    /**
     * 数据是否变化
     */
    boolean isFollowDirty();

    /**
     * 是否可见
     */
    boolean isFollowVisible();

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
    //关闭Dialog
    void dismiss2();
    //显示加载框
    void showRequestLoading();
    //展示提交信息
    void showFollowResult(boolean success, String msg);
}
