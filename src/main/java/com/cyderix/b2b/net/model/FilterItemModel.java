/*
 * One titled group of filter options, each option a KeyValueModel; the list is kept by reference
 * and stays null until set.
 */
package com.cyderix.b2b.net.model;

import java.util.List;

public class FilterItemModel {

    private List<KeyValueModel> groupList;
    private String title;

    public List<KeyValueModel> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<KeyValueModel> groupList) {
        this.groupList = groupList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
