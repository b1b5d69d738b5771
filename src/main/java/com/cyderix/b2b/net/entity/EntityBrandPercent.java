package com.cyderix.b2b.net.entity;

/**
 * One brand or series with its share in per cent, as the server writes it ("12.5").
 */
public class EntityBrandPercent {
    private String name;
    private String percent;

    public EntityBrandPercent() {
    }

    public EntityBrandPercent(String name, String percent) {
        this.name = name;
        this.percent = percent;
    }

    public float getFPercent() {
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
