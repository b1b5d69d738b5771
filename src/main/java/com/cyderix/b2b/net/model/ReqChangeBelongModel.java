/*
 * Carries one belongId, fixed at construction: it has a getter but no setter.
 */
package com.cyderix.b2b.net.model;

public class ReqChangeBelongModel {
    private String belongId;

    public ReqChangeBelongModel(String belongId) {
        this.belongId = belongId;
    }

    public String getBelongId() {
        return belongId;
    }




}
