/*
 * Describes one upload: its parameters, file path, need flag and progress callback. UploadManager
 * uses it as its map key.
 */
package com.cyderix.b2b.uploadimage.listener.base;

import java.util.Map;

public interface UploadTask {

    Map<String, String> getReqParam();

    String getUploadFilePath();

    boolean isNeedUpload();

    ProgressCallback getUploadProgress();

    void bindUploadProgress(ProgressCallback callback);

    int doResult(int flag, String filePath, Object response);

}
