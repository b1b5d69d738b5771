/*
 * Holds two strings, token and companyId, with plain getters and setters; both start null. No
 * constructor is declared, so only the default one exists.
 */
package com.cyderix.b2b.net.model;

public class RegisterSimpleModel {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
