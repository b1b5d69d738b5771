package com.cyderix.b2b.net.model;

import com.cyderix.b2b.base.ApiResult;

/**
 * The envelope of every ApiClient/ApiClient2 answer: {"status": 0, "msg": "...", "data": ...}.
 * Status 0 is success (ApiConfig.statusCode0), -2 a token the server no longer accepts; any
 * other status (500015, 500016, ...) is an error whose msg the screens show.
 */
public class BaseModel<T> implements ApiResult {
    public static final int SUCCESS_CODE = 0;
    public static final int TOKEN_ERROR_CODE = -2;

    private int status = -1;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public boolean isSuccess() {
        return status == SUCCESS_CODE;
    }

    @Override
    public boolean isTokenError() {
        return status == TOKEN_ERROR_CODE;
    }

    @Override
    public boolean isShowToast() {
        return true;
    }
}
