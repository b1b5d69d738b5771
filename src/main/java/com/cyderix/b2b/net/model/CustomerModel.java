/*
 * Full record of one customer: identity, contact, region, source, type and creation time, plus
 * payee and bank details and an edited flag. It implements Serializable and every field is a
 * String or a boolean, so the whole object can be written with default Java serialization. Getters
 * return the stored values as they are, and nothing is validated.
 */
package com.cyderix.b2b.net.model;

public class CustomerModel implements java.io.Serializable {

    private String address;
    private String bankCardNumber;
    private String createTime;
    /**
     * customerType and customerTypeName are stored independently, and setting one never updates
     * the other, so both must be kept in step. The same holds for source with sourceName and for
     * region with regionName.
     */
    private String customerType;
    private String customerTypeName;
    private String gender;
    private String id;
    private String identityNo;
    private String mobile;
    private String name;
    private String openingBank;
    private String otherAccount;
    /**
     * The payee fields are separate from the customer's own name and mobile; each is stored on its
     * own and they need not match.
     */
    private String payee;
    private String payeeMobile;
    private String regionName;
    private String source;
    private String sourceName;
    private String wechatId;
    /**
     * Defaults to false and only setEdited changes it; no other setter touches it, so changing the
     * other fields does not mark the customer as edited.
     */
    private boolean edited;
    private String region;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerTypeName() {
        return customerTypeName;
    }

    public void setCustomerTypeName(String customerTypeName) {
        this.customerTypeName = customerTypeName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpeningBank() {
        return openingBank;
    }

    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
    }

    public String getOtherAccount() {
        return otherAccount;
    }

    public void setOtherAccount(String otherAccount) {
        this.otherAccount = otherAccount;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getPayeeMobile() {
        return payeeMobile;
    }

    public void setPayeeMobile(String payeeMobile) {
        this.payeeMobile = payeeMobile;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public boolean isEdited() {
        return edited;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
