/*
 * Two nested records built up by a form. Assess holds the purchase, reserve, estimated sale and
 * floor prices, time, transfer, type and remark, tied to an assess id and a company id.
 * Proprietary holds the seller's identity, contact and bank details. The outer object creates both
 * parts when it is constructed, so a screen can call getAssess().setX(...) and
 * getProprietary().setX(...) right away without null checks; every value is a String and nothing
 * is validated or derived here.
 */
package com.cyderix.b2b.net.model;

/**
 * A follow-up of an evaluation that ends in a purchase: the purchase terms (assess) and the seller
 * (proprietary), both filled in by the screen.
 */
public class EvaluationFollowWithPurchaseModel {
    /**
     * Created eagerly, so getAssess never returns null unless setAssess(null) is called; replacing
     * it discards everything entered into the old instance.
     */
    private Assess assess = new Assess();
    /**
     * Same as assess: created eagerly, and only setProprietary(null) can make the getter return
     * null.
     */
    private Proprietary proprietary = new Proprietary();

    public Assess getAssess() {
        return assess;
    }

    /**
     * Stores the given object by reference, so changes the caller later makes through it are seen
     * here too.
     */
    public void setAssess(Assess assess) {
        this.assess = assess;
    }

    public Proprietary getProprietary() {
        return proprietary;
    }

    public void setProprietary(Proprietary proprietary) {
        this.proprietary = proprietary;
    }

    /**
     * All prices here are Strings, so text is stored as given, and no order is checked among
     * purchase, reserve, estimated sale and floor price; for example, a floor price above the sale
     * price is accepted.
     */
    public static class Assess {
        private String assessId;
        private String companyId;
        private String purchasePrice;
        private String reservePrice;
        /**
         * Kept as text in whatever format the caller supplies; nothing here parses it.
         */
        private String purchaseTime;
        private String estimateSalePrice;
        private String saleFloorPrice;
        /**
         * Kept as text, not a boolean, so any value the caller puts in is stored.
         */
        private String transfer;
        private String remark;
        private String purchaseType;

        public String getAssessId() {
            return assessId;
        }

        public void setAssessId(String assessId) {
            this.assessId = assessId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(String purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public String getReservePrice() {
            return reservePrice;
        }

        public void setReservePrice(String reservePrice) {
            this.reservePrice = reservePrice;
        }

        public String getPurchaseTime() {
            return purchaseTime;
        }

        public void setPurchaseTime(String purchaseTime) {
            this.purchaseTime = purchaseTime;
        }

        public String getEstimateSalePrice() {
            return estimateSalePrice;
        }

        public void setEstimateSalePrice(String estimateSalePrice) {
            this.estimateSalePrice = estimateSalePrice;
        }

        public String getSaleFloorPrice() {
            return saleFloorPrice;
        }

        public void setSaleFloorPrice(String saleFloorPrice) {
            this.saleFloorPrice = saleFloorPrice;
        }

        public String getTransfer() {
            return transfer;
        }

        public void setTransfer(String transfer) {
            this.transfer = transfer;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPurchaseType() {
            return purchaseType;
        }

        public void setPurchaseType(String purchaseType) {
            this.purchaseType = purchaseType;
        }
    }

    /**
     * Its fields share their names with the matching ones in CustomerModel (customerType, name,
     * mobile, identityNo, address, payee, openingBank, bankCardNumber, otherAccount, payeeMobile),
     * so a customer can be copied across field by field; nothing in this class performs that copy.
     */
    public static class Proprietary {
        private String customerType;
        private String name;
        private String mobile;
        private String identityNo;
        private String address;
        private String payee;
        private String openingBank;
        private String bankCardNumber;
        private String otherAccount;
        /**
         * Stored independently of mobile; setting one leaves the other untouched.
         */
        private String payeeMobile;

        public String getCustomerType() {
            return customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public void setIdentityNo(String identityNo) {
            this.identityNo = identityNo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPayee() {
            return payee;
        }

        public void setPayee(String payee) {
            this.payee = payee;
        }

        public String getOpeningBank() {
            return openingBank;
        }

        public void setOpeningBank(String openingBank) {
            this.openingBank = openingBank;
        }

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        public String getOtherAccount() {
            return otherAccount;
        }

        public void setOtherAccount(String otherAccount) {
            this.otherAccount = otherAccount;
        }

        public String getPayeeMobile() {
            return payeeMobile;
        }

        public void setPayeeMobile(String payeeMobile) {
            this.payeeMobile = payeeMobile;
        }
    }
}
