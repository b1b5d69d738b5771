/*
 * Represents one maintenance-record query for a car. The int status code drives both getStatusDesc
 * and the hasSearching and hasReport flags, and showmr drives the link-button flags, which setShow
 * and setUnShow overwrite. Equality and hashing use only id, so sets and list lookups treat two
 * records with the same id as one, whatever their other fields.
 */
package com.cyderix.b2b.net.entity;

import java.io.Serializable;

/**
 * 维保记录实体
 *
 */
public class EntityKeepFitRecord implements Serializable {


    private String brandname;
    private int carcount;
    private String carname;
    private String id;
    private String listmessage;
    private String reporturl;
    private String startdate;
    /**
     * Codes read by getStatusDesc: 1 searching, 2 no record found, 3 record found.
     */
    private int status;
    private String vincode;
    private String wbcount;
    private int wbtype;
    private String ucarid;
    private String cardetail;
    // 是否显示连接按钮 1为显示
    private int showmr;


    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public int getCarcount() {
        return carcount;
    }

    public void setCarcount(int carcount) {
        this.carcount = carcount;
    }

    public String getCarname() {
        return carname;
    }

    public void setCarname(String carname) {
        this.carname = carname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getListmessage() {
        return listmessage;
    }

    public void setListmessage(String listmessage) {
        this.listmessage = listmessage;
    }

    public String getReporturl() {
        return reporturl;
    }

    public void setReporturl(String reporturl) {
        this.reporturl = reporturl;
    }

    public int getShowmr() {
        return showmr;
    }

    public void setShowmr(int showmr) {
        this.showmr = showmr;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVincode() {
        return vincode;
    }

    public void setVincode(String vincode) {
        this.vincode = vincode;
    }

    public String getWbcount() {
        return wbcount;
    }

    public void setWbcount(String wbcount) {
        this.wbcount = wbcount;
    }

    public int getWbtype() {
        return wbtype;
    }

    public void setWbtype(int wbtype) {
        this.wbtype = wbtype;
    }

    /**
     * Any code other than 1, 2 or 3 returns an empty string, e.g. status 0 or 4 gives "".
     */
    public String getStatusDesc() {
        String str = "";
        if (status == 1) {
            str = "查询中";
        } else if (status == 2) {
            str = "未查到维保记录";
        } else if (status == 3) {
            str = "有维保记录";
        }
        return str;
    }

    public boolean hasSearching() {
        return status == 1;
    }

    public boolean hasReport() {
        return status == 3;
    }

    /**
     * True for showmr 0 or 1 and false for any other value, e.g. 2 or -1, so it marks records that
     * should have the button at all, shown or not.
     */
    public boolean hasLink() {
        return hasShow() || hasUnShow();
    }

    public boolean hasShow() {
        return showmr == 1;
    }

    public boolean hasUnShow() {
        return showmr == 0;
    }

    /**
     * setShow and setUnShow change only local state and are the only writers besides setShowmr.
     */
    public void setShow() {
        showmr = 1;
    }
    public void setUnShow() {
        showmr = 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Exact class comparison means an instance of a subclass never equals an
        // EntityKeepFitRecord.
        if (o == null || o.getClass() != EntityKeepFitRecord.class) {
            return false;
        } else {
            EntityKeepFitRecord entity = (EntityKeepFitRecord)o;
            // Only id is compared; two records whose ids are both null count as equal.
            return entity.id == null ? id == null : entity.id.equals(id);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same single field as equals, with 0 for a null id, so equal records always
        // share a hash.
        return id == null ? 0 : id.hashCode();
    }

    public String getCardetail() {
        return cardetail;
    }

    public void setCardetail(String cardetail) {
        this.cardetail = cardetail;
    }

    public String getUcarid() {
        return ucarid;
    }

    public void setUcarid(String ucarid) {
        this.ucarid = ucarid;
    }
}
