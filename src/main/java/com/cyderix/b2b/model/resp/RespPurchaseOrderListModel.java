/*
 * Paged purchase order list response. PageModel supplies the paging fields, and record holds the
 * PurchaseOrderModel entries of the page.
 */
package com.cyderix.b2b.model.resp;

import com.cyderix.b2b.model.PageModel;
import com.cyderix.b2b.model.PurchaseOrderModel;

import java.util.List;

/**
 * 上车订单列表响应对象
 */

public class RespPurchaseOrderListModel extends PageModel {


    private List<PurchaseOrderModel> record;

    public List<PurchaseOrderModel> getRecord() {
        return record;
    }

    public void setRecord(List<PurchaseOrderModel> record) {
        this.record = record;
    }
}
