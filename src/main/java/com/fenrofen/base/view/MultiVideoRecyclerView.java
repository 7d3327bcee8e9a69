/*
 * RecyclerView that, while canScrollRight is false, swallows move events in which the finger
 * travels left, so the list does not scroll with them. Down events record the x coordinate that
 * later moves are measured against.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MultiVideoRecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public float lastTouchX; // 记录上一次触摸事件的 x 坐标

    public boolean canScrollRight = true;

    public MultiVideoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScrollRight(boolean canScrollRight){
        this.canScrollRight = canScrollRight;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (canScrollRight) {
            return super.dispatchTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Delta is measured from the last accepted position. A down at 200 then a move to
                // 190 gives -10, which is consumed with lastTouchX kept at 200. A move to 210 then
                // gives +10, passes through and sets lastTouchX to 210.
                float deltaX = event.getX() -  lastTouchX;
                // 禁止向右滑动
                if (deltaX < 0) {
                    // Returning true marks the event handled without it reaching the
                    // RecyclerView's own handling.
                    return true;
                }
                lastTouchX = event.getX();
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    public MultiVideoRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
