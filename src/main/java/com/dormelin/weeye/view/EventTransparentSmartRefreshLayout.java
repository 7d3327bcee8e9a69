package com.dormelin.weeye.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Refresh layout that lets horizontal drags pass through to children.
 */
public class EventTransparentSmartRefreshLayout extends SmartRefreshLayout {
    public float downX;
    public float downY;

    public EventTransparentSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float offsetX = Math.abs(event.getX() - downX);
                float offsetY = Math.abs(event.getY() - downY);

                // Same horizontal test as the list: X movement above Y and above 10 pixels.
                if (offsetX > offsetY && offsetX > 10) {
                    // Not intercepting lets the child handle the horizontal swipe while vertical
                    // pulls still refresh.
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
