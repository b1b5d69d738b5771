/*
 * Holds one day's browse statistics as strings. The getters replace null or empty values with
 * defaults, "" for the date and "0" for the counts, so callers get displayable text.
 */
package com.cyderix.b2b.entity;

import android.text.TextUtils;

public class EntityBrowseStatistics {

    private String Date;
    private String ViewNum;
    private String ShowNum;

    public void setViewNum(String viewNum) {
        ViewNum = viewNum;
    }

    public void setShowNum(String showNum) {
        ShowNum = showNum;
    }

    /**
     * Date has no setter in this class, so it reads back as "" unless it is filled by other means.
     */
    public String getDate() {
        return TextUtils.isEmpty(Date) ? "" : Date;
    }

    public String getViewNum() {
        return TextUtils.isEmpty(ViewNum) ? "0" : ViewNum;
    }

    public String getShowNum() {
        return TextUtils.isEmpty(ShowNum) ? "0" : ShowNum;
    }

}
