/*
 * Counts down a number of seconds on the main thread and shows the remaining time as text.
 * setTimes stores the count, drops any pending tick and posts message 0; each handled message
 * reports the current count to the listener, shows it formatted, decrements it and posts itself
 * again one second later. When the count is no longer positive it shows a zero 天/时/分 text and
 * stops posting. The listener is read on every tick, so it can be set or replaced while a
 * countdown runs.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.cyderix.b2b.engine.util.city.DateUtils;

/**
 * 定时TextView
 */

public class TimerTextView extends AppCompatTextView {
    private TimerListener timerListener;
    /**
     * Seconds still to show; only the handler decrements it, and setTimes overwrites it.
     */
    private int remainingSeconds;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (timerListener != null) {
                        // The listener sees the count before it is decremented. For example,
                        // setTimes(2) gives onTick(2), then onTick(1) a second later, then
                        // onTick(0) with the zero text.
                        timerListener.onTick(remainingSeconds);
                    }
                    // A zero or negative start skips straight to the zero text, and no further
                    // tick is posted.
                    if (remainingSeconds > 0) {
                        setText(DateUtils.formatDuration(remainingSeconds, true));
                        remainingSeconds--;
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        setText(String.format("%s天%s时%s分", 0, 0, 0));
                    }
                    break;
            }

        }
    };

    public interface TimerListener {
        void onTick(int remainingSeconds);
    }

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 设置时间(单位:秒)
     *
     * @param seconds 秒数
     */
    public void setTimes(int seconds) {
        this.remainingSeconds = seconds;
        // Removing pending ticks first keeps a second setTimes from starting another chain that
        // would count at double speed.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    public void setTimerListener(TimerListener timerListener) {
        this.timerListener = timerListener;
    }
}
