/*
 * A HorizontalScrollView whose touch handling is left entirely to the superclass. The handler and
 * scroll-state listener setters keep nothing, and getScrollType always returns 0, the value of
 * DEFAULT_SCROLL_TYPE.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import app.gesture.ViewGestureListener;
import app.guide.ControlTag;

public class RuleHorizontalScrollView extends HorizontalScrollView {
    /**
     * The value getScrollType reports.
     */
    public static final int DEFAULT_SCROLL_TYPE = 0;

    public RuleHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new GestureDetector(getContext(), new ViewGestureListener((Object) this, 3));
    }

    public void setHandler(Handler handler) {}
    public void setOnScrollStateChangedListener(ControlTag listener) {}
    public RuleHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new GestureDetector(getContext(), new ViewGestureListener((Object) this, 3));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        ev.getAction();
        return super.onTouchEvent(ev);
    }

    public int getScrollType() {
        return 0;
    }
}
