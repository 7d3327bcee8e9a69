package com.dormelin.weeye.view.pop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Routes a row click to the adapter picked by type: 0 goes to ComListPop.PopAdapter, any other
 * value to HomeManagerPop.PopAdapter, so the adapter passed in must match that type or the cast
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
                ComListPop.PopAdapter.onItemClick((ComListPop.PopAdapter) this.adapter, this.position, view);
                break;
            default:
                HomeManagerPop.PopAdapter.onItemClick((HomeManagerPop.PopAdapter) this.adapter, this.position, view);
                break;
        }
        return;
    }
}
