package com.cyderix.commonlib.net;

/**
 * A request to an API: the caller's identity (client id, access key), a business number and the
 * origin it comes from; subclasses give the URL.
 */
public abstract class ApiRequest {
    protected final String clientId;
    protected final String accessKey;
    protected final long bizNumber;
    protected final String originTag;
    protected final String originId;

    public ApiRequest(String clientId, String accessKey, long bizNumber, String originTag, String originId) {
        this.clientId = clientId;
        this.accessKey = accessKey;
        this.bizNumber = bizNumber;
        this.originTag = originTag;
        this.originId = originId;
    }

    public abstract String getUrl();
}
