/*
 * Describes one request and routes its answer. The caller gives a method, URL, optional body and
 * two listeners, and the getters expose the method, URL, headers, encoded body and content type.
 * When bytes come back, deliver passes them to the subclass's parseNetworkResponse and hands the
 * outcome to the listener that fits it.
 */
package com.cyderix.commonlib.net.core.json;

import com.cyderix.commonlib.net.core.NetworkResponse;
import com.cyderix.commonlib.net.core.Response;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * A request with a method (0 GET, 1 POST), a URL, an optional body string, headers, and the
 * listeners its parsed answer goes to.
 */
public abstract class BaseRequest<T> {
    private final int method;
    private final String url;
    private final String requestBody;
    private final Response.Listener<T> listener;
    private final Response.ErrorListener errorListener;
    /**
     * Starts empty; setHeaders merges into it, so a key given again is overwritten and earlier
     * keys stay.
     */
    private final Map<String, String> headers = new HashMap<String, String>();

    public BaseRequest(int method, String url, String requestBody, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.requestBody = requestBody;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers.putAll(headers);
    }

    protected String getParamsEncoding() {
        return "UTF-8";
    }

    public String getBodyContentType() {
        return "application/json; charset=" + getParamsEncoding();
    }

    /**
     * A null body becomes an empty array, not null; otherwise the string is encoded in
     * getParamsEncoding, or in the platform default charset if that name is unsupported.
     */
    public byte[] getBody() {
        if (requestBody == null) {
            return new byte[0];
        }
        try {
            return requestBody.getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException e) {
            return requestBody.getBytes();
        }
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    /** Parses the answer and hands it to the listener or the error listener. */
    public void deliver(NetworkResponse networkResponse) {
        Response<T> response = parseNetworkResponse(networkResponse);
        // Either listener may be null, and then that outcome is dropped without a call.
        if (response.isSuccess()) {
            if (listener != null) listener.onResponse(response.result);
        } else if (errorListener != null) {
            errorListener.onErrorResponse(response.error);
        }
    }
}
