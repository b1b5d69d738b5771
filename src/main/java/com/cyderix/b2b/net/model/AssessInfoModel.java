/*
 * Carries the assessment details of a car as plain strings: prices, purchase time and type,
 * remarks, the staff member and company, the transfer and purchase status.
 */
package com.cyderix.b2b.net.model;

public class AssessInfoModel {

    /**
     * All prices here are Strings, so any sum or comparison must parse them first and cope with
     * null or text that is not a number.
     */
    private String estimateSalePrice;
    private String purchasePrice;
    /**
     * purchaseTime is a String with no parsing, so its format is whatever the setter was given.
     */
    private String purchaseTime;
    private String purchaseType;
    private String remark;
    private String reservePrice;
    private String saleFloorPrice;
    /**
     * staffName and staffId are separate fields and nothing keeps them in step; updating one does
     * not change the other.
     */
    private String staffName;
    private String transfer;
    private String companyName;
    /**
     * internalDesc and remark are both free text and are stored exactly as given.
     */
    private String internalDesc;
    /**
     * purchaseStatus and purchaseType are Strings rather than enums, so any check against them
     * must compare text.
     */
    private String purchaseStatus;
    private String staffId;

    public String getEstimateSalePrice() {
        return estimateSalePrice;
    }

    public void setEstimateSalePrice(String estimateSalePrice) {
        this.estimateSalePrice = estimateSalePrice;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }

    public void setPurchaseTime(String purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReservePrice() {
        return reservePrice;
    }

    public void setReservePrice(String reservePrice) {
        this.reservePrice = reservePrice;
    }

    public String getSaleFloorPrice() {
        return saleFloorPrice;
    }

    public void setSaleFloorPrice(String saleFloorPrice) {
        this.saleFloorPrice = saleFloorPrice;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getTransfer() {
        return transfer;
    }

    public void setTransfer(String transfer) {
        this.transfer = transfer;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getInternalDesc() {
        return internalDesc;
    }

    public void setInternalDesc(String internalDesc) {
        this.internalDesc = internalDesc;
    }

    public String getPurchaseStatus() {
        return purchaseStatus;
    }

    public void setPurchaseStatus(String purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }
}
