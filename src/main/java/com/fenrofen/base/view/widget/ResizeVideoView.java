/*
 * A blank view that takes its measured size straight from the values its parent passes to
 * onMeasure.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ResizeVideoView extends View {
    public ResizeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size super.onMeasure just set with the raw measure-spec arguments.
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
