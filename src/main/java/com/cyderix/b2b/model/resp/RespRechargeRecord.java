/*
 * Paged recharge record response. PageModel supplies the paging fields, and record holds the fund
 * detail entries of the page.
 */
package com.cyderix.b2b.model.resp;

import com.cyderix.b2b.model.FundDetailListModel;
import com.cyderix.b2b.model.PageModel;

import java.util.List;

/**
 * 充值列表
 */

public class RespRechargeRecord extends PageModel {
    /**
     * Package-private rather than private, so classes in the same package can also read it
     * directly.
     */
    List<FundDetailListModel> record;

    public List<FundDetailListModel> getRecord() {
        return record;
    }

    public void setRecord(List<FundDetailListModel> record) {
        this.record = record;
    }
}
