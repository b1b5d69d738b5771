/*
 * Holds one uuid string, which is null until setUuid is called.
 */
package com.cyderix.b2b.net.model;

public class UuidModel {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }




}
