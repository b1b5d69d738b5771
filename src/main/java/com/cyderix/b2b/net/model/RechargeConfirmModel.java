package com.cyderix.b2b.net.model;

/**
 * The server's confirmation of a recharge: the order number and the payment request to hand to
 * the payment service.
 */
public class RechargeConfirmModel {
    private String orderNo;
    private String result;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
