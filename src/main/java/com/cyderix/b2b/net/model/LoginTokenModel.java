/*
 * Holds login credential data read through Gson: two token strings taken from hyphenated JSON
 * keys, an int bindStatus, and four int constants from 1 to 4 for binding states.
 */
package com.cyderix.b2b.net.model;

import com.google.gson.annotations.SerializedName;

/**
 * Describe  登录凭证
 */
public class LoginTokenModel {

    //绑定手机号
    public static final int BIND_PHONE      = 1;
    //未绑定手机号
    public static final int UNBIND_PHONE    = 2;
    //绑定帐号
    public static final int BIND_ACCOUNT    = 3;
    //未绑定帐号
    public static final int UNBIND_ACCOUNT  = 4;

    /**
     * token-t  凭证临时标记
     * bindStatus  账号切换提示用
     */
    @SerializedName("token-t")
    private String                  tokent;
    @SerializedName("token-p")
    private String                  tokenp;
    /**
     * This is a primitive int, so when it is not set it reads as 0, which equals none of the four
     * constants above.
     */
    private int bindStatus;

    public int getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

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
