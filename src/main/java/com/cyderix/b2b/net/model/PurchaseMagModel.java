/*
 * Holds order counts per purchase state as strings. Each getter passes its stored field through
 * AppUtil.ensureValue instead of returning it raw, while each setter stores its argument as given.
 * What a getter returns may therefore differ from what was set, depending on ensureValue.
 */
package com.cyderix.b2b.net.model;

import com.frame.core.util.AppUtil;

public class PurchaseMagModel {
    private String retiredOrderNum;
    private String paidOrderNum;
    private String allOrderNum;
    private String unPayOrderNum;
    private String payingOrderNum;
    private String cancelOrderNum;

    /**
     * Every getter here follows this pattern; a new count field should use the same wrapper so all
     * counts are read the same way.
     */
    public String getRetiredOrderNum() {
        return AppUtil.ensureValue(retiredOrderNum);
    }

    public void setRetiredOrderNum(String retiredOrderNum) {
        this.retiredOrderNum = retiredOrderNum;
    }

    public String getPaidOrderNum() {
        return AppUtil.ensureValue(paidOrderNum);
    }

    public void setPaidOrderNum(String paidOrderNum) {
        this.paidOrderNum = paidOrderNum;
    }

    public String getAllOrderNum() {
        return AppUtil.ensureValue(allOrderNum);
    }

    public void setAllOrderNum(String allOrderNum) {
        this.allOrderNum = allOrderNum;
    }

    public String getUnPayOrderNum() {
        return AppUtil.ensureValue(unPayOrderNum);
    }

    public void setUnPayOrderNum(String unPayOrderNum) {
        this.unPayOrderNum = unPayOrderNum;
    }

    public String getPayingOrderNum() {
        return AppUtil.ensureValue(payingOrderNum);
    }

    public void setPayingOrderNum(String payingOrderNum) {
        this.payingOrderNum = payingOrderNum;
    }

    public String getCancelOrderNum() {
        return AppUtil.ensureValue(cancelOrderNum);
    }

    public void setCancelOrderNum(String cancelOrderNum) {
        this.cancelOrderNum = cancelOrderNum;
    }
}
