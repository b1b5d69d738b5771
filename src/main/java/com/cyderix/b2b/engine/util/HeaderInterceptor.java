/*
 * OkHttp interceptor that appends a configured set of headers to each outgoing request. Instances
 * come only from Builder: its addHeaders calls fill the map, and build returns that single
 * interceptor. Each intercept then passes the map through EngineUtils.buildHeaders and keeps the
 * result for later requests.
 */
package com.cyderix.b2b.engine.util;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class HeaderInterceptor implements Interceptor {

    ConcurrentMap<String, String> headers = new ConcurrentHashMap<>();

	private HeaderInterceptor() {
    }

	@Override public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder newRequest = request.newBuilder();

        // 合并公共请求头后追加到原请求头上
        headers = EngineUtils.buildHeaders(headers);
        // add appends rather than replaces, so a header already on the request stays, and a value
        // with the same name is added next to it.
        Headers.Builder headersBuilder = request.headers().newBuilder();

        if (headers.size() > 0) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                headersBuilder.add(header.getKey(), header.getValue());
            }
        }

        newRequest.headers(headersBuilder.build());
        return chain.proceed(newRequest.build());
    }

    public static class Builder {

		HeaderInterceptor interceptor = new HeaderInterceptor();

        public Builder addHeaders(ConcurrentMap<String, String> headers) {
            interceptor.headers.putAll(headers);
            return this;
        }

		public HeaderInterceptor build() {
            return interceptor;
        }
    }
}
