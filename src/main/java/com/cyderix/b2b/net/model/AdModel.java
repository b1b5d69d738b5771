/*
 * Carries one string, type, read and written through its getter and setter.
 */
package com.cyderix.b2b.net.model;

public class AdModel {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
