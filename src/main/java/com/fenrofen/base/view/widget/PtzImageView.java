/*
 * An image view that consumes every touch event itself.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PtzImageView extends AppCompatImageView {
    public PtzImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtzImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDownListener(android.view.View.OnClickListener listener) {

    }

    public void setUpListener(android.view.View.OnClickListener listener) {

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Returns true for all actions without calling super, so the parent never gets this
        // gesture and the base view's click and long-press handling never runs.
        return true;
    }
}
