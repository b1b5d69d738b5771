/*
 * Pairs a picture id and a title with one of four batch action types; Serializable so instances
 * can be passed whole.
 */
package com.cyderix.b2b.net.entity;

import java.io.Serializable;

public class EntityBatchItem implements Serializable{
    private int picture;
    private String title;
    private int type;
    /**
     * Chained from 1, the four types take the values 1, 2, 3 and 4, so inserting one in the middle
     * shifts every later value.
     */
    public static int TYPE_IMMEDIATELY_REFRESH = 1;
    public static int TYPE_ORDER_REFRESH = TYPE_IMMEDIATELY_REFRESH + 1;
    public static int TYPE_IMMEDIATELY_SET_TOP = TYPE_ORDER_REFRESH + 1;
    public static int TYPE_ORDER_SET_TOP = TYPE_IMMEDIATELY_SET_TOP + 1;

    public EntityBatchItem(){}

    /**
     * Argument order is picture, type, title, which differs from the field order.
     */
    public EntityBatchItem(int picture, int type, String title) {
        this.picture = picture;
        this.type = type;
        this.title = title;
    }

    public int getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    public void setPicture(int picture) {
        this.picture = picture;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
