/*
 * Holds six order counts as Strings. Each getter hands its raw field to AlertUtils.formatText and
 * returns that result, while each setter stores its input unchanged, so formatting happens on
 * every read rather than once on write.
 */
package com.cyderix.b2b.model;

import com.frame.core.utils.AlertUtils;

/**
 * 采购管理实体
 */
public class PurchaseMagModel {
    /**
     * 用户待付款订单数
     */
    private String unPayOrderNum;


    /**
     * 用户付款中订单数
     */
    private String payingOrderNum;

    /**
     * 用户已取消订单数
     */
    private String cancelOrderNum;

    /**
     * 用户归还订单数
     */
    private String retiredOrderNum;

    /**
     * 用户已付款订单数
     */
    private String paidOrderNum;

    /**
     * 用户全部订单数
     */
    private String allOrderNum;


    /**
     * Getters never return the raw field. A value set here, null included, reaches callers only
     * after formatText, so code that needs the stored text exactly as given cannot get it from
     * these getters.
     */
    public String getRetiredOrderNum() {
        return AlertUtils.formatText(retiredOrderNum);
    }

    public void setRetiredOrderNum(String retiredOrderNum) {
        this.retiredOrderNum = retiredOrderNum;
    }

    public String getPaidOrderNum() {
        return AlertUtils.formatText(paidOrderNum);
    }

    public void setPaidOrderNum(String paidOrderNum) {
        this.paidOrderNum = paidOrderNum;
    }

    /**
     * allOrderNum is stored apart from the other five counts; nothing here derives it from them or
     * checks that it matches their sum.
     */
    public String getAllOrderNum() {
        return AlertUtils.formatText(allOrderNum);
    }

    public void setAllOrderNum(String allOrderNum) {
        this.allOrderNum = allOrderNum;
    }


    public String getUnPayOrderNum() {
        return AlertUtils.formatText(unPayOrderNum);
    }

    public void setUnPayOrderNum(String unPayOrderNum) {
        this.unPayOrderNum = unPayOrderNum;
    }

    public String getPayingOrderNum() {
        return AlertUtils.formatText(payingOrderNum);
    }

    public void setPayingOrderNum(String payingOrderNum) {
        this.payingOrderNum = payingOrderNum;
    }

    public String getCancelOrderNum() {
        return AlertUtils.formatText(cancelOrderNum);
    }

    public void setCancelOrderNum(String cancelOrderNum) {
        this.cancelOrderNum = cancelOrderNum;
    }

}
