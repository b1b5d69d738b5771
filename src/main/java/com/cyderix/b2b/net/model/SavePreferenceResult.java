/*
 * Carries two text values as a plain bean with a getter and setter for each; nothing here parses
 * or checks them, and either one reads as null until it is set.
 */
package com.cyderix.b2b.net.model;

public class SavePreferenceResult {

    /**
     * 偏好说明
     */
    private String preferenceInfo;

    /**
     * 提醒频率
     */
    private String remindCycle;

    public String getPreferenceInfo() {
        return preferenceInfo;
    }

    public void setPreferenceInfo(String preferenceInfo) {
        this.preferenceInfo = preferenceInfo;
    }

    public String getRemindCycle() {
        return remindCycle;
    }

    public void setRemindCycle(String remindCycle) {
        this.remindCycle = remindCycle;
    }
}
