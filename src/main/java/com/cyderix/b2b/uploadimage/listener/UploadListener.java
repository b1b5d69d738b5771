/*
 * Adapts ProgressCallback, whose onTip and onProgress may be called from any thread, into
 * main-thread hooks. Each event is packed into a Bundle message and posted to a DispatchHandler,
 * which calls onTipChanged, onProgressText or onFinish. onResult stays abstract for subclasses.
 */
package com.cyderix.b2b.uploadimage.listener;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cyderix.b2b.uploadimage.listener.base.ProgressCallback;

import java.text.DecimalFormat;

public abstract class UploadListener implements ProgressCallback {

    /**
     * The handler is created with the listener, and it refers back to it only weakly.
     */
    private final Handler handler = new DispatchHandler(this);

    @Override
    public void onTip(String tip, String filePath) {
        Message message = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putString("upload_tip", tip);
        bundle.putString("upload_file_path", filePath);
        message.setData(bundle);
        message.what = ProgressHandler.MSG_TIP;
        handler.sendMessage(message);
    }

    @Override
    public void onProgress(long progress, long total) {
        Message message = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putString("upload_progress", formatProgress(progress, total));
        message.setData(bundle);
        message.what = ProgressHandler.MSG_PROGRESS;
        handler.sendMessage(message);

        // The finish message is queued after the progress message on the same handler, so it
        // arrives second; for example, 100 of 100 shows "100.00%" and then finishes.
        if (progress >= total) {
            Message msg = Message.obtain();
            msg.what = ProgressHandler.MSG_FINISH;
            handler.sendMessage(msg);
        }
    }

    private String formatProgress(long progress, long total) {
        DecimalFormat df = new DecimalFormat("0.00%");
        // For example, 512 of 2048 gives 0.25, shown as "25.00%"; a total of zero or less always
        // shows the fixed "90.00%".
        return total <= 0L ? "90.00%" : df.format((progress * 1.0) / total);
    }

    public void onTipChanged(String tip, String filePath) {
    }

    public void onFinish() {
    }

    public abstract void onProgressText(String text);

    // Delivers progress events to the listener on the main thread.
    private static class DispatchHandler extends ProgressHandler {

        public DispatchHandler(UploadListener listener) {
            super(listener);
        }

        @Override
        public void onTip(UploadListener listener, String tip, String filePath) {
            if (listener != null) {
                listener.onTipChanged(tip, filePath);
            }
        }

        @Override
        public void onProgressText(UploadListener listener, String progress) {
            if (listener != null) {
                listener.onProgressText(progress);
            }
        }

        @Override
        public void onFinish(UploadListener listener) {
            if (listener != null) {
                listener.onFinish();
            }
            // Once finish has been delivered, any messages still queued on this handler are
            // discarded.
            removeCallbacksAndMessages(null);
        }

    }

}
