/*
 * Holds a status and a message as two Strings with plain getters and setters; either stays null
 * until set.
 */
package com.cyderix.b2b.model;

public class KeepFitQueryModel {
    //维保状态
    private String wbstatus;
    //维保状态消息
    private String wbmsg;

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
