package com.dormelin.weeye.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps parents from stealing gestures: every down blocks interception, and horizontal drags stay
 * blocked.
 */
public class DisallowHorizontalInterceptRecyclerView extends RecyclerView {
    public float downX;
    public float downY;

    public DisallowHorizontalInterceptRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DisallowHorizontalInterceptRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Blocked on every down so the parent cannot take the gesture before the direction
                // is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float offsetX = Math.abs(event.getX() - downX);
                float offsetY = Math.abs(event.getY() - downY);

                // Horizontal means more X than Y movement and over 10 pixels; e.g. dx 15, dy 4
                // passes, dx 8 does not.
                if (offsetX > offsetY && offsetX > 10) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Returning false leaves the horizontal drag to child views instead of this
                    // list.
                    return false;
                } else if (offsetY > offsetX && offsetY > 10) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
