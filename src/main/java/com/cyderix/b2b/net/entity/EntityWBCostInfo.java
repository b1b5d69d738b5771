/*
 * Holds a cost and a left value as strings and an int type, which reads 0 until set; nothing here
 * parses or checks them.
 */
package com.cyderix.b2b.net.entity;

public class EntityWBCostInfo {

    private String cost;
    private String left;
    private int type;

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
