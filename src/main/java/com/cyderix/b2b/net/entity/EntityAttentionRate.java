/*
 * Holds a name paired with a percent held as text.
 */
package com.cyderix.b2b.net.entity;

public class EntityAttentionRate {

    private String name;
    private String percent;

    /**
     * Converts percent with EntityProvCarByCondition.toFloat, which decides what null or bad text
     * gives.
     */
    public float getFloatPercent() {
        return EntityProvCarByCondition.toFloat(percent);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
