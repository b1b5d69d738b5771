package com.cyderix.b2b.ui.feature.evaluate.callback2;

import com.cyderix.b2b.net.entity.resp.RespVinCarInfo;
import com.cyderix.b2b.net.model.EvaluationModel;

/**
 * Works both ways: the caller has the view check its form fields (each check warns and scrolls),
 * and pushes results into it. buildEvaluation fills the model passed in from the form.
 */
public interface EvaluationCallback {

    /**
     * Each check warns about and scrolls to its field when it fails; validateForm runs the mode's set.
     */
    boolean checkCarColor();

    boolean checkParamConfig();

    boolean validateForm();

    /**
     * 通过VIN查询的车辆信息
     */
    void showVinCarInfo(RespVinCarInfo vinCarInfo);

    /**
     * 获取评估数据
     */
    void showEvaluation(EvaluationModel evaluation);

    /**
     * 照片信息
     */
    void showPictures(String carPic, String licensePic, String otherPic);

    /**
     * 提交结果
     */
    void showSubmitResult(boolean isSuccess, boolean needConfirm, String msg);

    /**
     * 保存结果
     */
    void showSaveResult(boolean isSuccess, boolean needConfirm, String msg);

    /**
     * 采购价是否填写
     */
    boolean checkPurchasePrice();

    /**
     * 录入车辆结果
     */
    void onEnterCarResult(boolean isSuccess);

    /**
     * 新建评估结果
     */
    void onCreateResult(boolean isSuccess);

    /**
     * 填入表单默认值
     */
    void initFormDefaults();

    /**
     * 车主姓名和电话不可编辑
     */
    void disableOwnerEditing();

    /**
     * 是否选择车型
     */
    boolean checkCarModel();

    /**
     * 车辆里程是否填写
     */
    boolean checkMileage();

    /**
     * 初次上牌时间是否选择
     */
    boolean checkFirstLicense();

    /**
     * 车主姓名是否填写
     */
    boolean checkOwnerName();

    /**
     * 车主手机号是否有效
     */
    boolean checkOwnerPhone();

    /**
     * 采购日期是否选择
     */
    boolean checkPurchaseTime();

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
