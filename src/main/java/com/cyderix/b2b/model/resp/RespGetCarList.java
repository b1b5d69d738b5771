/*
 * Paged car list response. Paging fields come from PageModel, and list holds the car items
 * returned for the requested page.
 */
package com.cyderix.b2b.model.resp;

import com.cyderix.b2b.model.CarItemModel;
import com.cyderix.b2b.net.model.PageModel;

import java.util.List;

public class RespGetCarList extends PageModel {

    private List<CarItemModel> list;

    public List<CarItemModel> getList() {
        return list;
    }

    public void setList(List<CarItemModel> list) {
        this.list = list;
    }

}
