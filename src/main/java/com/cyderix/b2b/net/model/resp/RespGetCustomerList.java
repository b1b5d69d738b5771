/*
 * Paged customer list response. PageModel supplies the paging fields and record holds the
 * CustomerListModel entries of one page.
 */
package com.cyderix.b2b.net.model.resp;

import com.cyderix.b2b.net.model.CustomerListModel;
import com.cyderix.b2b.net.model.PageModel;

import java.util.List;

public class RespGetCustomerList extends PageModel{
    private List<CustomerListModel> record;

    public List<CustomerListModel> getRecord() {
        return record;
    }

    public void setRecord(List<CustomerListModel> record) {
        this.record = record;
    }
}
