/*
 * Holds eight String fields with plain getters and setters. No field is parsed, checked or
 * derived, so values such as odographNum or vinCode come out exactly as they were set. Any field
 * that was never set is null.
 */
package com.cyderix.b2b.net.model;

/**
 * 详情页面车辆基本信息
 */
public class CarInfoModel {

    private String brandDescription;
    private String bodyColorId;
    /**
     * A raw state code; this class holds no mapping from codes to labels.
     */
    private String inventoryState;
    private String carId;
    private String headImage;
    private String firstLicenseTag;
    private String odographNum;
    /**
     * Stored as given; this class makes no length or character checks.
     */
    private String vinCode;

    public String getBodyColorId() {
        return bodyColorId;
    }

    public void setBodyColorId(String bodyColorId) {
        this.bodyColorId = bodyColorId;
    }

    public String getInventoryState() {
        return inventoryState;
    }

    public void setInventoryState(String inventoryState) {
        this.inventoryState = inventoryState;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getBrandDescription() {
        return brandDescription;
    }

    public void setBrandDescription(String brandDescription) {
        this.brandDescription = brandDescription;
    }

    public String getFirstLicenseTag() {
        return firstLicenseTag;
    }

    public void setFirstLicenseTag(String firstLicenseTag) {
        this.firstLicenseTag = firstLicenseTag;
    }

    public String getOdographNum() {
        return odographNum;
    }

    public void setOdographNum(String odographNum) {
        this.odographNum = odographNum;
    }

    public String getVinCode() {
        return vinCode;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }
}
