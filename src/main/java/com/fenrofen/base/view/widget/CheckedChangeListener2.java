package com.fenrofen.base.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item spacing for a list: the first item gets spacing on the trailing side only, the last on the
 * leading side only, and middle items on both sides. Example: with spacing 8 the gap between two
 * middle items is 16.
 */
public final class CheckedChangeListener2 extends RecyclerView.ItemDecoration {

    public final int spacing;

    public int orientationMode; // 0 = horizontal, otherwise vertical

    public CheckedChangeListener2(int spacing, int orientationMode) {
        this.spacing = spacing;
        this.orientationMode = orientationMode;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // With no adapter itemCount is 0, so no position matches the last-item branch.
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Offsets on the cross axis are always zero.
        if (this.orientationMode == 0) {
            if (position == 0) {   // 第一項
                rect.left = 0;
                rect.right = spacing;
            } else if (position == itemCount - 1) { // 最後一項
                rect.right = 0;
                rect.left = spacing;
            } else {
                rect.left = spacing;
                rect.right =  spacing;
            }
            rect.top = 0;
            rect.bottom = 0;
        } else {
            if (position == 0) {    //第一項
                rect.top = 0;
                rect.bottom = spacing;
            } else if (position == itemCount - 1) {//最後一項
                rect.bottom = 0;
                rect.top = spacing;
            } else {
                rect.top = spacing;
                rect.bottom =  spacing;
            }
            rect.left = 0;
            rect.right = 0;
        }

    }
}
