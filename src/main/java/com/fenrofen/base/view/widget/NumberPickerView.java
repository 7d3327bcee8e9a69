/*
 * Holds the wheel position as currentScrollY in pixels and derives from it the row nearest the
 * middle, the drawing offset and the value, where a row index maps to minValue + minShowIndex +
 * index. While dragging, touch events set currentScrollY directly; flings and taps go through the
 * Scroller, which computeScroll feeds back each frame. When a gesture ends, a message of kind 1 is
 * queued on workHandler, which runs on its own HandlerThread that lives from construction or
 * attach until detach. lastPickedIndex holds the settled row that getValue reads, while
 * lastScrollingIndex follows the row passing during motion.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * A vertical wheel that picks one value from minValue to maxValue, shown as the number or as the
 * matching entry of the displayed values. Three rows are visible; the middle one is the picked
 * value. Dragging and flinging scroll the wheel; when it stops, {@link NumberPickerHandler} lets
 * it settle on the nearest row and reports the picked value.
 */
public class NumberPickerView extends View {
    private static final int SHOW_COUNT = 3;

    public final Scroller scroller;
    /** 0 idle, 1 settling or flinging, 2 dragged by a finger. */
    public int scrollState = 0;
    public NumberPickerHandler workHandler;
    public final NumberPickerHandler mainHandler;
    /** Whether the picked value is reported on the main thread. */
    public boolean respondInMainThread = true;
    /**
     * A third of the inner height; it stays 0 until the first onSizeChanged, and until then
     * touches are refused and nothing is drawn.
     */
    public int itemHeight;
    /** How far the wheel is scrolled, in pixels from the first shown row. */
    public int currentScrollY;
    /** Minus the distance from the last row boundary, so 0 when a row sits in the middle. */
    public int itemOffset;
    /**
     * Row index from minShowIndex, set by setValue and respondPickedValueChanged; size and range
     * changes keep it.
     */
    public int lastPickedIndex;

    private HandlerThread handlerThread;
    /**
     * Set on detach after the thread quits, so the next attach starts a new thread and
     * workHandler.
     */
    private boolean workerQuit;
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downY;
    private int downScrollY;

    private int minValue = 0;
    private int maxValue = 0;
    private String[] displayedValues;
    private int minShowIndex = 0;
    private int maxShowIndex = 0;
    private int lastScrollingIndex = -1;
    private OnValueChangeListenerInScrolling onValueChangeListenerInScrolling;

