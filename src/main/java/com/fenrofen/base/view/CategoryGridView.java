/*
 * GridView that ignores move events and measures tall enough to show all its rows, so it never
 * scrolls itself.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

public class CategoryGridView extends GridView {
    public CategoryGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Action 2 is ACTION_MOVE; consuming it without dispatching keeps the grid from scrolling.
        if (motionEvent.getAction() == 2) {
            return true;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // AT_MOST with Integer.MAX_VALUE >> 2 lets the grid take the full height of all rows; this
        // second measure replaces the first.
        super.onMeasure(i, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, Integer.MIN_VALUE));
    }
}
