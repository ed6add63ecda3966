package com.commonlib.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down the seconds left, shown between two texts ("剩余00:29:59自动关闭"), and tells its
 * listener when the time is up.
 */
public class TimeCountDownButton2 extends TextView {
    /**
     * Bound to the main looper, so ticks and text changes run on the UI thread whichever thread
     * calls start.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Counted down before show, so each tick shows one second less.
            seconds--;
            show();
            // Posting stops at 0, and the listener is told once. A start from 0 reaches here with
            // -1, which show still displays as 00:00:00.
            if (seconds > 0) {
                handler.postDelayed(this, 1000);
            } else if (finishListener != null) {
                finishListener.onFinish();
            }
        }
    };
    private long seconds;
    private String beforeText;
    private String afterText;
    private OnTimeFinishListener finishListener;

    public TimeCountDownButton2(Context context) {
        this(context, null);
    }

    public TimeCountDownButton2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts counting down from seconds (none left: it shows 00:00:00 and finishes in a second).
     */
    public void start(long seconds, String beforeText, String afterText) {
        // Drops a countdown already running, so two starts never tick twice a second.
        handler.removeCallbacks(tick);
        this.seconds = Math.max(seconds, 0);
        this.beforeText = beforeText;
        this.afterText = afterText;
        show();
        handler.postDelayed(tick, 1000);
    }

    /**
     * Stops counting where it is; the listener is not told.
     */
    public void stop() {
        handler.removeCallbacks(tick);
    }

    private void show() {
        long left = Math.max(seconds, 0);
        // 3725 gives 01:02:05. Hours have no cap at 24: 90000 gives 25:00:00.
        setText(String.format(Locale.CHINA, "%s%02d:%02d:%02d%s", beforeText, left / 3600, left / 60 % 60, left % 60, afterText));
    }

    public void setOnPresellFinishListener(OnTimeFinishListener listener) {
        this.finishListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The countdown does not resume when the view is attached again; start must be called
        // again.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    public interface OnTimeFinishListener {
        void onFinish();
    }
}
