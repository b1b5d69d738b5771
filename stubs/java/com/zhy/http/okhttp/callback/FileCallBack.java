// Stand-in for okhttputils' file download callback (com.zhy:okhttputils, not served): saves the
// response body as destFileDir/destFileName, telling progress (0 to 1), then the file or the error,
// on the main thread.
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Streams a response body into destFileDir/destFileName, posting progress to the main thread only
 * when the length is known; sendResponse and sendError then post the outcome there.
 */
public abstract class FileCallBack {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void inProgress(float progress);

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(File response);

    /** Writes the body to the file (called off the main thread). */
    public File saveFile(Response response) throws IOException {
        ResponseBody body = response.body();
        long total = body.contentLength();
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        byte[] buffer = new byte[8192];
        long sum = 0;
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                sum += len;
                if (total > 0) {
                    final float progress = sum * 1.0f / total;
                    OkHttpUtils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            inProgress(progress);
                        }
                    });
                }
            }
        } finally {
            out.close();
            in.close();
        }
        return file;
    }

    public void sendResponse(final File file) {
        OkHttpUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                onResponse(file);
            }
        });
    }

    public void sendError(final Call call, final Exception e) {
        OkHttpUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                onError(call, e);
            }
        });
    }
}
