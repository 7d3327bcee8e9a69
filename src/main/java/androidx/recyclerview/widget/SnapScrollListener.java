package androidx.recyclerview.widget;

import app.recycler.snap.BaseGridSnapHelper;

/**
 * Scroll listener of a snapping helper (kind 2: the grid pager's): when a scroll that moved the
 * list comes to rest, the helper settles the nearest page.
 */
public final class SnapScrollListener extends RecyclerView.OnScrollListener {
    public final BaseGridSnapHelper helper;
    public final int kind;
    public boolean scrolled;

    public SnapScrollListener(BaseGridSnapHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
            scrolled = false;
            helper.snapToTargetView();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dx != 0 || dy != 0) {
            scrolled = true;
        }
    }
}
