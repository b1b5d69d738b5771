package com.cyderix.b2b.net.model;

import com.a.a.a.c_2;

import java.util.List;

/**
 * @描述 车型分类变组
 */
public class CarTypeGroupModel extends TypeModel {
    @c_2(a = "brands", b = {"serials", "carmodels"})
    private List<CarTypeModel> brands;
    @c_2(a = "spell", b = {"subbrand", "caryear"})
    private String spell;

    /**
     * The group title comes from the spell field. setTitle writes that same field.
     */
    @Override
    public String getTitle() {
        return spell;
    }

    public void setTitle(String title) {
        this.spell = title;
    }

    /**
     * Returns the brands list itself, which may be null.
     */
    @Override
    public List<CarTypeModel> getList() {
        return brands;
    }

    public void setList(List<CarTypeModel> list) {
        this.brands = list;
    }
}
