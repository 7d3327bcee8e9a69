package com.fenrofen.base.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.elvifen.module_add_device.view.chime.ChimeMessageHandler;

import java.util.ArrayList;
import java.util.List;

import app.gesture.ViewGestureListener;
import app.picker2.WheelChangeListener;
import com.fenrofen.base.view.wheelview.listener.OnItemSelectedListener;

/**
 * A vertical wheel of text items with the current item in the middle, optionally endless
 * (cyclic), with a label beside the current item. Drags and flings come from
 * {@link ViewGestureListener} (kind 16), the fling and settle frames from
 * {@link ChimeMessageHandler} (kind 15) on animationHandler.
 */
public class WheelView extends View {
    /**
     * Message of animationHandler for the fling frames: ChimeMessageHandler (kind 15) ends them with
     * justify(), which settles the wheel on the nearest item. The settle frames use message 0, which
     * ends with finishScrolling().
     */
    public final int justifyMessage = 1;
    /** Scrolls shorter than this many pixels end at once. */
    public final int minDelta = 1;
    private static final int SCROLLING_DURATION = 400;

    /** Text size of the items other than the current one, in pixels. */
    public int TEXT_SIZE;
    public final Scroller scroller;
    public final Handler animationHandler;
    public boolean isScrolling;
    public int lastScrollY;
    /** Pixels the items are moved from their rest position while scrolling. */
    public int scrollingOffset;
    public boolean isCyclic;
    public WheelAdapter viewAdapter;
    /** A mark that the countdown screens read when the wheel changes. */
    public boolean flagged;
    /** Told the index of the item the wheel settles on. */
    public OnItemSelectedListener listener;

