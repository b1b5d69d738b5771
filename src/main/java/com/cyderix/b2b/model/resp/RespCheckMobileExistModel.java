/*
 * Response holder for a mobile-number existence check. It carries the matching customer id and an
 * existence flag.
 */
package com.cyderix.b2b.model.resp;

/**
 * 修改手机号输入手机号码时响应对象
 */

public class RespCheckMobileExistModel {


    private String customerId;

    /**
     * The flag is kept as text, not a boolean, so callers must compare its string value.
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
