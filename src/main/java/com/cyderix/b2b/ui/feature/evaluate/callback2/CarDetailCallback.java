package com.cyderix.b2b.ui.feature.evaluate.callback2;

import com.cyderix.b2b.net.model.BidInfoModel;
import com.cyderix.b2b.net.model.CarDetailModel;
import com.cyderix.b2b.net.model.CarPackagelModel;

/**
 * The view receives the countdown, detail, bid and package data; canSubmit lets the caller ask whether the
 * entered bid passes the view's checks.
 */
public interface CarDetailCallback {

    /**
     * 显示剩余时间
     */
    void showCountdown(long millisLeft);

    /**
     * 车辆信息
     */
    void showCarDetail(CarDetailModel carDetail);

    /**
     * 显示出价相关信息
     */
    void showBidInfo(BidInfoModel bidInfo);

    /**
     * 车辆包装信息
     */
    void showCarPackage(CarPackagelModel carPackage);

    /**
     * 结果
     */
    void showResult(boolean isSuccess, String msg);

    /**
     * 验证出价信息
     */
    boolean canSubmit();
}
