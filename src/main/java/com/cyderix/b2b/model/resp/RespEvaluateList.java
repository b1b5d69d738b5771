/*
 * Paged evaluation list response. PageModel supplies the paging fields, and record holds the items
 * of the current page.
 */
package com.cyderix.b2b.model.resp;

import com.cyderix.b2b.model.EvaluateItemModel;
import com.cyderix.b2b.model.PageModel;

import java.util.List;

/**
 * 检测列表
 */

public class RespEvaluateList extends PageModel {



    /**
     * Stays null until it is set; no empty list is created by default.
     */
    private List<EvaluateItemModel> record;

    public List<EvaluateItemModel> getRecord() {
        return record;
    }

    public void setRecord(List<EvaluateItemModel> record) {
        this.record = record;
    }
}
