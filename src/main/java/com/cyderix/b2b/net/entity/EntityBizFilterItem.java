/*
 * Holds one node of a filter tree: a key and value, with subs holding child nodes of the same type
 * to any depth.
 */
package com.cyderix.b2b.net.entity;

import java.util.List;

public class EntityBizFilterItem {

    private String key;
    /**
     * Null until set, so a leaf may have null subs.
     */
    private List<EntityBizFilterItem> subs;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<EntityBizFilterItem> getSubs() {
        return subs;
    }

    public void setSubs(List<EntityBizFilterItem> subs) {
        this.subs = subs;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
