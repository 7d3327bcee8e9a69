/*
 * Plain view holder exposing a title text view and a content view as public fields. The
 * constructor leaves both null for callers to assign.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;

    public View contentView;

    public TextItemViewHolder(View itemView) {
        super(itemView);
    }

}
