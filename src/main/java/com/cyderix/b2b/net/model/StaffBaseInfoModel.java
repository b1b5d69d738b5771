/*
 * Carries one staff member's profile in serializable form: identity-check fields, company details,
 * region and address, duty lists and several status strings. Every field except
 * identityCertification is a String and starts null; identityCertification starts false. Nothing
 * is parsed or cross-checked here, so each getter returns exactly what was set.
 */
package com.cyderix.b2b.net.model;

/**
 * No serialVersionUID is declared, so Java derives one from the shape of the class. Adding or
 * removing a field changes it, and copies serialized before the change no longer read back.
 */
public class StaffBaseInfoModel implements java.io.Serializable {
    /**
     * These three fields match IdentityCertificationModel by name and type, so its result can be
     * copied here one field at a time.
     */
    private String desensitizedName;
    private String desensitizedIdentityNo;
    private String identityFlag;
    /**
     * Has the same name as the field in BindAccountModel, so a bound account's tctLoginName can be
     * copied in directly.
     */
    private String tctLoginName;

    public String getDesensitizedName() {
        return desensitizedName;
    }

    public void setDesensitizedName(String desensitizedName) {
        this.desensitizedName = desensitizedName;
    }

    public String getDesensitizedIdentityNo() {
        return desensitizedIdentityNo;
    }

    public void setDesensitizedIdentityNo(String desensitizedIdentityNo) {
        this.desensitizedIdentityNo = desensitizedIdentityNo;
    }

    public String getIdentityFlag() {
        return identityFlag;
    }

    public void setIdentityFlag(String identityFlag) {
        this.identityFlag = identityFlag;
    }

    public String getTctLoginName() {
        return tctLoginName;
    }

    public void setTctLoginName(String tctLoginName) {
        this.tctLoginName = tctLoginName;
    }



    private String address;
    private String cityName;
    /**
     * companyAudit, companyType and merchantType are strings, so compare them with equals rather
     * than ==, because two equal strings can be different objects.
     */
    private String companyAudit;
    private String companyId;
    private String companyName;
    private String companyType;
    private String contact;
    /**
     * dutyIds and dutyNames are single strings. This class does no splitting, so any list held
     * inside them must be parsed by the caller.
     */
    private String dutyIds;
    private String dutyNames;
    /**
     * A String, not a boolean, so a missing value is null and must be checked before calling
     * equals on it.
     */
    private String isAdmin;
    private String merchantType;
    private String parkingSpace;
    /**
     * region and regionName are stored separately; setting one does not update the other.
     */
    private String region;
    private String regionName;
    private String scale;
    /**
     * StaffInfoVOModel has staffName, dutyIds, dutyNames, isAdmin, companyId and companyName under
     * the same names. Its id and mobile have no field of the same name here, so any copy between
     * the two classes must handle those two separately.
     */
    private String staffId;
    private String staffName;
    private String staffPhone;
    private String status;
    private String tctStatus;
    private String tel;
    /**
     * The only boolean field, so it stays false until its setter is called.
     */
    private boolean identityCertification;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCompanyAudit() {
        return companyAudit;
    }

    public void setCompanyAudit(String companyAudit) {
        this.companyAudit = companyAudit;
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

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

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

    public String getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public String getParkingSpace() {
        return parkingSpace;
    }

    public void setParkingSpace(String parkingSpace) {
        this.parkingSpace = parkingSpace;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getStaffPhone() {
        return staffPhone;
    }

    public void setStaffPhone(String staffPhone) {
        this.staffPhone = staffPhone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTctStatus() {
        return tctStatus;
    }

    public void setTctStatus(String tctStatus) {
        this.tctStatus = tctStatus;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public boolean isIdentityCertification() {
        return identityCertification;
    }

    public void setIdentityCertification(boolean identityCertification) {
        this.identityCertification = identityCertification;
    }
}
