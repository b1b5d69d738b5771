/*
 * Describes what a buyer wants in a car: brand, series and body type, budget range, registration
 * date range, color, gearbox, displacement, mileage and the customer it belongs to.
 */
package com.cyderix.b2b.net.model;

/**
 * Implementing java.io.Serializable lets an instance be written with Java serialization, and every
 * field is a String, which is serializable too.
 */
public class BuyCarDemandModel implements java.io.Serializable {

    private String bodyId;
    private String brandId;
    private String brandName;
    /**
     * budgetMin and budgetMax form a range, but both are Strings and nothing checks that min is
     * not above max.
     */
    private String budgetMax;
    private String budgetMin;
    private String color;
    private String displacement;
    private String gearbox;
    /**
     * isEmpty is a String, not a boolean, so callers must compare its text instead of testing it
     * as a flag.
     */
    private String isEmpty;
    private String mileage;
    /**
     * motorcycleTypeId and motorcycleTypeName are set separately, so nothing makes sure the name
     * matches the id.
     */
    private String motorcycleTypeId;
    private String motorcycleTypeName;
    /**
     * The registration dates are Strings with no parsing, so nothing checks their order or format.
     */
    private String registrationEndDate;
    private String registrationStartDate;
    private String serialName;
    /**
     * seriesId is paired with serialName, and brandId with brandName; each pair is set through two
     * separate setters.
     */
    private String seriesId;
    /**
     * customerId ties the demand to a customer and stays null unless setCustomerId is called.
     */
    private String customerId;

    public String getBodyId() {
        return bodyId;
    }

    public void setBodyId(String bodyId) {
        this.bodyId = bodyId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBudgetMax() {
        return budgetMax;
    }

    public void setBudgetMax(String budgetMax) {
        this.budgetMax = budgetMax;
    }

    public String getBudgetMin() {
        return budgetMin;
    }

    public void setBudgetMin(String budgetMin) {
        this.budgetMin = budgetMin;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getGearbox() {
        return gearbox;
    }

    public void setGearbox(String gearbox) {
        this.gearbox = gearbox;
    }

    public String getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(String isEmpty) {
        this.isEmpty = isEmpty;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getMotorcycleTypeId() {
        return motorcycleTypeId;
    }

    public void setMotorcycleTypeId(String motorcycleTypeId) {
        this.motorcycleTypeId = motorcycleTypeId;
    }

    public String getMotorcycleTypeName() {
        return motorcycleTypeName;
    }

    public void setMotorcycleTypeName(String motorcycleTypeName) {
        this.motorcycleTypeName = motorcycleTypeName;
    }

    public String getRegistrationEndDate() {
        return registrationEndDate;
    }

    public void setRegistrationEndDate(String registrationEndDate) {
        this.registrationEndDate = registrationEndDate;
    }

    public String getRegistrationStartDate() {
        return registrationStartDate;
    }

    public void setRegistrationStartDate(String registrationStartDate) {
        this.registrationStartDate = registrationStartDate;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
