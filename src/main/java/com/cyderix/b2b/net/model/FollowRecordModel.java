/*
 * One follow-up record: who created it and who followed up, when, the type and way of the
 * follow-up, a remark, an optional car card, and the linked order with its id, number, status,
 * type and transaction price. All scalar fields are Strings stored as given, so times and prices
 * must be parsed before any comparison or sum.
 */
package com.cyderix.b2b.net.model;

public class FollowRecordModel {

    /**
     * A nested object rather than text; it stays null until set, so readers should check it before
     * reading its fields.
     */
    private FollowRecordCarInfo carCard;
    private String createUserName;
    private String ctime;
    private String followType;
    private String followWay;
    private String followerName;
    private String newCustomerMobile;
    /**
     * orderId and orderNo are two separate fields kept independently; setting one never sets the
     * other.
     */
    private String orderId;
    private String orderNo;
    private String orderStatus;
    private String orderType;
    private String remark;
    /**
     * Text rather than a number, so summing prices across records needs each value parsed and a
     * plan for null.
     */
    private String transactionPrice;

    public FollowRecordCarInfo getCarCard() {
        return carCard;
    }

    public void setCarCard(FollowRecordCarInfo carCard) {
        this.carCard = carCard;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getFollowType() {
        return followType;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public String getFollowWay() {
        return followWay;
    }

    public void setFollowWay(String followWay) {
        this.followWay = followWay;
    }

    public String getFollowerName() {
        return followerName;
    }

    public void setFollowerName(String followerName) {
        this.followerName = followerName;
    }

    public String getNewCustomerMobile() {
        return newCustomerMobile;
    }

    public void setNewCustomerMobile(String newCustomerMobile) {
        this.newCustomerMobile = newCustomerMobile;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTransactionPrice() {
        return transactionPrice;
    }

    public void setTransactionPrice(String transactionPrice) {
        this.transactionPrice = transactionPrice;
    }
}
