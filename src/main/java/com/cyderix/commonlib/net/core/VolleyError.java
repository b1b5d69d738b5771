package com.cyderix.commonlib.net.core;

/** A request that failed, with its cause. */
public class VolleyError extends Exception {
    public VolleyError(Throwable cause) {
        super(cause);
    }
}
