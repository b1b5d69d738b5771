/*
 * Wraps a response status and message for the app's API result interface, reading Status as an
 * integer code to decide success or token failure.
 */
package com.cyderix.b2b.net.entity;

import com.cyderix.b2b.base.ApiResult;

public class EntityBase extends com.cyderix.commonlib.net.entity.EntityBase implements ApiResult {
    /**
     * Starts as "-1", which isSuccess treats as not successful without throwing.
     */
    private String Status = DEFAULT_CODE + "";
    private String Msg = "";

    private static final int DEFAULT_CODE = -1;
    private static final int SUCCESS_CODE = 100;
    private static final int ERROR_CODE = -100;
    private static final int TOKEN_ERROR_CODE = -2;

    @Override
    public boolean isSuccess() {
        int errorCode = ERROR_CODE;
        // Null, empty or the text "null" keep errorCode at -100, which falls into the throwing
        // branch below; text that parseInt rejects becomes -1 instead.
        if (Status != null && !"null".equals(Status) && !"".equals(Status)){
            try {
                errorCode = Integer.parseInt(Status);
            } catch (NumberFormatException e) {
                errorCode = DEFAULT_CODE;
            }
        }

        boolean rs = false;
        if (errorCode == SUCCESS_CODE) {
            rs = true;
        } else if (errorCode == TOKEN_ERROR_CODE) {
            rs = false;
        } else if (errorCode <= SUCCESS_CODE && errorCode != DEFAULT_CODE) {
            throw new IllegalStateException("服务器获取数据失败！");
        }

        return rs;
    }

    @Override
    public boolean isTokenError() {
        return (TOKEN_ERROR_CODE + "").equals(Status);
    }

    @Override
    public boolean isShowToast() {
        return true;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    @Override
    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }
}
