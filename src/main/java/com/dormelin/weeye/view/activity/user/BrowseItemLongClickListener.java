/*
 * Starts selection mode on the browse grid when an item is long-pressed, marking that item with
 * status 1 and asking the activity to refresh its select-all state.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.AdapterView;

public final class BrowseItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final BrowseActivity activity;

    public BrowseItemLongClickListener(BrowseActivity instance) {
        this.activity = instance;
    }

    @Override // android.widget.AdapterView.OnItemLongClickListener
    public final boolean onItemLongClick(AdapterView<?> adpterView, View view2, int pos, long j) {
        // The function bar is shown on every long press, even when selection mode is already on.
        this.activity.layoutFunctions.setVisibility(View.VISIBLE);
        // Only the first long press marks an item; later long presses while selecting leave every
        // status as it is.
        if (!this.activity.adapter.selectMode) {
            this.activity.adapter.getItem(pos).setStatus(1);
            this.activity.adapter.selectMode = true;
            this.activity.updateSelectAllState(false);
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
