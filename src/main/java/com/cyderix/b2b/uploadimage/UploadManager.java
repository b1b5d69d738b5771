package com.cyderix.b2b.uploadimage;

import android.text.TextUtils;
import android.util.Log;

import c.ac;
import c.ae;
import c.e_2;
import c.f;
import c.w;
import c.z;

import com.cyderix.b2b.uploadimage.listener.base.UploadTask;
import com.cyderix.b2b.uploadimage.task.ImageCompressor;
import com.cyderix.b2b.uploadimage.task.UploadExecutor;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Process-wide singleton: getInstance returns null before init and again after release.
 */
public class UploadManager {

    private static UploadManager instance;

    private z client;

    private String token;

    private ConcurrentHashMap<UploadTask, UploadRequest> tasks;

    private UploadManager(String token) {
        // The builder is configured with three 30-second settings before the client is built.
        if (client == null) {
            z.a_2 builder = new z().A();
            builder.c(30L, TimeUnit.SECONDS);
            builder.b(30L, TimeUnit.SECONDS);
            builder.a(30L, TimeUnit.SECONDS);
            client = builder.c();
        }
        this.token = token;
        tasks = new ConcurrentHashMap<>();
    }

    /**
     * This only clears state when an instance exists; afterwards init can create a new one with a
     * new token.
     */
    public static synchronized void release() {

        if (instance != null && instance.client != null) {
            instance.client = null;
            instance = null;
        }
    }

    /**
     * Only the first call since the last release creates the instance and sets the compressor
     * directory; later calls return false and keep the earlier token.
     */
    public static synchronized boolean init(String token, String picDir) {
        if (instance != null) {
            return false;
        }
        instance = new UploadManager(token);
        ImageCompressor.init(picDir);
        return true;
    }

    public static synchronized UploadManager getInstance() {
        return instance;
    }

    public void cancelAll() {
        // Cancelling runs before clearing, so every mapped request is cancelled before its entry
        // is dropped.
        stopAllUploads();
        if (tasks != null) {
            tasks.clear();
        }
    }

    public void stopAllUploads() {
        if (tasks != null) {
            Set<UploadTask> keys = tasks.keySet();
            for (UploadTask task : keys) {
                try {
                    // A failing cancel is swallowed so the remaining requests are still cancelled;
                    // an entry removed concurrently between keySet and get also lands here.
                    tasks.get(task).cancel();
                } catch (Exception e) {
                }
            }
        }
    }

    public void upload(String uploadUrl, final UploadTask task) {
        // Returns silently on an empty URL, a null task or an empty file path, and no callback
        // fires.
        if (TextUtils.isEmpty(uploadUrl) || task == null || TextUtils.isEmpty(task.getUploadFilePath())) {
            return;
        }

        // Membership is checked on the caller thread. An already-mapped task keeps its earlier
        // request as the map value while the new request is uploaded.
        final boolean exists = tasks.containsKey(task);

        final UploadRequest request = new UploadRequest(uploadUrl, task);

        UploadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // A request that is not ready is neither stored nor reported.
                if (request.isReady()) {
                    if (!exists) {
                        try {
                            tasks.put(task, request);
                        } catch (Exception e) {
                        }
                    }
                    request.setToken(token);
                    if (request.getRequest() != null) {
                        startUpload(request);
                    } else {
                        notifyResult(request, 1, "初始化失败");
                    }
                }
            }
        });
    }

    private void startUpload(final UploadRequest request) {
        if (request.getRequest() != null) {
            request.setTip("准备上传");
            e_2 call = client.a(request.getRequest());
            request.setCall(call);
            call.a(new f() {
                @Override
                public void a(e_2 call, IOException e) {
                    notifyResult(request, 1, "上传失败");
                    Log.d("upload", e.toString());
                }

                @Override
                public void a(e_2 call, ae response) throws IOException {
                    try {
                        if (response == null || response.h() == null) {
                            notifyResult(request, 1, "服务器异常");
                            return;
                        }
                        String result = readBody(response);
                        Log.d("upload", result);
                        boolean success = isStatusOk(result);
                        notifyResult(request,
                                success ? 0 : 1,
                                success ? result : "服务器异常");
                    } catch (Exception e) {
                        notifyResult(request, 1, "服务器异常");
                    }
                }
            });
        }
    }

    private String readBody(ae response) {
        // A null response yields an empty string, which isStatusOk treats as failure.
        return response == null ? "" : ImageCompressor.getInstance().readString(response.h().d());
    }

    private boolean isStatusOk(String result) {
        boolean success = false;
        if (!TextUtils.isEmpty(result)) {
            try {
                // Status must be the string "100": {"Status":"100"} passes, while {"Status":100}
                // fails because the parsed value is an Integer. Invalid JSON or a missing Status
                // also gives false.
                success = "100".equals(new JSONObject(result).get("Status"));
            } catch (Exception e) {
            }
        }
        return success;
    }

    // A result of 0 means success; only successful uploads are removed from the task map.
    private void notifyResult(UploadRequest request, int action, String msg) {
        if (action == 0 && request != null) {
            if (!tasks.isEmpty()) {
                tasks.remove(request.getKey());
            }
        }
        request.onResult(action, msg);
    }

    // Re-sends an unsuccessful request up to three more times.
    private static final class RetryInterceptor implements w {
        @Override
        public ae a(w.a_2 chain) throws IOException {
            ac request = chain.a();
            int tryCount = 0;
            ae response = chain.a(request);
            // At most four sends: the first one plus three retries while tryCount goes 0, 1, 2.
            // The last response is returned whatever its outcome.
            while (!response.d() && tryCount < 3) {
                Log.d("intercept", "Request is not successful - " + tryCount);
                tryCount++;
                response = chain.a(request);
            }
            return response;
        }
    }

}
