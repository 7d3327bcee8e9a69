/*
 * Sets item spacing for a grouped RecyclerView adapter. Every item gets a 4 px left and bottom gap
 * by default, headers get a 15 dp left inset, and the first child of each run of three after a
 * header gets no left gap.
 */
package com.fenrofen.base.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

import app.util.DisplayUtils;

public final class GridHeaderItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Layout position of the last header measured. Children compute their offset from this value.
     */
    public int headerPosition;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildLayoutPosition(view);
        outRect.left = 4;
        outRect.bottom = 4;
        // The adapter must be a GroupedRecyclerViewAdapter or the cast throws.
        int type = ((GroupedRecyclerViewAdapter) parent.getAdapter()).judgeType(itemPosition);
        if (type == R.integer.type_header) {
            outRect.left = DisplayUtils.dpToPxInt(15, FenrofenApplication.instance);
            // For example, a header at position 10 gives children 11, 14 and 17 a zero left gap.
            headerPosition = itemPosition;
        } else if (type == R.integer.type_child && (itemPosition - headerPosition) % 3 == 1) {
            // 标题后每三项中的第一项不留左间距
            outRect.left = 0;
        }
    }
}
