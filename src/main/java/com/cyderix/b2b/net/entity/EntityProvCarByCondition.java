/*
 * Carries one statistics row as text: a title, a count, a rate and a list of EntityAttentionRate
 * details. getFloatCount and getFloatRate pass the count and rate strings through toFloat, so
 * callers get floats without parsing.
 */
package com.cyderix.b2b.net.entity;

import java.util.List;

public class EntityProvCarByCondition {

    private String count;
    private List<EntityAttentionRate> details;
    private String rate;
    private String title;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<EntityAttentionRate> getDetails() {
        return details;
    }

    public void setDetails(List<EntityAttentionRate> details) {
        this.details = details;
    }

    public float getFloatCount() {
        return toFloat(count);
    }

    public float getFloatRate() {
        return toFloat(rate);
    }

    /**
     * The number in a server string such as "12.5" or "12.5%"; 0 when there is none.
     */
    static float toFloat(String s) {
        // A null string makes replace throw NullPointerException, and text such as "n/a" makes
        // parseFloat throw NumberFormatException. Both are RuntimeExceptions, so each ends at 0.
        // Example: " 7 %" becomes " 7 ", then "7", then 7.0.
        try {
            return Float.parseFloat(s.replace("%", "").trim());
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
