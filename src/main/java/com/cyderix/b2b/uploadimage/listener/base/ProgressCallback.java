/*
 * Reports tip text with a file path, byte progress, and a final result.
 */
package com.cyderix.b2b.uploadimage.listener.base;

public interface ProgressCallback {

    void onTip(String tip, String filePath);

    void onProgress(long progress, long total);

    void onResult(int flag, Object result);

}
