/*
 * A row holder whose title and icon views are filled in by FamilyListAdapter after construction;
 * they stay null until then.
 */
package com.fenrofen.base.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SelectableItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView iconView;

    public SelectableItemViewHolder(View view) {
        super(view);
    }
}
