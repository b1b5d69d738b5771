package com.cyderix.b2b.listener;

import com.cyderix.b2b.base.ApiResult;

/**
 * All three methods must be implemented, so a lambda cannot be used.
 */
public interface RequestCallback {

    /**
     * 接受结果，
     *
     * @param result 接受的结果
     */
    boolean onAccept(ApiResult result);
    /**
     * 拒绝结果，
     *
     * @param result 接受的结果
     */
    boolean onReject(ApiResult result);
    /**
     * 出错回调
     */
    void onError(Throwable t);
}
