package com.cyderix.b2b.ui.feature.evaluate.callback2;

import com.cyderix.b2b.net.entity.resp.RespVinCarInfo;
import com.cyderix.b2b.net.model.EvaluationModel;

/**
 * Works both ways: the caller reads form state from the view (step, validity, dirty, editable),
 * and pushes results into it. buildEvaluation fills the model passed in from the form.
 */
public interface EvaluationCallback {

    /**
     * The step queries tell the caller which of the three form steps is active.
     */
    boolean isFirstStep();

    boolean isSecondStep();

    boolean isThirdStep();

    /**
     * 通过VIN查询的车辆信息
     */
    void showVinCarInfo(RespVinCarInfo vinCarInfo);

    /**
     * 获取评估数据
     */
    void showEvaluation(EvaluationModel evaluation);

    /**
     * VIN信息
     */
    void showVinInfo(String vin, String brandName, String seriesName);

    /**
     * 提交结果
     */
    void showSubmitResult(boolean isSuccess, boolean errorCode, String msg);

    /**
     * 保存结果
     */
    void showSaveResult(boolean isSuccess, boolean errorCode, String msg);

    /**
     * 是否为保存状态
     */
    boolean isDirty();

    /**
     * 设置保存按钮的状态
     */
    void setSaveEnabled(boolean enable);

    /**
     * 设置提交按钮的状态
     */
    void setSubmitEnabled(boolean enable);

    /**
     * 填入表单默认值
     */
    void initFormDefaults();

    /**
     * 车主姓名和电话不可编辑
     */
    void disableOwnerEditing();

    /**
     * 是否可编辑
     */
    boolean isEditable();

    /**
     * 车辆VIN是否有效
     */
    boolean isVinValid();

    /**
     * 车辆里程是否有效
     */
    boolean isMileageValid();

    /**
     * 车辆期望价是否有效
     */
    boolean isPriceValid();

    /**
     * 是否完全填写
     */
    boolean isFormComplete();

    /**
     * 是否照片已经上传
     */
    boolean isPhotoUploaded();

    /**
     * 组装数据并回调
     */
    EvaluationModel buildEvaluation(EvaluationModel evaluationModel);

    /**
     * 显示加载框
     */
    void showRequestLoading();

    /**
     * 存当车辆数据中
     */
    void fillVinCarInfo(RespVinCarInfo vinCarInfo);
}
