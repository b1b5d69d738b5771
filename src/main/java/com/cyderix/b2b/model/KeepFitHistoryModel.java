/*
 * Plain holder of six String fields, each with a getter and setter that store and return the value
 * unchanged. There is only the default constructor, no validation and no link between fields.
 */
package com.cyderix.b2b.model;

public class KeepFitHistoryModel {
    private String date;//送保时间
    private String money;//预保价
    private String vincode;//车架号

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

    //维保状态类型code
    private String wbstatuscode;
    //维保状态
    private String wbstatus;
    //维保图片url
    private String wbpic;

    /**
     * The status code and the status text are separate fields, and setting one never updates the
     * other, so callers must keep the pair consistent themselves.
     */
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
