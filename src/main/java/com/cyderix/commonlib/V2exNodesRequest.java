/*
 * ApiRequest whose getUrl returns a fixed absolute address on an outside public API instead of a
 * path from ApiConfig; its constructor passes every argument straight to the parent.
 */
package com.cyderix.commonlib;

import com.cyderix.commonlib.net.ApiRequest;

/**
 * V2ex Nodes请求
 */
public class V2exNodesRequest extends ApiRequest {

    /**
     * 传入必须参数
     */
    public V2exNodesRequest(String clientId, String accessKey, long bizNumber, String originTag, String originId) {
        super(clientId, accessKey, bizNumber, originTag, originId);
    }

    @Override
    public String getUrl() {
        return "https://www.v2ex.com/api/nodes/all.json";
    }

}
