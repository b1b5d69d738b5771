package com.cyderix.b2b.ui.feature.evaluate.callback2;

import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.resp.RespStaffBaseInfo;

import java.util.List;

/**
 * 员工信息
 */
public interface StaffInfoCallback {

    /**
     * 展示员工信息
     */
    void showStaffInfo(RespStaffBaseInfo staffInfo);

    /**
     * 展示各状态数量
     */
    void showStatusCounts(List<KeyValueModel> statusCounts);
}
