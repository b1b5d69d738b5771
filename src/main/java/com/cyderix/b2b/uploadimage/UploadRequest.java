package com.cyderix.b2b.uploadimage;

import android.os.Handler;
import android.os.Looper;

import com.cyderix.b2b.uploadimage.listener.base.ProgressCallback;
import com.cyderix.b2b.uploadimage.listener.base.UploadTask;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One upload: the task's file and parameters sent as a multipart POST to the upload URL, with
 * the user agent that UploadManager was given; the task hears the tips and the result.
 */
public class UploadRequest {
    private final String url;
    private final UploadTask task;
    private String token;
    private Call call;

    public UploadRequest(String url, UploadTask task) {
        this.url = url;
        this.task = task;
    }

    public UploadTask getKey() {
        return task;
    }

    /** Ready when the task wants uploading and its file exists. */
    public boolean isReady() {
        return task.isNeedUpload() && new File(task.getUploadFilePath()).isFile();
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    /** The multipart request of the file and parameters, or null when the file is gone. */
    public Request getRequest() {
        File file = new File(task.getUploadFilePath());
        if (!file.isFile()) {
            return null;
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        Map<String, String> params = task.getReqParam();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    body.addFormDataPart(e.getKey(), e.getValue());
                }
            }
        }
        body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        Request.Builder request = new Request.Builder().url(url).post(body.build());
        if (token != null) {
            request.header("User-Agent", token);
        }
        return request.build();
    }

    public void setTip(String tip) {
        ProgressCallback progress = task.getUploadProgress();
        if (progress != null) {
            progress.onTip(tip, task.getUploadFilePath());
        }
    }

    /**
     * flag 0 success (msg is the server's answer), 1 failure (msg says why). The task hears the
     * file that was sent and, on success, the answer.
     */
    public void onResult(final int flag, final String msg) {
        task.doResult(flag, task.getUploadFilePath(), flag == 0 ? msg : null);
        final ProgressCallback progress = task.getUploadProgress();
        if (progress != null) {
            // the listeners count the results of several uploads: they hear them one by one on
            // the main thread
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    progress.onResult(flag, msg);
                }
            });
        }
    }
}
