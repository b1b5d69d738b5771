/*
 * Exposes unused, used and expired counts as unparsed Strings through getters only; the class
 * itself never assigns them.
 */
package com.cyderix.b2b.net.model;

public class CouponCountModel {

    private String unused;
    private String used;
    private String expired;

    public String getUnused() {
        return unused;
    }

    public String getUsed() {
        return used;
    }

    public String getExpired() {
        return expired;
    }

}
