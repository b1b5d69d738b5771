package com.cyderix.commonlib.net.core;

import java.util.Collections;
import java.util.Map;

/** The raw answer to a request: its body bytes and headers. */
public class NetworkResponse {
    public final byte[] data;
    public final Map<String, String> headers;

    public NetworkResponse(byte[] data, Map<String, String> headers) {
        this.data = data;
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
    }
}
