package com.cyderix.commonlib.net;

/** Reports the bytes transferred of a request body. */
public interface ProgressListener {
    void onProgress(long transferred, long total);
}
