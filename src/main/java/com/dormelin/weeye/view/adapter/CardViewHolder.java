/*
 * Minimal RecyclerView holder that only wraps the given item view and adds no fields or binding.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public CardViewHolder(View itemView) {
        super(itemView);
    }
}
