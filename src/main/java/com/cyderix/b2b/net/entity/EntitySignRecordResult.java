/*
 * Holds a count and a day as strings; each is null until it is set and is never parsed here.
 */
package com.cyderix.b2b.net.entity;

public class EntitySignRecordResult {

    private String count;
    private String day;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
