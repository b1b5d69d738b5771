/*
 * Paged overhaul list response. PageModel supplies the paging fields, and record holds the
 * OverhaulItemModel entries of the current page.
 */
package com.cyderix.b2b.model.resp;

import com.cyderix.b2b.model.OverhaulItemModel;
import com.cyderix.b2b.net.model.PageModel;

import java.util.List;

/**
 * 整备列表
 */

public class RespOverhaulList extends PageModel {


    private List<OverhaulItemModel> record;

    public List<OverhaulItemModel> getRecord() {
        return record;
    }

    public void setRecord(List<OverhaulItemModel> record) {
        this.record = record;
    }
}
