/*
 * Holds one advertising order's payment and scheduling data together with the car it concerns, as
 * a Serializable bean that can be passed whole between components. Every amount, count, date and
 * time is kept as a raw string, and the getters and setters move values in and out with no parsing
 * or checks. The only derived member is isEnoughMoney, which reads the moneynotenough flag; that
 * field has no getter or setter.
 */
package com.cyderix.b2b.net.entity;

import java.io.Serializable;

/**
 * 广告订单实体类
 *
 */
public class EntityGeneralizePayInfo implements Serializable {


    /**
     * Nested car data for the order; it stays null until setCarinfo is called, and getCarinfo
     * returns it as stored.
     */
    private EntityGeneralizeCarInfo carinfo;
    /**
     * Money fields such as Deduction, RealPay, RemainingSum and ShouldPay are strings, so callers
     * must parse them before doing any arithmetic and must handle null or non-numeric text
     * themselves.
     */
    private String Deduction;
    private String RealPay;
    private String RefreshCount;
    private String RemainingSum;
    private String ShouldPay;
    private String endDate;
    private String ReserveDays;
    private String Refreshtime;
    private String ValidDate;
    private String BeginTime;
    private String Days;
    private String EndTime;
    private String SetTopDates;
    private String WeekEnd;
    private String SetTopDays;
    /**
     * Read only through isEnoughMoney.
     */
    private String moneynotenough;


    public EntityGeneralizeCarInfo getCarinfo() {
        return carinfo;
    }

    public void setCarinfo(EntityGeneralizeCarInfo carinfo) {
        this.carinfo = carinfo;
    }

    public String getDeduction() {
        return Deduction;
    }

    public void setDeduction(String Deduction) {
        this.Deduction = Deduction;
    }

    public String getRealPay() {
        return RealPay;
    }

    public void setRealPay(String RealPay) {
        this.RealPay = RealPay;
    }

    public String getRefreshCount() {
        return RefreshCount;
    }

    public void setRefreshCount(String RefreshCount) {
        this.RefreshCount = RefreshCount;
    }

    public String getRemainingSum() {
        return RemainingSum;
    }

    public void setRemainingSum(String RemainingSum) {
        this.RemainingSum = RemainingSum;
    }

    public String getShouldPay() {
        return ShouldPay;
    }

    public void setShouldPay(String ShouldPay) {
        this.ShouldPay = ShouldPay;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getReserveDays() {
        return ReserveDays;
    }

    public void setReserveDays(String reserveDays) {
        ReserveDays = reserveDays;
    }

    public String getRefreshtime() {
        return Refreshtime;
    }

    public void setRefreshtime(String refreshtime) {
        Refreshtime = refreshtime;
    }

    public String getValidDate() {
        return ValidDate;
    }

    public void setValidDate(String validDate) {
        ValidDate = validDate;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getDays() {
        return Days;
    }

    public void setDays(String days) {
        Days = days;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getSetTopDates() {
        return SetTopDates;
    }

    public void setSetTopDates(String setTopDates) {
        SetTopDates = setTopDates;
    }

    public String getWeekEnd() {
        return WeekEnd;
    }

    public void setWeekEnd(String weekEnd) {
        WeekEnd = weekEnd;
    }

    public String getSetTopDays() {
        return SetTopDays;
    }

    public void setSetTopDays(String setTopDays) {
        SetTopDays = setTopDays;
    }

    /**
     * True only for the exact string "0"; null, "1", "" or " 0" all give false, so an unset flag
     * counts as not enough money.
     */
    public boolean isEnoughMoney() {
        return "0".equals(moneynotenough);
    }
}
