/*
 * Holds one staff member's completion flags for preference, personal and shop information, plus a
 * reminder-cycle flag. Each flag is kept as the raw string it was set with, and the is... methods
 * turn each one into a boolean.
 */
package com.cyderix.b2b.net.model;

import java.io.Serializable;

/**
 * Serializable, so the object can be passed or stored whole; every field is a String.
 */
public class AccountInfoIntegrity implements Serializable {

    /**
     * 员工id
     */
    private String staffId;
    /**
     * 客户偏好是否完善: 0未完善，1已完善
     */
    private String preferenceInfo;

    /**
     * 个人信息是否完善
     */
    private String personalInfo;

    /**
     * 商铺信息是否完善
     */
    private String shopInfo;
    /**
     * 提醒周期:0非周期，1周期
     */
    private String remindCycle;

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getPreferenceInfo() {
        return preferenceInfo;
    }

    /**
     * True only for the exact string "1"; null, "0" or any other value counts as not complete,
     * while getPreferenceInfo still returns the raw text.
     */
    public boolean isIntegrityPreferenceInfo() {
        return "1".equals(preferenceInfo);
    }

    public void setPreferenceInfo(String preferenceInfo) {
        this.preferenceInfo = preferenceInfo;
    }

    public String getPersonalInfo() {
        return personalInfo;
    }

    public boolean isIntegrityPersonalInfo() {
        return "1".equals(personalInfo);
    }

    public void setPersonalInfo(String personalInfo) {
        this.personalInfo = personalInfo;
    }

    public String getShopInfo() {
        return shopInfo;
    }

    public boolean isIntegrityShopInfo() {
        return "1".equals(shopInfo);
    }

    public void setShopInfo(String shopInfo) {
        this.shopInfo = shopInfo;
    }

    public String getRemindCycle() {
        return remindCycle;
    }

    /**
     * Same "1" test as the other flags, so a null or unexpected remindCycle reads as false.
     */
    public boolean isRemindCycle() {
        return "1".equals(remindCycle);
    }

    public void setRemindCycle(String remindCycle) {
        this.remindCycle = remindCycle;
    }

}
