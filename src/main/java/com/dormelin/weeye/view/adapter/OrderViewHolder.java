/*
 * Row holder with one public TextView for an order label, left null by the constructor.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class OrderViewHolder extends RecyclerView.ViewHolder {

    public TextView orderLabel;

    public OrderViewHolder(View view) {
        super(view);
    }
}
