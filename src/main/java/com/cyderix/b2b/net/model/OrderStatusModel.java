/*
 * Holds one order-status entry as four strings: a name, a status value, a count and a link. Every
 * field starts null and is read and written only through the plain getters and setters.
 */
package com.cyderix.b2b.net.model;

public class OrderStatusModel {

    private String count;
    private String name;
    private String orderStatus;
    private String url;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
