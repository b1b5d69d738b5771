/*
 * Paged customer list response. PageModel supplies the paging fields, and record holds the
 * customers of the current page.
 */
package com.cyderix.b2b.model.resp;

import com.cyderix.b2b.model.CustomerListModel;
import com.cyderix.b2b.model.PageModel;

import java.util.List;

/**
 * 获取客户列表
 */

public class RespGetCustomerList extends PageModel {




    /**
     * Null until it is set; getRecord returns the stored list itself, not a copy.
     */
    private List<CustomerListModel> record;

    public List<CustomerListModel> getRecord() {
        return record;
    }

    public void setRecord(List<CustomerListModel> record) {
        this.record = record;
    }
}
