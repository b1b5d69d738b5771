/*
 * Carries the bidding figures for one item: the caller's own price and rank, the bids left, the
 * top price with that bidder's name, phone and date, and the bid count.
 */
package com.cyderix.b2b.net.model;

/**
 * @描述 竞价信息
 */
public class BidInfoModel {
    /**
     * Every value here is a String, prices and counts included, so callers must parse it before
     * doing arithmetic or comparing amounts; a value that was never set is null.
     */
    private String myprice;//当前价钱
    private String mypricecount;//价格排名
    private String leftcount;//剩余次数
    private String topprice;//最高价
    private String pricenum;//出价次数
    private String topname;//最高价的经济人员工名字
    private String topphone;//最高价的经济人手机号码
    /**
     * Kept as raw text; this class enforces no date format.
     */
    private String topdate; // 日期，日期

    public String getMyprice() {
        return myprice;
    }

    public void setMyprice(String myprice) {
        this.myprice = myprice;
    }

    public String getMypricecount() {
        return mypricecount;
    }

    public void setMypricecount(String mypricecount) {
        this.mypricecount = mypricecount;
    }

    public String getLeftcount() {
        return leftcount;
    }

    public void setLeftcount(String leftcount) {
        this.leftcount = leftcount;
    }

    public String getTopprice() {
        return topprice;
    }

    public void setTopprice(String topprice) {
        this.topprice = topprice;
    }

    public String getPricenum() {
        return pricenum;
    }

    public void setPricenum(String pricenum) {
        this.pricenum = pricenum;
    }

    public String getTopname() {
        return topname;
    }

    public void setTopname(String topname) {
        this.topname = topname;
    }

    public String getTopphone() {
        return topphone;
    }

    public void setTopphone(String topphone) {
        this.topphone = topphone;
    }

    public String getTopdate() {
        return topdate;
    }

    public void setTopdate(String topdate) {
        this.topdate = topdate;
    }

}
