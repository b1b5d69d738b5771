/*
 * Holds a status and three money amounts, leftmoney, needmoney and totalmoney, all as strings.
 * Nothing here works out one amount from the others, so each must be set on its own.
 */
package com.cyderix.b2b.net.model;

public class StatusPriceModel {

    private String leftmoney;
    private String needmoney;
    /**
     * A plain string; no set of allowed values is checked.
     */
    private String status;
    private String totalmoney;

    public String getLeftmoney() {
        return leftmoney;
    }

    public void setLeftmoney(String leftmoney) {
        this.leftmoney = leftmoney;
    }

    public String getNeedmoney() {
        return needmoney;
    }

    public void setNeedmoney(String needmoney) {
        this.needmoney = needmoney;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
    }
}
