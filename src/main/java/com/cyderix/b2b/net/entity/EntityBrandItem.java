/*
 * Holds a title with a list of brand shares, built empty and filled through setters, or all at
 * once by the two-argument constructor.
 */
package com.cyderix.b2b.net.entity;

import java.util.List;

public class EntityBrandItem {
    public EntityBrandItem() {
    }

    public EntityBrandItem(List<EntityBrandPercent> brandList, String title) {
        // Stores the given list itself, so later changes to it show here.
        this.brandList = brandList;
        this.title = title;
    }


    private List<EntityBrandPercent> brandList;
    private String title;

    public List<EntityBrandPercent> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<EntityBrandPercent> brandList) {
        this.brandList = brandList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
