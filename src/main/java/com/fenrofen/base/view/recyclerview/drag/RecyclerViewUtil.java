/*
 * Static helpers that install a LinearLayoutManager or GridLayoutManager on a RecyclerView,
 * replacing whatever layout manager it had.
 */
package com.fenrofen.base.view.recyclerview.drag;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtil {
    /**
     * 横向 RecyclerView
     * @param recyclerView
     */
    public static void horizontal(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    }

    public static void vertical(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    /**
     * grid RecyclerView
     * @param spanCount
     * @param recyclerView
     */
    public static void grid(Context context, int spanCount, RecyclerView recyclerView) {
        // The grid's orientation is horizontal, so spanCount sets the number of rows and the grid
        // scrolls sideways; items are not laid out in reverse.
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount, RecyclerView.HORIZONTAL, false));
    }
}
