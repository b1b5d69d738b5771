/*
 * Plain data holder for one entry of an order list: eleven string fields with matching getters and
 * setters that store and return values unchanged. Prices, totals and times are all held as text,
 * so any sorting or arithmetic has to parse them first. A missing value comes back as null, not
 * zero or an empty string.
 */
package com.cyderix.b2b.net.model;

public class OrderListModel {
    private String booktime;//订车时间
    private String pkid;//商品编号
    private String carpic;//商品图片
    private String pkno;//订单编号
    private String pkname;//商品名称
    /**
     * The total is text, not a number, so it keeps whatever formatting the source gave it, and
     * adding two totals as strings would concatenate them.
     */
    private String money;//订车总额
    private String times;
    private String yourprice;//交车价
    private String yourtime;//交车时间
    /**
     * A flag held as a string rather than a boolean, so checks on it must compare text and handle
     * null.
     */
    private String isbookprice;
    private String place;

    public String getBooktime() {
        return booktime;
    }

    public void setBooktime(String booktime) {
        this.booktime = booktime;
    }

    public String getPkid() {
        return pkid;
    }

    public void setPkid(String pkid) {
        this.pkid = pkid;
    }

    public String getCarpic() {
        return carpic;
    }

    public void setCarpic(String carpic) {
        this.carpic = carpic;
    }

    public String getPkno() {
        return pkno;
    }

    public void setPkno(String pkno) {
        this.pkno = pkno;
    }

    public String getPkname() {
        return pkname;
    }

    public void setPkname(String pkname) {
        this.pkname = pkname;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getYourprice() {
        return yourprice;
    }

    public void setYourprice(String yourprice) {
        this.yourprice = yourprice;
    }

    public String getYourtime() {
        return yourtime;
    }

    public void setYourtime(String yourtime) {
        this.yourtime = yourtime;
    }

    public String getIsbookprice() {
        return isbookprice;
    }

    public void setIsbookprice(String isbookprice) {
        this.isbookprice = isbookprice;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }
}
