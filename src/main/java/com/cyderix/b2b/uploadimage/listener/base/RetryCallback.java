/*
 * Adds a retry hook and a RetryListener setter to progress reporting.
 */
package com.cyderix.b2b.uploadimage.listener.base;

import com.cyderix.b2b.uploadimage.listener.RetryListener;

public interface RetryCallback extends ProgressCallback {

    void onRetry();

    void setOnRetryListener(RetryListener listener);

}
