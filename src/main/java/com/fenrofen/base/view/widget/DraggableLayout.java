/*
 * A FrameLayout whose first child is dragged by a GestureDragHelper; either constructor builds the
 * helper with a DragCallback and sets its trackingEdges to 3. Touches reach the helper only while
 * draggable is true; otherwise both touch methods return false so events pass on unhandled.
 * targetView is picked in onFinishInflate, and targetHeight is recomputed at each layout as a 16:9
 * height for the current width.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import drag.GestureDragHelper;

public class DraggableLayout extends FrameLayout {

    public static final int DEFAULT_GRAVITY;

    static {
        DEFAULT_GRAVITY = 0;
    }

    /**
     * DragHelper
     */
    public final GestureDragHelper dragHelper;
    /**
     * 是否允许拖动
     */
    public boolean draggable = true;
    /**
     * 拖动结束监听对象
     */
    public ActionHandler dragEndListener;
    /**
     * 需要拖动的View（第一个子View）
     */
    public View targetView;

    public int targetHeight;


    public DraggableLayout(Context context, AttributeSet attr) {
        super(context, attr);
        dragHelper = GestureDragHelper.create(this, 1.0f, new DragCallback(this, 1));
        dragHelper.trackingEdges = 3;
    }

    public DraggableLayout(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        dragHelper = GestureDragHelper.create(this, 1.0f, new DragCallback(this, 1));
        dragHelper.trackingEdges = 3;
    }


    public int[] getCurrentPosition(){
        // Centre of the dragged child in this layout's coordinates, or (0, 0) when no child was
        // found at inflate time. For example, a child at left 40 with width 100 gives x = 90.
        if (targetView == null) return new int[]{0,0};
        return new int[]{targetView.getLeft() + targetView.getWidth() / 2,
                targetView.getTop() + targetView.getHeight() / 2};
    }

    public void setOnDragEndListener(ActionHandler dragEndListener) {
        this.dragEndListener = dragEndListener;
    }

    public void setOnDragPositionChangedListener(EmptyMarker onDragPositionChangedListener) {

    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Only the first child is dragged; a layout inflated without children leaves targetView
        // null.
        if (getChildCount() > 0) {
            targetView = getChildAt(0);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Integer arithmetic truncates, so for example width 1080 gives 9720 / 16 = 607.
        targetHeight = getWidth() * 9 / 16;
    }

    @Override
    public final void computeScroll() {
        if (dragHelper.continueSettling()) {
            // Redraws until the helper reports that settling has finished.
            invalidate();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!draggable) return false;

        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false while dragging is off lets the touch go to views below instead.
        if (!draggable) return false;
        dragHelper.processTouchEvent(event);
        return true;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }


}
