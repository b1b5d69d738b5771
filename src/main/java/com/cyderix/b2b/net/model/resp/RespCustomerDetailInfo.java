/*
 * Groups a customer's detail into three independent nested parts: the customer itself, a follow-up
 * summary and an order summary. Each part is a static nested class with its own getters and
 * setters, so it can be built without an outer instance and then attached through the matching
 * setter. Any part that is never set stays null, and the getters return it as is, so callers must
 * check each part before reading inside it.
 */
package com.cyderix.b2b.net.model.resp;

import com.cyderix.b2b.net.model.CustomerModel;

public class RespCustomerDetailInfo {

    private RespCustomerDetailInfo.CustomerInfo customerInfo;
    private RespCustomerDetailInfo.FollowUpSummery followupsSummary;
    private RespCustomerDetailInfo.OrderInfo orderSummary;

    public RespCustomerDetailInfo.CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(RespCustomerDetailInfo.CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    public RespCustomerDetailInfo.FollowUpSummery getFollowupsSummary() {
        return followupsSummary;
    }

    public void setFollowupsSummary(RespCustomerDetailInfo.FollowUpSummery followupsSummary) {
        this.followupsSummary = followupsSummary;
    }

    public RespCustomerDetailInfo.OrderInfo getOrderSummary() {
        return orderSummary;
    }

    public void setOrderSummary(RespCustomerDetailInfo.OrderInfo orderSummary) {
        this.orderSummary = orderSummary;
    }

    public static class CustomerInfo {
        private String customerLevel;
        /**
         * The customer's base record is the shared CustomerModel type, reached through getBase;
         * the level and the sales owner's name sit beside it here as plain strings.
         */
        private CustomerModel base;
        private String saleBelongName;

        public String getCustomerLevel() {
            return customerLevel;
        }

        public void setCustomerLevel(String customerLevel) {
            this.customerLevel = customerLevel;
        }

        public CustomerModel getBase() {
            return base;
        }

        public void setBase(CustomerModel base) {
            this.base = base;
        }

        public String getSaleBelongName() {
            return saleBelongName;
        }

        public void setSaleBelongName(String saleBelongName) {
            this.saleBelongName = saleBelongName;
        }
    }

    /**
     * Status, follow and visit are all kept as unparsed strings.
     */
    public static class FollowUpSummery {
        private String status;
        private String follow;
        private String visit;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        public String getVisit() {
            return visit;
        }

        public void setVisit(String visit) {
            this.visit = visit;
        }
    }

    /**
     * Both dates are plain strings: no format is checked or converted, so they read back exactly
     * as they were set.
     */
    public static class OrderInfo {
        private String purchaseDate;
        private String saleDate;

        public String getPurchaseDate() {
            return purchaseDate;
        }

        public void setPurchaseDate(String purchaseDate) {
            this.purchaseDate = purchaseDate;
        }

        public String getSaleDate() {
            return saleDate;
        }

        public void setSaleDate(String saleDate) {
            this.saleDate = saleDate;
        }
    }
}
