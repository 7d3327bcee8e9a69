// Stand-in for bigkoo pickerview's WheelView: a vertical wheel of text items; dragging and
// flinging scroll it, it snaps to the nearest item, and the item at the centre is the one picked.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * In this stub WheelView keeps its own list of strings, a scroll offset o0OoOo0 and a starting
 * item ooOO. A drag moves the offset directly. A fling and the snap that follows each run as a
 * fixed-delay task on one scheduler thread, and each task posts redraw, snap and item-picked
 * messages to the main-looper handler. getCurrentItem rounds the offset to whole item heights,
 * where an item height is twice the font height, then wraps the index when Ooooooo is set and
 * clamps it otherwise.
 */
public class WheelView extends View {
    private static final int MSG_INVALIDATE = 1000;
    private static final int MSG_SNAP = 2000;
    private static final int MSG_SELECTED = 3000;
    private static final int VISIBLE_ITEMS = 7;

    /** The scrolled distance, in px. */
    public float o0OoOo0;
    /** The item picked before scrolling. */
    public int ooOO;
    /** Whether the wheel wraps around. */
    public boolean Ooooooo;
    /** The wheel's message handler: 1000 redraw, 2000 snap to an item, 3000 item picked. */
    public final Handler OoooOOO;
    /** Runs the scroll and fling steps. */
    public final ScheduledExecutorService OoooOo0 = Executors.newSingleThreadScheduledExecutor();
    /** The running scroll or fling. */
    public ScheduledFuture<?> OoooOoO;

    private final List<String> items = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private float lastY;
    private OnItemSelectedListener listener;

    /** Told which item the wheel stopped on. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        OoooOOO = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_INVALIDATE) {
                    invalidate();
                } else if (msg.what == MSG_SNAP) {
                    snap();
                } else if (msg.what == MSG_SELECTED && listener != null) {
                    listener.onItemSelected(getCurrentItem());
                }
            }
        };
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                fling(velocityY);
                return true;
            }
        });
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        o0OoOo0 = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = ooOO + Math.round(o0OoOo0 / itemHeight());
        if (Ooooooo) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    private float itemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return (fm.bottom - fm.top) * 2.0f;
    }

    /** Stops the running scroll or fling. */
    public void OooO00o() {
        if (OoooOoO != null && !OoooOoO.isCancelled()) {
            OoooOoO.cancel(true);
            OoooOoO = null;
        }
    }

    /** Flings at velocity (px/s), slowing down each step, then snaps. */
    private void fling(float velocity) {
        OooO00o();
        final float[] speed = {Math.max(-2000f, Math.min(2000f, velocity))};
        OoooOoO = OoooOo0.scheduleWithFixedDelay(() -> {
            if (Math.abs(speed[0]) <= 20f) {
                OooO00o();
                OoooOOO.sendEmptyMessage(MSG_SNAP);
                return;
            }
            o0OoOo0 -= speed[0] * 10f / 1000f;
            clampScroll();
            speed[0] += speed[0] < 0 ? 20f : -20f;
            OoooOOO.sendEmptyMessage(MSG_INVALIDATE);
        }, 0, 5, TimeUnit.MILLISECONDS);
    }

    /** Scrolls to the nearest whole item, then reports it. */
    private void snap() {
        OooO00o();
        float h = itemHeight();
        final float[] remaining = {Math.round(o0OoOo0 / h) * h - o0OoOo0};
        final boolean[] reported = {false};
        OoooOoO = OoooOo0.scheduleWithFixedDelay(() -> {
            if (Math.abs(remaining[0]) <= 1f) {
                OooO00o(); // a first run may come before OoooOoO is set; the next run then stops it
                if (!reported[0]) {
                    reported[0] = true;
                    o0OoOo0 += remaining[0];
                    OoooOOO.sendEmptyMessage(MSG_INVALIDATE);
                    OoooOOO.sendEmptyMessage(MSG_SELECTED);
                }
                return;
            }
            float step = remaining[0] * 0.1f;
            if (Math.abs(step) < 1f) {
                step = remaining[0] < 0 ? -1f : 1f;
            }
            o0OoOo0 += step;
            remaining[0] -= step;
            OoooOOO.sendEmptyMessage(MSG_INVALIDATE);
        }, 0, 10, TimeUnit.MILLISECONDS);
    }

    private void clampScroll() {
        if (Ooooooo) {
            return;
        }
        float h = itemHeight();
        float top = -ooOO * h;
        float bottom = (getItemsCount() - 1 - ooOO) * h;
        o0OoOo0 = Math.max(top, Math.min(bottom, o0OoOo0));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                OooO00o();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                o0OoOo0 += lastY - event.getRawY();
                lastY = event.getRawY();
                clampScroll();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (OoooOoO == null) {
                    snap();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        int first = (int) Math.floor(o0OoOo0 / h);
        float offset = o0OoOo0 - first * h;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = ooOO + first + i;
            if (Ooooooo) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * h - offset;
            float distance = Math.abs(y - centerY) / (h * (VISIBLE_ITEMS / 2f));
            textPaint.setColor(distance < 0.5f / (VISIBLE_ITEMS / 2f) ? Color.BLACK : Color.GRAY);
            textPaint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance)));
            canvas.drawText(items.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        OooO00o();
    }
}
