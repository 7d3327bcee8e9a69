package com.dormelin.weeye.view.pop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Routes a row click to the adapter picked by type: 0 goes to ComListPopupAdapter, any other
 * value to HomeManagerPopupAdapter, so the adapter passed in must match that type or the cast
 * throws.
 */
public final class PopAdapterClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public PopAdapterClickListener(RecyclerView.Adapter adapter, int position, int type) {
        super();
        this.type = type;
        this.adapter = adapter;
        this.position = position;
        return;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ComListPopupAdapter.onItemClick((ComListPopupAdapter) this.adapter, this.position, view);
                break;
            default:
                HomeManagerPopupAdapter.onItemClick((HomeManagerPopupAdapter) this.adapter, this.position, view);
                break;
        }
        return;
    }
}
