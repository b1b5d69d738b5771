/*
 * Paged history response. PageModel supplies the paging fields, and the entries of one page sit in
 * a field named list rather than record.
 */
package com.cyderix.b2b.net.model.resp;

import com.cyderix.b2b.net.model.KeepFitHistoryModel;
import com.cyderix.b2b.net.model.PageModel;

import java.util.List;

public class RespGetKeepFitQuertHistoryList extends PageModel{
    private List<KeepFitHistoryModel> list;

    public List<KeepFitHistoryModel> getList() {
        return list;
    }

    public void setList(List<KeepFitHistoryModel> list) {
        this.list = list;
    }
}
