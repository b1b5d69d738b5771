/*
 * Serializable data holder for one car series, carrying Bs_Id, the brand id and name, the series
 * id, its name and a separate display name. Each field has a plain getter and setter with no
 * checks or conversions.
 */
package com.cyderix.b2b.net.entity;

import java.io.Serializable;

/**
 * 车系实体类
 *
 */
public class EntityCarSeria implements Serializable{
    private String Bs_Id;
    /**
     * 品牌ID
     **/
    private String Cb_Id;
    /**
     * 品牌名称
     **/
    private String Cb_Name;
    /**
     * 车系ID
     **/
    private String Cs_Id;
    /**
     * 车系名称
     **/
    private String Cs_Name;
    /**
     * 车系显示名称
     **/
    private String Cs_ShowName;
    
    
    public String getBs_Id() {
        return Bs_Id;
    }
    
    public void setBs_Id(String bs_Id) {
        Bs_Id = bs_Id;
    }
    
    public String getCb_Id() {
        return Cb_Id;
    }
    
    public void setCb_Id(String cb_Id) {
        Cb_Id = cb_Id;
    }
    
    public String getCb_Name() {
        return Cb_Name;
    }
    
    public void setCb_Name(String cb_Name) {
        Cb_Name = cb_Name;
    }
    
    public String getCs_Id() {
        return Cs_Id;
    }
    
    public void setCs_Id(String cs_Id) {
        Cs_Id = cs_Id;
    }
    
    public String getCs_Name() {
        return Cs_Name;
    }
    
    public void setCs_Name(String cs_Name) {
        Cs_Name = cs_Name;
    }
    
    /**
     * Cs_ShowName is independent of Cs_Name; nothing here falls back from one to the other when
     * either is null.
     */
    public String getCs_ShowName() {
        return Cs_ShowName;
    }
    
    public void setCs_ShowName(String cs_ShowName) {
        Cs_ShowName = cs_ShowName;
    }
}
