/*
 * Lays out a content child and an action child side by side and reveals the action child by
 * sliding the content horizontally through a GestureDragHelper. The action child sits just off the
 * content's left edge in right-to-left locales and off its right edge otherwise. While swiping is
 * enabled, the helper decides interception and processes touches. onTouchEvent also tracks the
 * drag delta so that a mostly horizontal drag keeps ancestors from taking the gesture. open and
 * close start an animated slide, and computeScroll keeps requesting frames while the helper is
 * still settling.
 */
package com.fenrofen.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.fenrofen.base.view.widget.DragCallback;

import java.util.Locale;

import gesture.GestureDragHelper;

import app.guide.SwipeActionListener;
import app.guide.SwipeTouchInterceptor;
import app.guide.ViewTag;
import app.guide.Base;

// 侧滑布局
public class SwipeLayout extends FrameLayout {
    public final GestureDragHelper dragHelper;

    /**
     * Read once from the default locale at construction, so an existing layout does not follow a
     * later locale change.
     */
    public final boolean isRtl;
    public boolean opened;
    public View contentView;
    public View actionView;
    public float downX, downY;
    public float deltaX, deltaY;

    // 侧滑开关
    public boolean swipeEnabled = true;

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = new GestureDragHelper(getContext(), this, new DragCallback(this, 6));
        // 动态判断当前系统语言是否是RTL语言
        Locale locale = Locale.getDefault();
        // 1 is View.LAYOUT_DIRECTION_RTL.
        isRtl = TextUtils.getLayoutDirectionFromLocale(locale) == 1;
    }

    public final void close() {
        dragHelper.smoothSlideTo(contentView, 0, 0);
        postInvalidateOnAnimation();
        opened = false;
    }

    public final void open() {
        // The content slides by the action view's measured width away from the action side. For
        // example, a 200 px action view in left-to-right layout moves the content to x = -200,
        // which uncovers the action view.
        if (isRtl) {
            dragHelper.smoothSlideTo(contentView, actionView.getMeasuredWidth(), 0);
        } else {
            dragHelper.smoothSlideTo(contentView, -actionView.getMeasuredWidth(), 0);
        }
        postInvalidateOnAnimation();
        opened = true;
    }

    @Override
    public final void computeScroll() {
        super.computeScroll();
        // While the slide is still running, each frame posts another invalidation, which leads to
        // computeScroll being called again.
        if (dragHelper.continueSettling()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The layout needs at least two children: the first becomes the content and the second the
        // action view.
        contentView = getChildAt(0);
        actionView = getChildAt(1);
        contentView.setOnClickListener(new SwipeActionListener(this, 0));
        actionView.setOnClickListener(new SwipeActionListener(this, 1));
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) return super.onInterceptTouchEvent(ev);
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        contentView.layout(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        if (isRtl) {
            // Spans from -width to 0, entirely left of the content, so it starts hidden.
            int right2 = 0 - actionView.getMeasuredWidth();
            actionView.layout(right2, 0, 0, actionView.getMeasuredHeight());
        } else {
            // Starts where the content ends. For example, 1080 px of content and a 200 px action
            // view give 1080..1280, which is off screen until the content slides.
            int left2 = contentView.getMeasuredWidth();
            int right3 = contentView.getMeasuredWidth();
            actionView.layout(left2, 0, actionView.getMeasuredWidth() + right3, actionView.getMeasuredHeight());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) return super.onTouchEvent(ev);
        int action = ev.getAction();
        // Action codes 0, 1, 2 and 3 are ACTION_DOWN, ACTION_UP, ACTION_MOVE and ACTION_CANCEL.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    deltaX = ev.getX() - downX;
                    deltaY = ev.getY() - downY;
                    // A mostly horizontal drag, such as deltaX 30 with deltaY 10, stops ancestors
                    // from intercepting mid-swipe. Up and cancel lift that lock.
                    if (Math.abs(deltaX) > Math.abs(deltaY)) {
                        requestDisallowInterceptTouchEvent(true);
                    }
                } else if (action == 3) {
                    requestDisallowInterceptTouchEvent(false);
                }
            } else {
                requestDisallowInterceptTouchEvent(false);
            }
        } else {
            downX = ev.getX();
            downY = ev.getY();
        }
        dragHelper.processTouchEvent(ev);
        return true;
    }

    /**
     * Closes the layout and zeroes the stored deltas so that the next gesture starts clean.
     */
    public static void finishSwipe(SwipeLayout layout) {
        layout.close();
        System.currentTimeMillis();
        if (Math.abs(layout.deltaY) < 10) {
            Math.abs(layout.deltaX);
        }
        layout.deltaX = 0;
        layout.deltaY = 0;
    }

    public ViewTag clickListener;

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    public void setClickListener(ViewTag listener) {
        clickListener = listener;
    }

    public void setOnSwipeListener(Base listener) {
    }

    public void setTouchListener(SwipeTouchInterceptor listener) {
    }

}
