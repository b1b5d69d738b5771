/*
 * A progress dialog showing a message, a progress bar, a count such as 2/4 and a bold percentage.
 * Progress and max go into the ProgressBar, and scheduleUpdate posts a message to DialogHandler,
 * which calls refreshText to copy the bar's current values into the two text views. setProgress
 * only stores its value until onStart applies it, and after onStop it goes back to storing.
 */
package com.cyderix.b2b.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;

/**
 * 带进度条显示的Loading弹窗
 */
public class HorizontalProgressDialog extends Dialog {

    private View contentView;// 内容
    private TextView messageView;//消息提示
    private ProgressBar progressBar;//进度条
    private TextView percentView;//百分比文字提示
    private NumberFormat percentFormat;
    private int pendingMax;
    private TextView numberView;//数字进度，如 2/4，
    private String progressFormat;
    /**
     * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
     * creates the dialog.
     */
    protected DialogHandler handler = new DialogHandler(this);//这个handler是弹出窗口有进度条的时候


    private int pendingProgress;
    private boolean started;


    protected static class DialogHandler extends Handler {
        /**
         * A weak reference lets a queued message find the dialog gone and skip the refresh.
         */
        private final WeakReference<HorizontalProgressDialog> dialogRef;

        protected DialogHandler(HorizontalProgressDialog dialog) {
            this.dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            if (dialogRef != null) {
                HorizontalProgressDialog dialog = dialogRef.get();
                if (dialog != null) {
                    dialog.refreshText();
                }
            }
        }
    }


    public HorizontalProgressDialog(Context context) {
        this(context, R.style.alert_dialog);
    }


    public HorizontalProgressDialog(Context context, int theme) {
        super(context, theme);

        // The content must be set before bindViews, which looks the views up in the window's
        // content.
        this.setContentView(R.layout.progress_dia_layout);
        this.getWindow().getAttributes().gravity = Gravity.CENTER;

        initFormats();
        bindViews();
    }

    /**
     * 刷新进度条中的文字
     */
    public void refreshText() {
        int progress = progressBar.getProgress();
        int max = progressBar.getMax();
        //处理数字进度
        if (progressFormat != null) {
            String text = progressFormat;
            // Progress 3 with max 10 gives "3/10".
            numberView.setText(String.format(text, progress, max));
        } else {
            numberView.setText("");
        }

        //处理百分比
        if (percentFormat != null) {
            // Because fraction digits are limited to zero, progress 3 with max 10 gives 0.3, which
            // is shown as "30%".
            double percent = (double) progress / (double) max;
            String tempText = percentFormat.format(percent);

            SpannableString tempSS = new SpannableString(tempText);
            tempSS.setSpan(new StyleSpan(Typeface.BOLD), 0, tempSS.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            percentView.setText(tempSS);

        } else {
            percentView.setText("");
        }
    }

    /**
     * 初始化数字显示格式和百分比显示
     */
    private void initFormats() {
        //默认显示 进度/最大值 格式
        progressFormat = "%1d/%2d";

        percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMaximumFractionDigits(0);
    }

    private void bindViews() {
        contentView = this.getWindow().getDecorView().findViewById(android.R.id.content);
        messageView = ViewFinder.findView(contentView, R.id.progressbar_tv_tip);
        progressBar = ViewFinder.findView(contentView, R.id.progressbar_pb);
        percentView = ViewFinder.findView(contentView, R.id.progressbar_tv_percent);
        numberView = ViewFinder.findView(contentView, R.id.progressbar_tv_number);

    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
        // Applies any value set before the dialog started; it goes through setProgress now that
        // started is true, so the bar is set and a refresh is scheduled.
        setProgress(pendingProgress);
    }

    @Override
    protected void onStop() {
        super.onStop();
        started = false;
    }

    private void scheduleUpdate() {
        // Message 0 is sent only when none is queued, so many updates before the handler runs
        // collapse into one refresh that reads the latest values.
        if (handler != null && !handler.hasMessages(0)) {
            handler.sendEmptyMessage(0);
        }
    }


    /**
     * Before onStart the value is only kept in pendingProgress, and onStart applies it.
     */
    public void setProgress(int value) {
        if (started) {
            pendingProgress = value;
            progressBar.setProgress(value);
            scheduleUpdate();
        } else {
            pendingProgress = value;
        }
    }

    public int getMax() {
        if (progressBar != null) {
            return progressBar.getMax();
        }

        return pendingMax;
    }

    public void setMax(int max) {
        // progressBar is bound in the constructor, so pendingMax is used only if that lookup
        // returned null; unlike setProgress, this does not wait for onStart.
        if (progressBar != null) {
            progressBar.setMax(max);
            scheduleUpdate();
        } else {
            pendingMax = max;
        }
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
