/*
 * Holds a staff member's summary in serializable form: id, name, mobile, two picture strings, duty
 * lists, two admin strings, and company id and name. All eleven fields are Strings that start
 * null.
 */
package com.cyderix.b2b.net.model;

/**
 * With no serialVersionUID declared, the one Java derives changes whenever the fields change, so
 * copies stored before such a change fail to read back.
 */
public class StaffInfoVOModel implements java.io.Serializable {
    /**
     * image and staffPicture are two separate picture strings, each with its own getter and
     * setter.
     */
    private String image;
    /**
     * isAdmin and adminType are separate strings; setting one leaves the other unchanged.
     */
    private String isAdmin;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }


    private String dutyIds;
    private String dutyNames;
    /**
     * A String, so compare ids with equals; == only checks whether two references point to the
     * same object.
     */
    private String id;
    private String mobile;
    private String staffName;
    private String staffPicture;
    private String adminType;
    private String companyId;
    private String companyName;

    public String getDutyIds() {
        return dutyIds;
    }

    public void setDutyIds(String dutyIds) {
        this.dutyIds = dutyIds;
    }

    public String getDutyNames() {
        return dutyNames;
    }

    public void setDutyNames(String dutyNames) {
        this.dutyNames = dutyNames;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getStaffPicture() {
        return staffPicture;
    }

    public void setStaffPicture(String staffPicture) {
        this.staffPicture = staffPicture;
    }

    public String getAdminType() {
        return adminType;
    }

    public void setAdminType(String adminType) {
        this.adminType = adminType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
