// Stand-in for GroupedRecyclerViewAdapter's GroupedGridLayoutManager: a grid in which a group's
// header and footer take a whole row and its children one cell each.
package com.donkingliang.groupedadapter.layoutmanger;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

public class GroupedGridLayoutManager extends GridLayoutManager {

    public GroupedGridLayoutManager(Context context, int spanCount, GroupedRecyclerViewAdapter adapter) {
        super(context, spanCount);
        setSpans(adapter);
    }

    public GroupedGridLayoutManager(int spanCount, GroupedRecyclerViewAdapter adapter) {
        this(null, spanCount, adapter);
    }

    private void setSpans(GroupedRecyclerViewAdapter adapter) {
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.judgeType(position);
                return type == GroupedRecyclerViewAdapter.TYPE_CHILD ? 1 : getSpanCount();
            }
        });
    }
}
