/*
 * Holds one follow-up record for a customer as five strings: followType, customerId,
 * customerLevel, followStatus and remark, each null until set.
 */
package com.cyderix.b2b.net.model;

public class ReqFollowModel {

    private String followType;
    private String customerId;
    /**
     * customerLevel and followStatus have the same names and String type as filters in
     * ReqCustomerListModel.CustomerListQuery, so a value read there can be set here unchanged.
     */
    private String customerLevel;
    private String followStatus;
    /**
     * Free text; nothing here limits its length.
     */
    private String remark;

    public String getFollowType() {
        return followType;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
