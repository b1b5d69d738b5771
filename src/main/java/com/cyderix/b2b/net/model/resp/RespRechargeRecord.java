/*
 * Paged fund detail response. The record field has package-private access, so same-package code
 * can reach it without the getter.
 */
package com.cyderix.b2b.net.model.resp;

import com.cyderix.b2b.net.model.FundDetailListModel;
import com.cyderix.b2b.net.model.PageModel;

import java.util.List;

public class RespRechargeRecord extends PageModel {
    List<FundDetailListModel> record;

    public List<FundDetailListModel> getRecord() {
        return record;
    }

    public void setRecord(List<FundDetailListModel> record) {
        this.record = record;
    }
}