    /** Told each value that passes the middle while the wheel moves. */
    public interface OnValueChangeListenerInScrolling {
        void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal);
    }

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setTextSize(textSize);
        normalPaint.setColor(Color.parseColor("#999999"));
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextSize(textSize * 1.25f);
        selectedPaint.setColor(Color.parseColor("#333333"));
        handlerThread = new HandlerThread("NumberPickerView");
        handlerThread.start();
        workHandler = new NumberPickerHandler(this, handlerThread.getLooper());
        mainHandler = new NumberPickerHandler(this);
    }

    /** A message of kind what with the two indexes and obj, for the two handlers. */
    public static Message buildMessage(Object obj, int what, int arg1, int arg2) {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = arg1;
        message.arg2 = arg2;
        message.obj = obj;
        return message;
    }

    /** The wheel settled on newIndex after oldIndex: that row is now the picked value. */
    public static void respondPickedValueChanged(NumberPickerView view, int oldIndex, int newIndex, Object obj) {
        view.lastPickedIndex = newIndex;
    }

    public void updateScrollState(int state) {
        scrollState = state;
    }

    /** The index (from the first shown value) of the row whose top edge is at y. */
    public int getPickedIndexByY(int y) {
        if (itemHeight <= 0) {
            return 0;
        }
        // Nearest row, with halves rounding up: with itemHeight 60, y = 89 gives 1 and y = 91
        // gives 2; the result is then clamped to the shown rows.
        int index = Math.round((float) y / itemHeight);
        return Math.max(0, Math.min(index, maxShowIndex - minShowIndex));
    }

    private int valueOfIndex(int index) {
        return minValue + minShowIndex + index;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        resetShowRange();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        resetShowRange();
    }

    public int getValue() {
        return valueOfIndex(lastPickedIndex);
    }

    public void setValue(int value) {
        int index = value - minValue - minShowIndex;
        index = Math.max(0, Math.min(index, maxShowIndex - minShowIndex));
        scroller.forceFinished(true);
        lastPickedIndex = index;
        // lastScrollingIndex moves too, so this jump never reaches the scrolling listener.
        lastScrollingIndex = index;
        // Before layout, itemHeight is 0 and this sets 0; onSizeChanged later rebuilds
        // currentScrollY from lastPickedIndex.
        currentScrollY = index * itemHeight;
        itemOffset = 0;
        invalidate();
    }

    /** The texts shown for the values, from minValue on; the range becomes their count. */
    public void setDisplayedValues(String[] values) {
        displayedValues = values;
        // A null array clears only the texts and keeps the numeric range; an empty one gives
        // maxValue -1, which resetShowRange turns into a single row.
        if (values != null) {
            minValue = 0;
            maxValue = values.length - 1;
        }
        resetShowRange();
    }

    /** Shows only the values from index minShowIndex to maxShowIndex of the range. */
    public void setMinAndMaxShowIndex(int minShowIndex, int maxShowIndex, boolean needRefresh) {
        // The value is read before the range moves so that setValue can keep it or clamp it into
        // the new range: with range 0..23, value 5 and show indexes 8..20, the wheel lands on 8.
        int value = getValue();
        int last = maxValue - minValue;
        this.minShowIndex = Math.max(0, Math.min(minShowIndex, last));
        this.maxShowIndex = Math.max(this.minShowIndex, Math.min(maxShowIndex, last));
        setValue(value);
        if (needRefresh) {
            requestLayout();
        }
    }

    /** The text shown for the picked value. */
    public String getContentByCurrValue() {
        return textOf(getValue());
    }

    public void setOnValueChangeListenerInScrolling(OnValueChangeListenerInScrolling listener) {
        this.onValueChangeListenerInScrolling = listener;
    }

    private void resetShowRange() {
        minShowIndex = 0;
        maxShowIndex = Math.max(0, maxValue - minValue);
        // Keeps the row index rather than the value: with range 0..10 and index 3 picked,
        // setMinValue(5) picks 8; an index past the new end is cut to the last row.
        setValue(minValue + Math.min(lastPickedIndex, maxShowIndex));
    }

    private String textOf(int value) {
        // Texts are indexed from minValue over the whole range, independent of the show indexes; a
        // value without a text shows as its number.
        int index = value - minValue;
        if (displayedValues != null && index >= 0 && index < displayedValues.length) {
            return displayedValues[index];
        }
        return String.valueOf(value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A row is 2.2 times the selected text size. At 16 sp and density 2 that is 32 px, or 40
        // px when selected, giving rows of 88 px and a wanted height of 264 px plus padding;
        // resolveSize lets an exact size from the parent win.
        int rowHeight = (int) (selectedPaint.getTextSize() * 2.2f);
        int height = resolveSize(rowHeight * SHOW_COUNT + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = resolveSize((int) (selectedPaint.getTextSize() * 4) + getPaddingLeft() + getPaddingRight(),
                widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // At least 1 so that the divisions and modulo by itemHeight elsewhere can never divide by
        // zero.
        itemHeight = Math.max(1, (h - getPaddingTop() - getPaddingBottom()) / SHOW_COUNT);
        // The scroll is rebuilt from the settled row, so a resize also drops any half-way
        // position.
        currentScrollY = lastPickedIndex * itemHeight;
        itemOffset = 0;
    }

    @Override
    public void computeScroll() {
        // computeScroll runs while drawing; invalidating after each step asks for the next frame
        // until the Scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollToY(scroller.getCurrY());
            invalidate();
        }
    }

    private void scrollToY(int y) {
        int max = (maxShowIndex - minShowIndex) * itemHeight;
        // With itemHeight 60 and y = 130, itemOffset is -10 and the nearest row is 2.
        currentScrollY = Math.max(0, Math.min(y, max));
        itemOffset = itemHeight > 0 ? -(currentScrollY % itemHeight) : 0;
        int index = getPickedIndexByY(currentScrollY);
        // Fires once per change of nearest row between two calls, so a jump of several rows in one
        // step gives one call; on the first change, while lastScrollingIndex is still -1, old and
        // new are the same value.
        if (index != lastScrollingIndex) {
            int old = lastScrollingIndex < 0 ? index : lastScrollingIndex;
            lastScrollingIndex = index;
            if (onValueChangeListenerInScrolling != null) {
                onValueChangeListenerInScrolling.onValueChangeInScrolling(this, valueOfIndex(old), valueOfIndex(index));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemHeight <= 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                // The kind-1 message still pending from the last lift is dropped; a new one is
                // queued when this gesture ends.
                workHandler.removeMessages(1);
                downY = event.getY();
                downScrollY = currentScrollY;
                // Keeps a scrolling parent from taking the vertical drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = downY - event.getY();
                // dy is positive when the finger moves up, which scrolls to later rows. Past
                // touchSlop the state becomes 2, and because the drag is measured from downY, the
                // first step includes the slop distance.
                if (scrollState != 2 && Math.abs(dy) > touchSlop) {
                    updateScrollState(2);
                }
                if (scrollState == 2) {
                    scrollToY(downScrollY + (int) dy);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                if (scrollState == 2 && Math.abs(velocity) > minFlingVelocity) {
                    int max = (maxShowIndex - minShowIndex) * itemHeight;
                    // The velocity is negated because an upward finger (negative velocity) must
                    // raise currentScrollY; the bounds are the first and last rows.
                    scroller.fling(0, currentScrollY, 0, -velocity, 0, 0, 0, max);
                    invalidate();
                } else if (scrollState != 2 && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap above or below the middle row moves one row that way.
                    int row = (int) ((event.getY() - getPaddingTop()) / itemHeight) - SHOW_COUNT / 2;
                    // row is -1, 0 or 1 for the top, middle or bottom third; with itemHeight 60
                    // and no padding, y = 150 gives 2 - 1 = 1, so the wheel scrolls one row down
                    // over 300 ms.
                    if (row != 0) {
                        scroller.startScroll(0, currentScrollY, 0, row * itemHeight - itemOffset, 300);
                        invalidate();
                    }
                }
                velocityTracker.recycle();
                velocityTracker = null;
                // Queued for every up or cancel, whether or not a fling or tap scroll started.
                workHandler.sendMessageDelayed(buildMessage(null, 1, 0, 0), 32L);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemHeight <= 0) {
            return;
        }
        float centerX = getWidth() / 2f;
        // Starts one row above the first slot, and the loop draws four rows, so a row that is half
        // scrolled in is drawn too.
        int firstIndex = currentScrollY / itemHeight - 1;
        for (int i = 0; i <= SHOW_COUNT; i++) {
            int index = firstIndex + i;
            if (index < 0 || index > maxShowIndex - minShowIndex) {
                continue;
            }
            // When currentScrollY equals index * itemHeight, the row's top is one itemHeight below
            // the top padding, which is the middle slot. With itemHeight 60 and scroll 130, row 2
            // has top 50 and middle 80, within 30 of the centre 90, so it is drawn selected.
            float top = getPaddingTop() + (index + 1) * itemHeight - currentScrollY;
            float middle = top + itemHeight / 2f;
            boolean selected = Math.abs(middle - (getPaddingTop() + itemHeight * 1.5f)) < itemHeight / 2f;
            Paint paint = selected ? selectedPaint : normalPaint;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Centres the glyphs vertically: ascent is negative, so the baseline lands below the
            // middle by half the text's height.
            float baseline = middle - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(textOf(valueOfIndex(index)), centerX, baseline, paint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (workerQuit) {
            handlerThread = new HandlerThread("NumberPickerView");
            handlerThread.start();
            workHandler = new NumberPickerHandler(this, handlerThread.getLooper());
            workerQuit = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both handlers drop their pending messages before the thread quits; only workHandler is
        // recreated on the next attach.
        workHandler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
        handlerThread.quit();
        workerQuit = true;
    }
}
