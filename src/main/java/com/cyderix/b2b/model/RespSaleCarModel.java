/*
 * Holds one String value with a plain getter and setter and no other behavior.
 */
package com.cyderix.b2b.model;

public class RespSaleCarModel {

    /**
     * 销售单id
     */
    private String salesOrderId;

    public String getSalesOrderId() {
        return salesOrderId;
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }
}
