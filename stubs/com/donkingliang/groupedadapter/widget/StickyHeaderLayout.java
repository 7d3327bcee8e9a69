// Stand-in for GroupedRecyclerViewAdapter's StickyHeaderLayout: a frame around a RecyclerView that
// keeps the header of the group at the top of the list pinned over it while the list scrolls.
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public class StickyHeaderLayout extends FrameLayout {
    private RecyclerView recyclerView;
    private FrameLayout stickyLayout;
    private BaseViewHolder stickyHolder;
    private int stickyGroup = -1;

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof RecyclerView && recyclerView == null) {
            recyclerView = (RecyclerView) child;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    OooO0OO(false);
                }
            });
            stickyLayout = new FrameLayout(getContext());
            super.addView(stickyLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Re-checks the pinned header after the adapter's data changed. */
    public static void OooO00o(StickyHeaderLayout layout) {
        layout.post(() -> layout.OooO0OO(true));
    }

    /** Pins the header of the top group (rebuilding it when imm) and pushes it up under the next. */
    public void OooO0OO(boolean imm) {
        if (recyclerView == null || stickyLayout == null) {
            return;
        }
        RecyclerView.Adapter<?> raw = recyclerView.getAdapter();
        View first = recyclerView.getChildCount() > 0 ? recyclerView.getChildAt(0) : null;
        if (!(raw instanceof GroupedRecyclerViewAdapter) || first == null) {
            stickyLayout.removeAllViews();
            stickyGroup = -1;
            return;
        }
        GroupedRecyclerViewAdapter adapter = (GroupedRecyclerViewAdapter) raw;
        int position = recyclerView.getChildAdapterPosition(first);
        int group = position == RecyclerView.NO_POSITION ? -1 : adapter.getGroupPositionForPosition(position);
        if (group < 0 || !adapter.hasHeader(group)) {
            stickyLayout.removeAllViews();
            stickyGroup = -1;
            return;
        }
        if (imm || group != stickyGroup || stickyHolder == null) {
            stickyHolder = adapter.onCreateViewHolder(stickyLayout, GroupedRecyclerViewAdapter.TYPE_HEADER);
            adapter.onBindHeaderViewHolder(stickyHolder, group);
            stickyLayout.removeAllViews();
            stickyLayout.addView(stickyHolder.itemView);
            stickyGroup = group;
        }
        float offset = 0;
        for (int i = 1; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int childPosition = recyclerView.getChildAdapterPosition(child);
            if (childPosition != RecyclerView.NO_POSITION
                    && adapter.judgeType(childPosition) == GroupedRecyclerViewAdapter.TYPE_HEADER) {
                int height = stickyLayout.getHeight();
                if (child.getTop() < height) {
                    offset = child.getTop() - height;
                }
                break;
            }
        }
        stickyLayout.setTranslationY(offset);
    }
}
