/*
 * RecyclerView row holder that keeps only the row's root view, with no child view lookups.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

public final class BasicViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final View rootView;

    public BasicViewHolder(View view) {
        super(view);
        this.rootView = view;
    }
}
