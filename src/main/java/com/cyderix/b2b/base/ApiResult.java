/*
 * Read-only result of an API call: its success, token-error and toast flags, and its message.
 */
package com.cyderix.b2b.base;

public interface ApiResult {

    boolean isShowToast();

    boolean isSuccess();

    boolean isTokenError();

    String getMsg();
}
