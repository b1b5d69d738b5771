/*
 * Holds a single sales order id as a string, stored and returned unchanged by its accessors.
 */
package com.cyderix.b2b.net.model;

public class RespSaleCarModel {
    private String salesOrderId;//$-salesOrderId  售车订单(当前车的唯一)

    public String getSalesOrderId() {
        return salesOrderId;
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }
}
