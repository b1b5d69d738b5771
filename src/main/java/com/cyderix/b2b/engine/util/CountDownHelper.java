/*
 * Wraps the platform CountDownTimer so that tick and finish events go to a replaceable
 * CountDownCallback instead of a subclass, and each event is dropped while no callback is set. The
 * total duration given at construction is kept so callers can read it back.
 */
package com.cyderix.b2b.engine.util;

import android.os.CountDownTimer;

public class CountDownHelper extends CountDownTimer {
    private CountDownCallback listener;
    private long duration;

    public CountDownHelper(long millisInFuture, long countDownInterval) {
        this(millisInFuture, countDownInterval, null);
    }

    public CountDownHelper(long millisInFuture, long countDownInterval, CountDownCallback callback) {
        super(millisInFuture, countDownInterval);
        this.duration = millisInFuture;
        setListener(callback);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            listener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * The callback may be swapped or cleared at any time, and the next tick or finish uses
     * whichever one is set then.
     */
    public void setListener(CountDownCallback listener) {
        this.listener = listener;
    }

    public void startTimer() {
        start();
    }

    public void cancelTimer() {
        cancel();
    }

    public long getDuration() {
        return duration;
    }

    public interface CountDownCallback {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
