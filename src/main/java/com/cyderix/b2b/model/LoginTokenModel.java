/*
 * Holds two Gson-mapped token strings with plain getters and setters.
 */
package com.cyderix.b2b.model;

import com.google.gson.annotations.SerializedName;

public class LoginTokenModel {
    /**
     * Gson maps these fields to the JSON keys token-p and token-t, which contain hyphens and so
     * cannot be Java field names.
     */
    @SerializedName("token-p")
    private String tokenp;
    @SerializedName("token-t")
    private String tokent;

    public String getTokenp() {
        return tokenp;
    }

    public void setTokenp(String tokenp) {
        this.tokenp = tokenp;
    }

    public String getTokent() {
        return tokent;
    }

    public void setTokent(String tokent) {
        this.tokent = tokent;
    }
}
