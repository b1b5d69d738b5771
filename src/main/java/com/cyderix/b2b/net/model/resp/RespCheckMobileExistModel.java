/*
 * Response holding a customer id and an exist flag, both kept as strings exactly as they are set.
 */
package com.cyderix.b2b.net.model.resp;

public class RespCheckMobileExistModel {
    private String customerId;
    /**
     * Kept as a String, not a boolean, so callers must compare its text themselves.
     */
    private String exist;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getExist() {
        return exist;
    }

    public void setExist(String exist) {
        this.exist = exist;
    }
}
