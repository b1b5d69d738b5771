/*
 * Bundles a title, a description and an integer type with four optional nested records: an
 * assessed car, a follow record, a purchase demand and a sale demand. The class does not tie type
 * to which nested record is present. Each field is set on its own and may be null.
 */
package com.cyderix.b2b.net.model;

public class BaseCustomerDetailModel {

    private String title;
    private String desc;
    private CustomerAssessInfoModel assessCar;
    /**
     * A plain int, so an unset type reads as 0 rather than null.
     */
    private int type;
    private FollowRecordModel followRecord;
    private BuyCarDemandModel purchaseDemand;
    private SellCarDemandModel saleDemand;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public CustomerAssessInfoModel getAssessCar() {
        return assessCar;
    }

    public void setAssessCar(CustomerAssessInfoModel assessCar) {
        this.assessCar = assessCar;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public FollowRecordModel getFollowRecord() {
        return followRecord;
    }

    public void setFollowRecord(FollowRecordModel followRecord) {
        this.followRecord = followRecord;
    }

    public BuyCarDemandModel getPurchaseDemand() {
        return purchaseDemand;
    }

    public void setPurchaseDemand(BuyCarDemandModel purchaseDemand) {
        this.purchaseDemand = purchaseDemand;
    }

    public SellCarDemandModel getSaleDemand() {
        return saleDemand;
    }

    public void setSaleDemand(SellCarDemandModel saleDemand) {
        this.saleDemand = saleDemand;
    }
}
