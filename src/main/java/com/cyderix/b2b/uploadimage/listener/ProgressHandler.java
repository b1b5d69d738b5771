/*
 * Runs upload progress hooks on the main thread: each Message carries a Bundle with tip, file path
 * and progress strings, and msg.what selects which of three abstract hooks receives them. The
 * listener is held only through a weak reference, so queued messages do not keep it reachable, and
 * once it has been collected those messages are dropped. The Bundle keys read here must match the
 * ones UploadListener writes.
 */
package com.cyderix.b2b.uploadimage.listener;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

abstract class ProgressHandler extends Handler {

    public static final int MSG_TIP = 1;

    public static final int MSG_PROGRESS = 2;

    public static final int MSG_FINISH = 3;

    private final WeakReference<UploadListener> listenerRef;

    public ProgressHandler(UploadListener listener) {
        // Binding to the main looper means the hooks run on the UI thread, whichever thread sent
        // the message.
        super(Looper.getMainLooper());
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        String progress = null;
        String tip = null;
        String filePath = null;
        if (bundle != null) {
            progress = bundle.getString("upload_progress");
            tip = bundle.getString("upload_tip");
            filePath = bundle.getString("upload_file_path");
        }

        // This is null once the listener has been garbage collected.
        UploadListener listener = listenerRef.get();

        switch (msg.what) {
            case MSG_TIP:
                if (listener != null) {
                    onTip(listener, tip, filePath);
                }
                break;
            case MSG_PROGRESS:
                if (listener != null) {
                    onProgressText(listener, progress);
                }
                break;
            case MSG_FINISH:
                if (listener != null) {
                    onFinish(listener);
                }
                break;
            default:
                // Codes other than these three fall through to the default Handler behaviour.
                super.handleMessage(msg);
                break;
        }
    }

    public abstract void onTip(UploadListener listener, String tip, String filePath);

    public abstract void onProgressText(UploadListener listener, String progress);

    public abstract void onFinish(UploadListener listener);
}
