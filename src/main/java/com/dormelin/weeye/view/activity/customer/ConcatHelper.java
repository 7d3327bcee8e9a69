/*
 * Global layout listener for the message list. It keeps the layout manager's stackFromEnd equal to
 * whether the scroll range exceeds the visible extent, and writes the flag only when it has to
 * change.
 */
package com.dormelin.weeye.view.activity.customer;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ConcatHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CustomerServiceActivity activity;
    public final LinearLayoutManager layoutManager;

    public ConcatHelper(CustomerServiceActivity customerServiceActivity, LinearLayoutManager linearLayoutManager) {
        this.activity = customerServiceActivity;
        this.layoutManager = linearLayoutManager;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        LinearLayoutManager linearLayoutManager;
        // Stack messages from the bottom only once they overflow the visible area
        boolean z = this.activity.recyclerView.computeVerticalScrollRange() > this.activity.recyclerView.computeVerticalScrollExtent();
        if (z && !this.layoutManager.getStackFromEnd()) {
            linearLayoutManager = this.layoutManager;
        } else {
            // Returns when nothing changes: content overflows and the flag is already on, or
            // content fits and the flag is already off. Reaching the line after this means content
            // fits but the flag is on, so it is cleared. Example: range 900 px against an extent
            // of 1200 px with the flag on gives false.
            if (z || !this.layoutManager.getStackFromEnd()) {
                return;
            }
            linearLayoutManager = this.layoutManager;
            z = false;
        }
        linearLayoutManager.setStackFromEnd(z);
    }
}
