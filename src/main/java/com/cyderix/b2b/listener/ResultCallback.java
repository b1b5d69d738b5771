/*
 * Single callback whose result arrives as a plain Object, so implementers cast it.
 */
package com.cyderix.b2b.listener;

/**
 * 回调
 */
public interface ResultCallback {

    void onResult(Object result);

}
