/*
 * Lays out two children side by side: the content fills the view and a second panel sits just past
 * its right edge. The panel is revealed by scrolling horizontally. In dispatchTouchEvent, a mostly
 * horizontal move past the touch slop starts a drag, which scrolls between 0 and the panel width
 * and takes the events away from the parent and the children. Releasing or cancelling animates to
 * fully open or fully closed, depending on whether more than half the panel shows. smoothScrollTo
 * starts a Scroller that computeScroll advances on each redraw, and exactly two children are
 * required after inflation.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class SlideLayout extends ViewGroup {
    public View contentView;
    public View slideView;

    /**
     * Scroll distance past which a release opens the panel; 0 means it has not been computed yet.
     */
    public int SlideCriticalValue;
    public int lastX = 0;
    public int lastY = 0;
    public final Scroller scroller;
    /**
     * Set during a horizontal drag; it makes onInterceptTouchEvent take the gesture from the
     * children and makes getSlideState report 1.
     */
    public boolean isDragging = false;

    public SlideLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SlideCriticalValue = 0;
        scroller = new Scroller(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if(getChildCount() != 2){
            throw new IllegalArgumentException("SlideLayout only need contains two child (content and slide).");
        }
        this.contentView = getChildAt(0);
        this.slideView = getChildAt(1);
    }

    /**
     * 滑动临界值
     */
    private int getSlideCriticalValue() {
        // Computed on first use as half the panel width, because the panel is not measured at
        // construction; a 200 px panel opens when released past 100 px.
        if (SlideCriticalValue == 0){
            SlideCriticalValue = this.slideView.getMeasuredWidth() / 2;
        }
        return SlideCriticalValue;
    }

    /**
     * 平滑滚动
     */
    public void smoothScrollTo(int destX) {
        int destY = 0;
        int scrollX = getScrollX();
        int delta = destX - scrollX;
        int delta2 = destY - getScrollY();
        // The animation lasts three milliseconds per pixel of travel, so closing from 150 px takes
        // 450 ms. destY is 0, so any vertical scroll is undone as well.
        this.scroller.startScroll(scrollX, getScrollY(), delta, delta2, (int) (Math.abs(Math.sqrt((delta * delta) + (delta2 * delta2))) * 3.0d));
        postInvalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // The layout takes the content's size, so the panel is measured but stays outside the
        // visible bounds until it is scrolled in.
        setMeasuredDimension(contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        this.contentView.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        this.slideView.layout(getMeasuredWidth(), 0, this.slideView.getMeasuredWidth() + getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void computeScroll() {
        // The framework calls this while drawing; each step moves to the Scroller's current
        // position and asks for another frame until the animation ends.
        if (this.scroller.computeScrollOffset()) {
            scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return this.isDragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int scrollX = getScrollX();
        int scrollY = getScrollY();
        switch (event.getAction()) {
            // Action codes 0 to 3 are DOWN, UP, MOVE and CANCEL. DOWN records the start point,
            // clears dragging and passes the event to the children before returning.
            case 0:
                this.lastX = (int) event.getX();
                this.lastY = (int) event.getY();
                this.isDragging = false;
                super.dispatchTouchEvent(event);
                return true;
            case 1:
                this.isDragging = false;
                // Releasing lets the parent intercept again, then snaps the panel open if more
                // than the critical value is showing and closed otherwise.
                getParent().requestDisallowInterceptTouchEvent(false);
                smoothScrollTo(scrollX > getSlideCriticalValue() ? this.slideView.getMeasuredWidth() : 0);
                break;
            case 2:
                int deltaX = x - this.lastX;
                int deltaY = y - this.lastY;
                // Deltas are per event, because lastX and lastY are updated after every event. A
                // drag starts when one move's horizontal travel beats its vertical travel by at
                // least the touch slop, and from then on every move scrolls until release.
                if(Math.abs(deltaX) - Math.abs(deltaY) >= ViewConfiguration.getTouchSlop() || this.isDragging){
                    getParent().requestDisallowInterceptTouchEvent(true);
                    this.isDragging = true;
                    // Moving the finger left scrolls right and shows the panel. The result is
                    // clamped to between 0 and the panel width: 180 px scrolled plus a 40 px
                    // leftward move gives 220, capped at 200 for a 200 px panel.
                    int toScrollX = scrollX - deltaX;
                    if (toScrollX >= 0) {
                        if (toScrollX > this.slideView.getMeasuredWidth()) {
                            toScrollX = this.slideView.getMeasuredWidth();
                        }
                    }else{
                        toScrollX = 0;
                    }
                    scrollTo(toScrollX, 0);
                    break;
                }
                break;
            case 3:
                this.isDragging = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                smoothScrollTo(scrollX > getSlideCriticalValue() ? this.slideView.getMeasuredWidth() : 0);
                break;
        }
        // Every action except DOWN updates the previous point here and still reaches the children
        // through super.
        this.lastX = x;
        this.lastY = y;
        return super.dispatchTouchEvent(event);
    }

    /**
     * 获取滑动状态
     *
     * @return 0：关闭，1：正在滑动，2：打开
     */
    public int getSlideState() {
        // Dragging takes precedence over position; otherwise any non-zero scroll, even during the
        // snap animation, counts as open.
        if (isDragging) {
            return 1;
        }
        if (getScrollX() == 0) {
            return 0;
        }
        return 2;
    }
}
