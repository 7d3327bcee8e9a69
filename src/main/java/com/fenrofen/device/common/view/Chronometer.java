package com.fenrofen.device.common.view;

import android.content.Context;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows the time from (or, counting down, the time left to) its base, in
 * elapsedRealtime terms, as DateUtils' elapsed time ("MM:SS"). It ticks once a second while it is
 * started, visible and attached; each tick updates the text and calls the tick listener.
 */
public class Chronometer extends AppCompatTextView {

    /**
     * Called on each tick (and on each update of the text).
     */
    public interface OnChronometerTickListener {
        void onChronometerTick(Chronometer chronometer);
    }

    private long base;
    /**
     * The time the text was last updated for (elapsedRealtime).
     */
    private long now;
    private boolean countDown;
    private boolean visible;
    public boolean started;
    public boolean running;
    private OnChronometerTickListener onChronometerTickListener;
    /**
     * Updates the text for now and posts itself again a second later while running (the same
     * work as app.adddevice.TaskDispatcher's kind 23).
     */
    public final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (running) {
                setBaseTime(SystemClock.elapsedRealtime());
                updateText();
                postDelayed(this, 1000L);
            }
        }
    };

    public Chronometer(Context context) {
        this(context, null);
    }

    public Chronometer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chronometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        base = SystemClock.elapsedRealtime();
        setBaseTime(base);
        updateText();
    }

    public void setCountDown(boolean countDown) {
        this.countDown = countDown;
        updateText();
    }

    public boolean isCountDown() {
        return countDown;
    }

    public void setBase(long base) {
        this.base = base;
        setBaseTime(SystemClock.elapsedRealtime());
        updateText();
    }

    public long getBase() {
        return base;
    }

    /**
     * Sets the time that the next updateText shows the elapsed (or remaining) time for.
     */
    public void setBaseTime(long now) {
        this.now = now;
    }

    public void setOnChronometerTickListener(OnChronometerTickListener listener) {
        this.onChronometerTickListener = listener;
    }

    public OnChronometerTickListener getOnChronometerTickListener() {
        return onChronometerTickListener;
    }

    public void start() {
        started = true;
        updateRunning();
    }

    public void stop() {
        started = false;
        updateRunning();
    }

    /**
     * Shows the time between base and the last set time: base - now when counting down, now - base
     * otherwise; a negative time shows with a minus sign. Then calls the tick listener.
     */
    public synchronized void updateText() {
        long seconds = (countDown ? base - now : now - base) / 1000;
        boolean negative = seconds < 0;
        if (negative) {
            seconds = -seconds;
        }
        String text = DateUtils.formatElapsedTime(seconds);
        setText(negative ? "-" + text : text);
        if (onChronometerTickListener != null) {
            onChronometerTickListener.onChronometerTick(this);
        }
    }

    /**
     * Runs the ticks only while started, visible and shown; the text is brought up to date when
     * they start.
     */
    public void updateRunning() {
        boolean shouldRun = visible && started && isShown();
        if (shouldRun != running) {
            if (shouldRun) {
                setBaseTime(SystemClock.elapsedRealtime());
                updateText();
                postDelayed(tickRunnable, 1000L);
            } else {
                removeCallbacks(tickRunnable);
            }
            running = shouldRun;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        visible = false;
        updateRunning();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        visible = visibility == VISIBLE;
        updateRunning();
    }

    @Override
    protected void onVisibilityChanged(android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateRunning();
    }
}
