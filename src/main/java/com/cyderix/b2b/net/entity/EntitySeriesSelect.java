/*
 * Holds one series choice as four strings: brandId, cb_Name, serieid and seriename. The class is
 * marked Serializable, and each field has a plain getter and setter with no checks, so every value
 * is null until it is set.
 */
package com.cyderix.b2b.net.entity;

public class EntitySeriesSelect implements java.io.Serializable {

    private String brandId;
    private String cb_Name;
    private String serieid;
    private String seriename;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCb_Name() {
        return cb_Name;
    }

    public void setCb_Name(String cb_Name) {
        this.cb_Name = cb_Name;
    }

    public String getSerieid() {
        return serieid;
    }

    public void setSerieid(String serieid) {
        this.serieid = serieid;
    }

    public String getSeriename() {
        return seriename;
    }

    public void setSeriename(String seriename) {
        this.seriename = seriename;
    }
}
