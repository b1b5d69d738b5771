/*
 * Carries one string order id; getOrderId returns null until setOrderId is called.
 */
package com.cyderix.b2b.net.model.resp;

public class RespPurchaseModel {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }




}
