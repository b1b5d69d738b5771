/*
 * Paged sale order list response. PageModel supplies the paging fields, and record holds the
 * SaleOrderModel entries for the page.
 */
package com.cyderix.b2b.model.resp;

import com.cyderix.b2b.net.model.PageModel;
import com.cyderix.b2b.net.model.SaleOrderModel;

import java.util.List;

/**
 * 下车订单列表响应对象
 */

public class RespSaleOrderListModel  extends PageModel {



    private List<SaleOrderModel> record;

    public List<SaleOrderModel> getRecord() {
        return record;
    }

    public void setRecord(List<SaleOrderModel> record) {
        this.record = record;
    }
}
