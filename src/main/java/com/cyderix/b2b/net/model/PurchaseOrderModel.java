/*
 * Holds one purchase order as nine strings: name, brand description, head image, link, status,
 * price, time, firstLicenseTag and odographNum. Every field starts null, and nothing is parsed or
 * checked here.
 */
package com.cyderix.b2b.net.model;

public class PurchaseOrderModel {

    private String brandDescription;
    private String firstLicenseTag;
    private String headImage;
    private String name;
    private String odographNum;
    /**
     * Has the same name and type as the field in OrderStatusModel, so status values from the two
     * classes can be matched with equals.
     */
    private String orderStatus;
    /**
     * Stored as a String, so parse it before doing arithmetic: Double.parseDouble("12.50") gives
     * 12.5, and a null value throws NullPointerException.
     */
    private String purchasePriceDouble;
    /**
     * Kept as text; any date handling is left to the caller.
     */
    private String purchaseTime;
    private String url;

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

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOdographNum() {
        return odographNum;
    }

    public void setOdographNum(String odographNum) {
        this.odographNum = odographNum;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPurchasePriceDouble() {
        return purchasePriceDouble;
    }

    public void setPurchasePriceDouble(String purchasePriceDouble) {
        this.purchasePriceDouble = purchasePriceDouble;
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }

    public void setPurchaseTime(String purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
