/*
 * Summary of one customer's car assessment: the assessed price, brand, series and model name,
 * plate, first registration date, mileage, head image, purchase status and id. All ten fields are
 * Strings, so prices, dates and mileage are held as text and are neither parsed nor formatted
 * here. Any arithmetic or date handling must convert them first and allow for null or malformed
 * text.
 */
package com.cyderix.b2b.net.model;

public class CustomerAssessInfoModel {

    /**
     * Text, not a number: "12.5" and "12.50" count as different values here, and comparing prices
     * needs parsing.
     */
    private String assessPrice;
    private String brandName;
    private String carNumber;
    private String firstRegistrationDate;
    private String headImage;
    private String id;
    private String mileage;
    private String motorcycleTypeName;
    /**
     * A status kept as a String, so tests against it must use equals, not ==.
     */
    private String purchaseStatus;
    private String seriesName;

    public String getAssessPrice() {
        return assessPrice;
    }

    public void setAssessPrice(String assessPrice) {
        this.assessPrice = assessPrice;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getFirstRegistrationDate() {
        return firstRegistrationDate;
    }

    public void setFirstRegistrationDate(String firstRegistrationDate) {
        this.firstRegistrationDate = firstRegistrationDate;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getMotorcycleTypeName() {
        return motorcycleTypeName;
    }

    public void setMotorcycleTypeName(String motorcycleTypeName) {
        this.motorcycleTypeName = motorcycleTypeName;
    }

    public String getPurchaseStatus() {
        return purchaseStatus;
    }

    public void setPurchaseStatus(String purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }
}
