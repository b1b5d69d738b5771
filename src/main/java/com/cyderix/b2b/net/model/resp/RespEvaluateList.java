/*
 * Paged evaluation list response. PageModel supplies the paging fields and record holds the
 * EvaluateItemModel entries of one page.
 */
package com.cyderix.b2b.net.model.resp;

import com.cyderix.b2b.net.model.EvaluateItemModel;
import com.cyderix.b2b.net.model.PageModel;

import java.util.List;

public class RespEvaluateList extends PageModel{
    private List<EvaluateItemModel> record;

    public List<EvaluateItemModel> getRecord() {
        return record;
    }

    public void setRecord(List<EvaluateItemModel> record) {
        this.record = record;
    }
}
