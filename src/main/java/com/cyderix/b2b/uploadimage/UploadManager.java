/*
 * Keeps one upload manager for the process, created by init with a token and a picture directory
 * and then fetched with getInstance, which returns null before init or after release. upload
 * checks its input, builds an UploadRequest, and on the UploadExecutor thread stores it in the
 * task map keyed by the task, attaches the token and queues it on the shared OkHttpClient. Each
 * reply is read as text and judged by its JSON Status field, and notifyResult passes 0 for success
 * or 1 for failure to the request.
 */
package com.cyderix.b2b.uploadimage;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.cyderix.b2b.uploadimage.listener.base.UploadTask;
import com.cyderix.b2b.uploadimage.task.ImageCompressor;
import com.cyderix.b2b.uploadimage.task.UploadExecutor;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class UploadManager {

    private static UploadManager instance;

    private OkHttpClient client;

    private String token;

    private ConcurrentHashMap<UploadTask, UploadRequest> tasks;

    private UploadManager(String token) {
        // client is still null in a new instance, so every instance builds its own client with
        // 30-second write, read and connect timeouts.
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            builder.writeTimeout(30L, TimeUnit.SECONDS);
            builder.readTimeout(30L, TimeUnit.SECONDS);
            builder.connectTimeout(30L, TimeUnit.SECONDS);
            client = builder.build();
        }
        this.token = token;
        tasks = new ConcurrentHashMap<>();
    }

    public static synchronized void release() {

        // The singleton is cleared only while it still holds a client; after that, init may create
        // a new one.
        if (instance != null && instance.client != null) {
            instance.client = null;
            instance = null;
        }
    }

    public static synchronized boolean init(String token, String picDir) {
        // A second init keeps the first token and picture directory and returns false.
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
                    // Each cancel runs in its own try, so one failing request does not stop the
                    // rest; iterating a ConcurrentHashMap key set does not throw if other threads
                    // change the map.
                    tasks.get(task).cancel();
                } catch (Exception e) {
                }
            }
        }
    }

    public void upload(String uploadUrl, final UploadTask task) {
        // Invalid input returns at once and reports no result to the task.
        if (TextUtils.isEmpty(uploadUrl) || task == null || TextUtils.isEmpty(task.getUploadFilePath())) {
            return;
        }

        // An already-mapped task has its earlier request replaced by the new request as the map
        // value.

        final UploadRequest request = new UploadRequest(uploadUrl, task);

        UploadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // A request that is not ready is dropped here without any result being reported.
                if (request.isReady()) {
                    try {
                        tasks.put(task, request);
                    } catch (Exception e) {
                    }
                    request.setToken(token);
                    if (request.getRequest() != null) {
                        startUpload(request);
                    } else {
                        // A request that builds no HTTP request is reported as failure code 1.
                        notifyResult(request, 1, "初始化失败");
                    }
                }
            }
        });
    }

    private void startUpload(final UploadRequest request) {
        // The field is read once into a local, so a release on another thread between the null
        // check and newCall cannot leave a null client; with no client, nothing is sent and no
        // result is reported.
        OkHttpClient currentClient = client;
        if (request.getRequest() != null && currentClient != null) {
            request.setTip("准备上传");
            Call call = currentClient.newCall(request.getRequest());
            // The call is kept on the request so that a later stop can reach it.
            request.setCall(call);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    notifyResult(request, 1, "上传失败");
                    Log.d("upload", e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        if (response == null || response.body() == null) {
                            notifyResult(request, 1, "服务器异常");
                            return;
                        }
                        String result = readBody(response);
                        Log.d("upload", result);
                        // Only a JSON object whose Status is the string "100" counts:
                        // {"Status":"100"} succeeds and passes the whole body on as the message,
                        // while {"Status":100} yields an Integer, which fails the string equals
                        // check.
                        boolean success = isStatusOk(result);
                        notifyResult(request,
                                success ? 0 : 1,
                                success ? result : "服务器异常");
                    } catch (Exception e) {
                        // A read or parse error is reported as failure code 1.
                        notifyResult(request, 1, "服务器异常");
                    }
                }
            });
        }
    }

    private String readBody(Response response) {
        // The caller has already checked the body for null.
        return response == null ? "" : ImageCompressor.getInstance().readString(response.body().byteStream());
    }

    private boolean isStatusOk(String result) {
        boolean success = false;
        if (!TextUtils.isEmpty(result)) {
            try {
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
    private static final class RetryInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            int tryCount = 0;
            Response response = chain.proceed(request);
            while (!response.isSuccessful() && tryCount < 3) {
                Log.d("intercept", "Request is not successful - " + tryCount);
                tryCount++;
                response = chain.proceed(request);
            }
            return response;
        }
    }

}
