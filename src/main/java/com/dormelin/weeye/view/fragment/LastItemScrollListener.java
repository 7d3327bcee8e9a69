/*
 * Scroll listener whose behaviour is chosen once, by the mode passed to the constructor. Only mode
 * 0 does anything: when the list comes to rest, it reads the last completely visible position and
 * the adapter's item count from the layout manager.
 */
package com.dormelin.weeye.view.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LastItemScrollListener extends RecyclerView.OnScrollListener {

    public final int mode;

    public LastItemScrollListener(int mode) {
        this.mode = mode;
    }

    private final void onListScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    private final void onOtherScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Any mode other than 0 falls through the switch, so scroll state changes are ignored.
        switch (mode) {
            case 0: {
                // Mode 0 needs the RecyclerView to use a LinearLayoutManager or a subclass of it,
                // or this cast throws.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Positions are read only once scrolling has stopped, not while dragging or
                // settling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = layoutManager.findLastCompletelyVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                }
                break;
            }
        }
    }
}
