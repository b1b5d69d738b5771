/*
 * Holds a brand for selection: id, name, group name and its series as EntitySeriesSelect items,
 * with plain getters and setters.
 */
package com.cyderix.b2b.net.entity;

import java.util.List;

public class EntityBrandSelect {

    /**
     * Ids are strings, so compare them with equals, not ==.
     */
    private String brandid;
    private String brandname;
    private String groupName;
    /**
     * Null until set; check before iterating the series.
     */
    private List<EntitySeriesSelect> list;

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<EntitySeriesSelect> getList() {
        return list;
    }

    public void setList(List<EntitySeriesSelect> list) {
        this.list = list;
    }
}
