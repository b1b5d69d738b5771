package com.cyderix.b2b.net.model;

import java.io.Serializable;
import java.util.List;

public class TypeModel implements Serializable {

    /**
     * View type codes used by this model and whatever reads getType.
     */
    public static final int TYPE_NOR = 6001;
    public static final int TYPE_HEAD = 6002;

    /**
     * New instances start as TYPE_NOR. setType accepts any int.
     */
    private int mType = TYPE_NOR;

    public int getType() {
        return mType;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    /**
     * The title of a group row; a plain item has none.
     */
    public String getTitle() {
        return null;
    }

    /**
     * The items of a group row; a plain item has none.
     */
    public List<?> getList() {
        return null;
    }
}
