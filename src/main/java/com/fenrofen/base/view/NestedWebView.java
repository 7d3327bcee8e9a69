/*
 * onTouchEvent turns each vertical move into three steps: offer the distance to the parent, let
 * WebView scroll the rest, then report what is still left. nestedOffsetY records how far the view
 * has shifted in the window, so the copied event keeps steady coordinates. The
 * NestedScrollingChild methods all delegate to childHelper, which tracks the nested-scrolling
 * parent.
 */
package com.fenrofen.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * A WebView inside a scrolling parent: vertical drags are offered to the parent first
 * (nested scrolling), so the page and the screen around it scroll as one.
 */
public class NestedWebView extends WebView implements NestedScrollingChild {
    private final NestedScrollingChildHelper childHelper;
    private final int[] scrollOffset = new int[2];
    private final int[] scrollConsumed = new int[2];
    private int lastY;
    private int nestedOffsetY;

    public NestedWebView(Context context) {
        this(context, null);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        childHelper = new NestedScrollingChildHelper(this);
        // childHelper must be assigned first, because this override delegates to it.
        setNestedScrollingEnabled(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Work on a copy so offsetting it leaves the caller's event unchanged; the copy is
        // recycled before returning.
        MotionEvent event = MotionEvent.obtain(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Each new gesture starts with no accumulated window shift.
            nestedOffsetY = 0;
        }
        // Undoing the view's shift makes WebView see coordinates as if the view had not moved.
        event.offsetLocation(0, nestedOffsetY);
        int y = (int) ev.getY();
        boolean result;
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up; e.g. lastY 500 and y 480 give 20.
                int deltaY = lastY - y;
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    // e.g. if the parent takes 15 of the 20, only 5 are left for the page.
                    deltaY -= scrollConsumed[1];
                    event.offsetLocation(0, -scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                // Subtracting the view's own shift keeps the next delta from counting the parent's
                // movement as finger movement.
                lastY = y - scrollOffset[1];
                int oldScrollY = getScrollY();
                result = super.onTouchEvent(event);
                // WebView does not report how far it scrolled, so the change in scrollY is
                // measured.
                int consumedY = getScrollY() - oldScrollY;
                // Whatever the page did not scroll (deltaY - consumedY) is offered to the parent
                // afterwards.
                if (dispatchNestedScroll(0, consumedY, 0, deltaY - consumedY, scrollOffset)) {
                    event.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                    lastY -= scrollOffset[1];
                }
                break;
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                result = super.onTouchEvent(event);
                break;
            // Every other action, including up, cancel and secondary-pointer actions, ends the
            // nested scroll.
            default:
                result = super.onTouchEvent(event);
                stopNestedScroll();
                break;
        }
        event.recycle();
        return result;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
