/*
 * Pushes loaded inventory data to the view: the inventory summary model and the base info of the
 * inventory staff member.
 */
package com.cyderix.b2b.ui.feature.evaluate.callback2;

import com.cyderix.b2b.net.model.InventorySummaryModel;
import com.cyderix.b2b.net.model.resp.RespStaffBaseInfo;

public interface InventoryCallback {

    /**
     * 展示库存信息
     */
    void showInventorySummary(InventorySummaryModel inventorySummary);

    /**
     * 展示库存员工信息
     */
    void showInventoryStaff(RespStaffBaseInfo staffInfo);
}
