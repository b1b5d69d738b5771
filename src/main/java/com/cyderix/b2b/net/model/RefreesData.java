/*
 * Holds a name and a mobile number as two strings, each null until its setter runs.
 */
package com.cyderix.b2b.net.model;

public class RefreesData {

    private String mobile;
    private String name;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
