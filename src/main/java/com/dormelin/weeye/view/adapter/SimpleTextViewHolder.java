/*
 * Minimal RecyclerView holder with a container view and a title label that the adapter assigns
 * after construction.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleTextViewHolder extends RecyclerView.ViewHolder {
    public View container;
    public TextView titleText;

    public SimpleTextViewHolder(View v) {
        super(v);
    }
}
