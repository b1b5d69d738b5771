/*
 * Holds eleven String fields for one list entry with plain getters and setters; nothing is parsed,
 * validated or derived between fields.
 */
package com.cyderix.b2b.model;

public class OrderListModel {
    /**
     * All values stay as text, including ones named for times, prices and counts; conversion to
     * dates or numbers, and handling of null or malformed input, happens only where a caller
     * parses them.
     */
    private String booktime;
    private String carpic;
    private String isbookprice;
    private String money;
    private String pkid;
    private String pkname;
    private String pkno;
    private String place;
    private String times;
    private String yourprice;
    private String yourtime;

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

    /**
     * yourprice and yourtime are independent of money and booktime, and setting one pair never
     * changes the other.
     */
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

    /**
     * isbookprice is a String, so any flag test must compare text and treat null as its own case.
     */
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
