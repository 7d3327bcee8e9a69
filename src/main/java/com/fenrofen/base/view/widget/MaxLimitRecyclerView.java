/*
 * RecyclerView that caps its measured width and height at limits read from layout attributes, and
 * leaves a dimension unlimited while its limit is negative. The constructor reads both limits and
 * keeps -1 when an attribute is absent or reading throws. onMeasure measures normally first, then
 * shrinks only the dimension that exceeds its cap.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import app.attr.AttrIds;

public class MaxLimitRecyclerView extends RecyclerView {

    public MaxLimitRecyclerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 宽高最大值，负数表示不限制
     */
    public int maxWidth = -1;
    public int maxHeight = -1;

    public MaxLimitRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = null;
        if (getContext() != null && attrs != null) {
            try {
                ta = getContext().obtainStyledAttributes(attrs, AttrIds.styleableSet09);
                if (ta.hasValue(0))
                    maxHeight = ta.getDimensionPixelOffset(0, -1);
                if (ta.hasValue(1))
                    maxWidth = ta.getDimensionPixelOffset(1, -1);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (ta != null) {
                    ta.recycle();
                }
            }
        }
    }


    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // With both limits negative, the superclass measurement stands unchanged.
        if (maxHeight < 0 && maxWidth < 0) return;
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        // A limit of 0 is valid and collapses that dimension. For example, maxHeight 300 with a
        // measured height of 500 reports 300, while a measured 200 stays 200.
        if (maxHeight >= 0 && getMeasuredHeight() > maxHeight) {
            height = maxHeight;
        }
        if (maxWidth >= 0 && getMeasuredWidth() > maxWidth) {
            width = maxWidth;
        }
        setMeasuredDimension(width, height);
    }
}
