/*
 * Serializable data holder for one car model: its id, name, model year and the id of the series it
 * belongs to. getCar_YearTypeName turns the stored year into a label.
 */
package com.cyderix.b2b.net.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 车辆型号
 *
 */
public class EntityCarType implements Serializable {
    /**
     * 车型ID
     **/
    private String Car_Id;
    /**
     * 车型名
     **/
    private String Car_Name;
    /**
     * 年款
     **/
    private String Car_YearType;
    /**
     * 车系ID
     **/
    private String Cs_Id;

    public String getCar_Id() {
        return Car_Id;
    }

    public void setCar_Id(String car_Id) {
        Car_Id = car_Id;
    }

    public String getCar_Name() {
        return Car_Name;
    }

    public void setCar_Name(String car_Name) {
        Car_Name = car_Name;
    }
    
    /**
     * Appends 年款 only when that text is not already present: "2018" becomes 2018年款, "2018年款" stays
     * unchanged, and null or empty gives an empty string rather than null.
     */
    public String getCar_YearTypeName() {
        if (TextUtils.isEmpty(Car_YearType)) {
            return "";
        }
        if (Car_YearType.contains("年款")) {
            return Car_YearType;
        }
        return String.format("%s年款", Car_YearType);
    }
    
    public String getCar_YearType() {
        return Car_YearType;
    }

    public void setCar_YearType(String car_YearType) {
        Car_YearType = car_YearType;
    }

    public String getCs_Id() {
        return Cs_Id;
    }

    public void setCs_Id(String cs_Id) {
        Cs_Id = cs_Id;
    }
}
