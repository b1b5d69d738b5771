/*
 * Carries one string id, which stays null until setId is called.
 */
package com.cyderix.b2b.net.model.resp;

public class RespAddEmployee {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }




}
