/*
 * Pushes purchase-management data to the view: the summary model and the base info of the
 * purchasing staff member.
 */
package com.cyderix.b2b.ui.feature.evaluate.callback2;

import com.cyderix.b2b.net.model.PurchaseMagModel;
import com.cyderix.b2b.net.model.resp.RespStaffBaseInfo;

public interface PurchaseCallback {

    /**
     * 展示采购管理信息
     */
    void showPurchaseMag(PurchaseMagModel purchaseMag);

    /**
     * 采购人员信息
     */
    void showPurchaseStaff(RespStaffBaseInfo staffInfo);
}
