/*
 * Holds a query result's status and message strings, each stored and returned unchanged.
 */
package com.cyderix.b2b.net.model;

/**
 * Describe  维保查询的Model
 */
public class KeepFitQueryModel {
    private String wbstatus; // 维保状态
    private String wbmsg; // 维保信息

    public String getWbstatus() {
        return wbstatus;
    }

    public void setWbstatus(String wbstatus) {
        this.wbstatus = wbstatus;
    }

    public String getWbmsg() {
        return wbmsg;
    }

    public void setWbmsg(String wbmsg) {
        this.wbmsg = wbmsg;
    }
}
