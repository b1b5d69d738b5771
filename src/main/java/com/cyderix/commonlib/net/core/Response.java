/*
 * Carries a parse outcome to BaseRequest.deliver: success holds a result and a cache entry, error
 * holds only the failure, and isSuccess tells them apart by whether error is null.
 */
package com.cyderix.commonlib.net.core;

/** The parsed answer to a request: a result with its cache entry, or an error. */
public class Response<T> {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    public final T result;
    public final Object cacheEntry;
    public final VolleyError error;

    private Response(T result, Object cacheEntry, VolleyError error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static <T> Response<T> success(T result, Object cacheEntry) {
        return new Response<T>(result, cacheEntry, null);
    }

    public static <T> Response<T> error(VolleyError error) {
        return new Response<T>(null, null, error);
    }

    /**
     * A success built with a null result still counts as success.
     */
    public boolean isSuccess() {
        return error == null;
    }
}
