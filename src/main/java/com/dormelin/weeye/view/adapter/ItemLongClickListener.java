/*
 * Forwards a long press on a home card to the owning adapter's longClickListener, using the
 * position fixed when the listener was created. It returns true, so the press counts as handled.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final HomeCardAdapter owner;
    public final int position;

    public ItemLongClickListener(HomeCardAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        owner.longClickListener.onIndexClick(position);
        return true;
    }
}
