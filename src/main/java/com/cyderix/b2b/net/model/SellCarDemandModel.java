/*
 * Describes one customer request for a car as a Serializable bean of String fields, each with a
 * plain getter and setter that store and return the value unchanged. Several items appear twice,
 * once as an id and once as a display name: brand, series, model, assessor and creator. The class
 * never links the two, so whoever fills it must keep each pair in step. Field declarations are
 * split around the accessors, which Java allows, and a field reads as null until its setter runs.
 */
package com.cyderix.b2b.net.model;

import java.io.Serializable;

/**
 * 客户求购车辆条件
 */

public class SellCarDemandModel implements Serializable {
    /**
     * 品牌名称
     */
    private String brandName;

    /**
     * 车系名称
     */
    private String seriesName;
    /**
     * 车型名称
     */
    private String motorcycleTypeName;
    /**
     * 评估师姓名
     */
    private String assessorName;
    /**
     * 创建者姓名
     */
    private String createName;

    /**
     * 最后一次求购创建时间
     */
    private String createTime;

    /**
     * 是否为空
     */
    private String isEmpty;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * The flag is a String, not a boolean, and nothing in this class sets it from the other
     * fields, so it says only what the sender put in. Test it by comparing text, and expect null
     * when it was never set.
     */
    public String getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(String isEmpty) {
        this.isEmpty = isEmpty;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getMotorcycleTypeName() {
        return motorcycleTypeName;
    }

    public void setMotorcycleTypeName(String motorcycleTypeName) {
        this.motorcycleTypeName = motorcycleTypeName;
    }

    public String getAssessorName() {
        return assessorName;
    }

    public void setAssessorName(String assessorName) {
        this.assessorName = assessorName;
    }

    /**
     * 求购信息创建人
     */
    private String createUserId;


    /**
     * id
     */
    private String id;

    /**
     * 品牌id
     */
    private String brandId;

    /**
     * 车系id
     */
    private String seriesId;

    /**
     * 车型id
     */
    private String motorcycleTypeId;
    /**
     * 客户id
     */
    private String customerId;
    /**
     * 里程
     */
    private String mileage;
    /**
     * 首次上牌时间
     */
    private String firstRegistrationDate;

    /**
     * 车牌号
     */
    private String licensePlateNumber;

    /**
     * 心理价位
     */
    private String psychologicalPrice;

    /**
     * 备注
     */
    private String remark;

    /**
     * 评估师id
     */
    private String assessor;

    /**
     * The creator id and createName are stored separately, so setting one leaves the other as it
     * was.
     */
    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getMotorcycleTypeId() {
        return motorcycleTypeId;
    }

    public void setMotorcycleTypeId(String motorcycleTypeId) {
        this.motorcycleTypeId = motorcycleTypeId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Mileage is kept as the text it was given, so units, empty values and number parsing are left
     * to the caller.
     */
    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    /**
     * The date is an unparsed string, and no format is checked or enforced here.
     */
    public String getFirstRegistrationDate() {
        return firstRegistrationDate;
    }

    public void setFirstRegistrationDate(String firstRegistrationDate) {
        this.firstRegistrationDate = firstRegistrationDate;
    }

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        this.licensePlateNumber = licensePlateNumber;
    }

    /**
     * The price is text as well, so two prices must be parsed before they are compared; in string
     * order "9" sorts after "10".
     */
    public String getPsychologicalPrice() {
        return psychologicalPrice;
    }

    public void setPsychologicalPrice(String psychologicalPrice) {
        this.psychologicalPrice = psychologicalPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Holds the assessor id, while getAssessorName holds the name, and the two are set
     * independently.
     */
    public String getAssessor() {
        return assessor;
    }

    public void setAssessor(String assessor) {
        this.assessor = assessor;
    }
}
