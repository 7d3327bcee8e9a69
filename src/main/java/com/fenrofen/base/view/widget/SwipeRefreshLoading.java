package com.fenrofen.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshLoading extends SwipeRefreshLayout {

    public boolean layoutDone = false;
    public boolean pendingRefreshing = false;

    public SwipeRefreshLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // intercept every event so that children never receive touches
    @Override public final boolean onInterceptTouchEvent(MotionEvent event) {
        super.onInterceptTouchEvent(event);
        // The return value of super is ignored, so every gesture is routed to this layout's
        // onTouchEvent instead of to a child.
        return true;
    }

    // never consume touch events
    @Override public final boolean onTouchEvent(MotionEvent event){
        super.onTouchEvent(event);
        // The base class still tracks the pull, but returning false means no later events of the
        // gesture arrive here once down returns false.
        return false;
    }

    // override this method to ensure the setRefreshing method gets buffered
    @Override public void setRefreshing(boolean refreshing) {
        // Before the first measure pass, refresh requests are only remembered, and the last one
        // wins.
        if (layoutDone) {
            super.setRefreshing(refreshing);
        } else {
            pendingRefreshing = refreshing;
        }
    }

    // override this to handle any refresh state updates which were previously buffered
    @Override public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        // handle any previously buffered stuff. This is to ensure setRefreshing works
        if (!layoutDone) {
            layoutDone = true;
            setRefreshing(pendingRefreshing);
        }
    }
}
