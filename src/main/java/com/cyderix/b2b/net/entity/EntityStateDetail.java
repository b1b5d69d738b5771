/*
 * Holds one entry as two strings, createtime and visrecord, with plain getters and setters;
 * neither value is parsed or checked.
 */
package com.cyderix.b2b.net.entity;

public class EntityStateDetail {

    private String createtime;
    private String visrecord;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getVisrecord() {
        return visrecord;
    }

    public void setVisrecord(String visrecord) {
        this.visrecord = visrecord;
    }
}
