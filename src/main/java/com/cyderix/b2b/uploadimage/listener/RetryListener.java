/*
 * A single no-argument hook, onRetry, for retry notifications.
 */
package com.cyderix.b2b.uploadimage.listener;

public interface RetryListener {

    void onRetry();

}
