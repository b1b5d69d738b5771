/*
 * Holds one sale order as a plain bean of text fields, each read and written through its own
 * getter and setter with no checks, conversion or defaults. Every field is a String, including
 * price, mileage and date, so any parsing or formatting is left to the caller. A field that was
 * never set reads as null.
 */
package com.cyderix.b2b.net.model;

public class SaleOrderModel {

    /**
     * Kept apart from payStatus, and no code here derives one from the other, so whoever fills the
     * object must set both to keep them consistent.
     */
    private String payStatusName;

    private String carId;
    /**
     * 图片封面
     */
    private String headImage;

    /**
     * 车型名称
     */
    private String brandDescription;

    /**
     * 车牌号
     */
    private String firstLicenseTag;

    /**
     * 表显里程
     */
    private String odographNum;

    /**
     * 订单id
     */
    private String salesOrderId;

    /**
     * 交易日期
     */
    private String salesDateStr;

    /**
     * 交易状态
     */
    private String payStatus;

    /**
     * 交易价格
     */
    private String strikePriceDouble;

    /**
     * 销售员
     */
    private String salesMan;

    /**
     * 销售人名称
     */
    private String salesManName;

    public String getPayStatusName() {
        return payStatusName;
    }

    public void setPayStatusName(String payStatusName) {
        this.payStatusName = payStatusName;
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

    /**
     * Returned exactly as it was set, so no unit or number format is applied here.
     */
    public String getOdographNum() {
        return odographNum;
    }

    public void setOdographNum(String odographNum) {
        this.odographNum = odographNum;
    }

    public String getSalesOrderId() {
        return salesOrderId;
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }

    /**
     * The date stays the string that was set; nothing here parses it or checks its format.
     */
    public String getSalesDateStr() {
        return salesDateStr;
    }

    public void setSalesDateStr(String salesDateStr) {
        this.salesDateStr = salesDateStr;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * Despite its name this returns the stored text unchanged, not a double, so a caller that
     * needs a number must parse it and handle null or non-numeric text.
     */
    public String getStrikePriceDouble() {
        return strikePriceDouble;
    }

    public void setStrikePriceDouble(String strikePriceDouble) {
        this.strikePriceDouble = strikePriceDouble;
    }

    public String getSalesMan() {
        return salesMan;
    }

    public void setSalesMan(String salesMan) {
        this.salesMan = salesMan;
    }

    public String getSalesManName() {
        return salesManName;
    }

    public void setSalesManName(String salesManName) {
        this.salesManName = salesManName;
    }
}
