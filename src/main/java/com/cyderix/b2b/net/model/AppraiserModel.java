/*
 * A row of an appraiser list holding id, name, status and a select flag, or a label-only row told
 * apart by its itemType.
 */
package com.cyderix.b2b.net.model;

public class AppraiserModel {
    /**
     * The kind of list row: 0 for an appraiser, another value for a row that only shows a label.
     */
    private int itemType;

    public AppraiserModel() {
    }

    /**
     * Builds an appraiser row: itemType keeps its default 0, and status stays null until setStatus
     * is called.
     */
    public AppraiserModel(String id, String name, boolean select) {
        this.id = id;
        this.name = name;
        this.select = select;
    }

    /**
     * Builds a label row when given a non-zero itemType; id, name and status stay null and select
     * is false.
     */
    public AppraiserModel(int itemType) {
        this.itemType = itemType;
    }

    /**
     * itemType has no setter, so a row's kind is fixed once it is constructed.
     */
    public int getItemType() {
        return itemType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }


    private String id;
    private boolean select;
    private String name;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
