/*
 * Groups CarTypeModel entries under one heading and exposes them through TypeModel's getTitle and
 * getList.
 */
package com.cyderix.b2b.net.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @描述 车型分类变组
 */
public class CarTypeGroupModel extends TypeModel {
    /**
     * The alternate names let this field read a list keyed "serials" or "carmodels", and spell
     * likewise reads "subbrand" or "caryear", so one class serves several JSON shapes.
     */
    @SerializedName(value = "brands", alternate = {"serials", "carmodels"})
    private List<CarTypeModel> brands;
    @SerializedName(value = "spell", alternate = {"subbrand", "caryear"})
    private String spell;

    @Override
    public String getTitle() {
        return spell;
    }

    public void setTitle(String title) {
        this.spell = title;
    }

    @Override
    public List<CarTypeModel> getList() {
        return brands;
    }

    public void setList(List<CarTypeModel> list) {
        this.brands = list;
    }
}