    private final GestureDetector gestureDetector;
    private final List<WheelChangeListener> changingListeners = new ArrayList<>();
    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentItem;
    private int visibleItems = 5;
    private String label;
    private boolean labelStart;
    private int labelOffset;
    private int leftPadding;
    private int rightPadding;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TEXT_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());
        itemPaint.setColor(Color.parseColor("#999999"));
        selectedPaint.setColor(Color.parseColor("#333333"));
        selectedPaint.setTextSize(TEXT_SIZE);
        labelPaint.setColor(Color.parseColor("#333333"));
        labelPaint.setTextSize(TEXT_SIZE);
        Interpolator interpolator = input -> 1f - (1f - input) * (1f - input);
        scroller = new Scroller(context, interpolator);
        animationHandler = new Handler(Looper.getMainLooper(), new ChimeMessageHandler(this, 15));
        gestureDetector = new GestureDetector(context, new ViewGestureListener(this, 16));
        gestureDetector.setIsLongpressEnabled(false);
    }

    /** Height of one item in pixels. */
    public static int itemHeightOf(WheelView wheel) {
        int height = wheel.getHeight();
        if (height > 0) {
            return Math.max(1, height / wheel.visibleItems);
        }
        return (int) (Math.max(wheel.TEXT_SIZE, wheel.selectedPaint.getTextSize()) * 2);
    }

    /** Starts the frames of a fling that the scroller was just given; its end settles the wheel. */
    public static void scheduleScroll(WheelView wheel) {
        wheel.animationHandler.removeMessages(0);
        wheel.animationHandler.removeMessages(wheel.justifyMessage);
        wheel.animationHandler.sendEmptyMessage(wheel.justifyMessage);
    }

    /** Moves the items by delta pixels, stepping the current item for every whole item passed. */
    public static void doScroll(WheelView wheel, int delta) {
        int count = wheel.getItemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = itemHeightOf(wheel);
        wheel.scrollingOffset += delta;
        int steps = wheel.scrollingOffset / itemHeight;
        int pos = wheel.currentItem - steps;
        if (wheel.isCyclic) {
            while (pos < 0) {
                pos += count;
            }
            pos %= count;
        } else if (pos < 0) {
            steps = wheel.currentItem;
            pos = 0;
        } else if (pos >= count) {
            steps = wheel.currentItem - count + 1;
            pos = count - 1;
        }
        int offset = wheel.scrollingOffset;
        if (pos != wheel.currentItem) {
            wheel.setCurrentItem(pos);
        } else {
            wheel.invalidate();
        }
        wheel.scrollingOffset = offset - steps * itemHeight;
        if (wheel.scrollingOffset > wheel.getHeight() && wheel.getHeight() > 0) {
            wheel.scrollingOffset = wheel.scrollingOffset % wheel.getHeight() + wheel.getHeight();
        }
    }

    /** Called when a drag starts: a pending settle (message 0) no longer applies. */
    public void notifyScrollingStarted() {
        animationHandler.removeMessages(0);
    }

    /** Ends a scroll: the items rest on the current item. */
    public void finishScrolling() {
        if (isScrolling) {
            isScrolling = false;
        }
        scrollingOffset = 0;
        invalidate();
    }

    /** Scrolls the rest of the way to the nearest item. */
    public void justify() {
        if (viewAdapter == null) {
            return;
        }
        lastScrollY = 0;
        int offset = scrollingOffset;
        int itemHeight = itemHeightOf(this);
        boolean canMove = offset > 0 ? currentItem > 0 : currentItem < getItemsCount() - 1;
        if ((isCyclic || canMove) && Math.abs(offset) > itemHeight / 2) {
            offset += offset < 0 ? itemHeight + minDelta : -(itemHeight + minDelta);
        }
        if (Math.abs(offset) > minDelta) {
            scroller.startScroll(0, 0, 0, offset, SCROLLING_DURATION);
            animationHandler.removeMessages(0);
            animationHandler.removeMessages(justifyMessage);
            animationHandler.sendEmptyMessage(0);
        } else {
            finishScrolling();
        }
    }

    public boolean isFlagged() {
        return flagged;
    }

    public int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    public WheelAdapter getAdapter() {
        return viewAdapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.viewAdapter = adapter;
        scrollingOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Makes index the current item and tells the changing listeners. */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            scrollingOffset = 0;
            for (WheelChangeListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
            invalidate();
        }
    }

    public void setCyclic(boolean cyclic) {
        this.isCyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(WheelChangeListener listener) {
        changingListeners.add(listener);
    }

    public void setVisibleItems(int count) {
        this.visibleItems = Math.max(1, count);
        invalidate();
    }

    /** The unit shown beside the current item, e.g. "h". */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** Draws the label right after the current item's text instead of at the wheel's edge. */
    public void setLabelStart(boolean labelStart) {
        this.labelStart = labelStart;
        invalidate();
    }

    public void setLabelOffsetDip(int dip) {
        this.labelOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                getResources().getDisplayMetrics());
        invalidate();
    }

    public void setLabelTextSize(float size) {
        labelPaint.setTextSize(size);
        invalidate();
    }

    public void setLabelTextColor(int color) {
        labelPaint.setColor(color);
        invalidate();
    }

    public void setSelectedTextSize(float size) {
        selectedPaint.setTextSize(size);
        invalidate();
    }

    public void setSelectedItemColor(int color) {
        selectedPaint.setColor(color);
        invalidate();
    }

    /** Moves the items' centre right by this many pixels. */
    public void setPaddingLeft(int padding) {
        this.leftPadding = padding;
        invalidate();
    }

    /** Moves the items' centre left by this many pixels. */
    public void setPaddingRight(int padding) {
        this.rightPadding = padding;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int itemHeight = (int) (Math.max(TEXT_SIZE, selectedPaint.getTextSize()) * 2);
        int height = resolveSize(itemHeight * visibleItems, heightMeasureSpec);
        int width = resolveSize(itemHeight * 3, widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = itemHeightOf(this);
        float centerX = (getWidth() + leftPadding - rightPadding) / 2f;
        float centerY = getHeight() / 2f;
        itemPaint.setTextSize(TEXT_SIZE);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (isCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = viewAdapter.getItem(index);
            if (text == null) {
                continue;
            }
            float middle = centerY + i * itemHeight + scrollingOffset;
            Paint paint = i == 0 ? selectedPaint : itemPaint;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = middle - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(text, centerX, baseline, paint);
            if (i == 0 && label != null) {
                Paint.FontMetrics labelMetrics = labelPaint.getFontMetrics();
                float labelBaseline = middle - (labelMetrics.ascent + labelMetrics.descent) / 2f;
                float labelX = labelStart
                        ? centerX + paint.measureText(text) / 2f + labelOffset
                        : getWidth() - rightPadding - labelPaint.measureText(label) - labelOffset;
                labelPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, labelX, labelBaseline, labelPaint);
            }
        }
    }
}
