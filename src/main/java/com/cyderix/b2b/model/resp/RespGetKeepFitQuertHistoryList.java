/*
 * Paged history list response. PageModel supplies the paging fields, and list holds the
 * KeepFitHistoryModel items for the page.
 */
package com.cyderix.b2b.model.resp;

import com.cyderix.b2b.model.KeepFitHistoryModel;
import com.cyderix.b2b.model.PageModel;

import java.util.List;

public class RespGetKeepFitQuertHistoryList extends PageModel {

    private List<KeepFitHistoryModel> list;

    public List<KeepFitHistoryModel> getList() {
        return list;
    }

    public void setList(List<KeepFitHistoryModel> list) {
        this.list = list;
    }

}
