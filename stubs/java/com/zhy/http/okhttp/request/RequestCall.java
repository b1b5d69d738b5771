// Stand-in for okhttputils' request call (com.zhy:okhttputils, not served): runs the request in the
// background and hands the response to the callback.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Enqueues the request on the shared client; non-2xx statuses and IO failures reach sendError, and
 * each response is closed afterwards.
 */
public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(final FileCallBack callback) {
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.sendError(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + call.request().url());
                    }
                    callback.sendResponse(callback.saveFile(response));
                } catch (IOException e) {
                    callback.sendError(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }
}
