package com.fenrofen.base.view.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider line under each row of a vertical list: dividerSize pixels high, starting
 * dividerInset pixels from the left, filled with paint when set, else with the divider drawable.
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {
    /** The theme attribute of the list divider drawable. */
    public static final int[] ATTRS = {android.R.attr.listDivider};

    public Drawable divider;
    public int dividerSize;
    public int dividerInset;
    public Paint paint;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, dividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + dividerInset;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerSize;
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            } else if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
