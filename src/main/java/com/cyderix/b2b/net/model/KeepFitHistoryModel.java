/*
 * Holds one history record as six independent string fields with plain accessors. No value is
 * parsed, so money and date are returned exactly as they were set, and as null when absent.
 */
package com.cyderix.b2b.net.model;

/**
 * Describe 维保查询历史纪录model
 */
public class KeepFitHistoryModel {
    private String vincode;
    /**
     * wbstatuscode and wbstatus are stored separately; nothing here keeps the code and its text in
     * step.
     */
    private String wbstatuscode;
    private String wbstatus;
    private String wbpic;
    private String date;
    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getVincode() {
        return vincode;
    }

    public void setVincode(String vincode) {
        this.vincode = vincode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWbstatuscode() {
        return wbstatuscode;
    }

    public void setWbstatuscode(String wbstatuscode) {
        this.wbstatuscode = wbstatuscode;
    }

    public String getWbstatus() {
        return wbstatus;
    }

    public void setWbstatus(String wbstatus) {
        this.wbstatus = wbstatus;
    }

    public String getWbpic() {
        return wbpic;
    }

    public void setWbpic(String wbpic) {
        this.wbpic = wbpic;
    }

}
