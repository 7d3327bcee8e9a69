/*
 * Supplies a plain RecyclerView to the pull-to-refresh base class and tells it when a pull may
 * begin: at the start edge once the list cannot scroll further up, and at the end edge once it
 * cannot scroll further down.
 */
package com.fenrofen.base.view.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView that is pulled past its top (or bottom) to refresh. */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        RecyclerView recyclerView = new RecyclerView(context);
        // Turns off the list's own edge over-scroll effect at both ends, where the pull gesture
        // takes over.
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        return recyclerView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        // canScrollVertically(-1) is false only when the list already shows its first content at
        // the top.
        return !getRefreshableView().canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // canScrollVertically(1) is false only when the list already shows its last content at the
        // bottom.
        return !getRefreshableView().canScrollVertically(1);
    }
}
