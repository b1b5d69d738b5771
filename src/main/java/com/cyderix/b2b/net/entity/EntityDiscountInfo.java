/*
 * Holds discount details for a car being published: price after discount, price before the offer,
 * the reduction, whether a reduction applies and the number of pinned days. All of these are
 * strings with no parsing or checks, and a checked flag sits beside them.
 */
package com.cyderix.b2b.net.entity;

/**
 * 发布车辆，折扣信息
 *
 */
public class EntityDiscountInfo {
    /**
     * 折扣后
     **/
    private String AfterDiscount;
    /**
     * 优惠前
     **/
    private String BeforePreferential;
    /**
     * 降价
     */
    private String Deduction;
    /**
     * 是否需要降价
     **/
    private String IsPreferential;
    /**
     * 顶置天数
     **/
    private String SettopDays;

    /**
     * The only non-string field; it starts false and changes only through setChecked.
     */
    private boolean checked;

    public String getAfterDiscount() {
        return AfterDiscount;
    }

    public void setAfterDiscount(String afterDiscount) {
        AfterDiscount = afterDiscount;
    }

    public String getBeforePreferential() {
        return BeforePreferential;
    }

    public void setBeforePreferential(String beforePreferential) {
        BeforePreferential = beforePreferential;
    }

    public String getDeduction() {
        return Deduction;
    }

    public void setDeduction(String deduction) {
        Deduction = deduction;
    }

    /**
     * IsPreferential is a raw string, so callers must compare its text themselves; no boolean view
     * of it is offered here.
     */
    public String getIsPreferential() {
        return IsPreferential;
    }

    public void setIsPreferential(String isPreferential) {
        IsPreferential = isPreferential;
    }

    public String getSettopDays() {
        return SettopDays;
    }

    public void setSettopDays(String settopDays) {
        SettopDays = settopDays;
    }

    public boolean isChecked() {
        return checked;
    }
    
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
