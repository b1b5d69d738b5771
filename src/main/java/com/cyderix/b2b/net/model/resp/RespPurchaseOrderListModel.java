/*
 * Paged purchase order list response. PageModel supplies the paging fields and record holds the
 * PurchaseOrderModel entries of one page.
 */
package com.cyderix.b2b.net.model.resp;

import com.cyderix.b2b.net.model.PageModel;
import com.cyderix.b2b.net.model.PurchaseOrderModel;

import java.util.List;

/**
 * [描述]:采购单列表
 */
public class RespPurchaseOrderListModel extends PageModel{
    private List<PurchaseOrderModel> record;

    public List<PurchaseOrderModel> getRecord() {
        return record;
    }

    public void setRecord(List<PurchaseOrderModel> record) {
        this.record = record;
    }
}
