package com.cyderix.b2b.engine.util;

import c.ac;
import c.ae;
import c.u;
import c.w;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class HeaderInterceptor implements w {

    ConcurrentMap<String, String> headers = new ConcurrentHashMap<>();

	private HeaderInterceptor() {
    }

	@Override public ae a(w.a chain) throws IOException {
        ac request = chain.a();
        ac.a newRequest = request.f();

        // 合并公共请求头后追加到原请求头上
        headers = EngineUtils.buildHeaders(headers);
        u.a headersBuilder = request.c().c();

        if (headers.size() > 0) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                headersBuilder.a(header.getKey(), header.getValue());
            }
        }

        newRequest.a(headersBuilder.a());
        return chain.a(newRequest.d());
    }

    public static class Builder {

		/**
		 * build returns this same object, so addHeaders calls made after build still change the
		 * interceptor already handed out.
		 */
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
