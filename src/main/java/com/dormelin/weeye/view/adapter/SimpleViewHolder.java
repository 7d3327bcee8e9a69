/*
 * Minimal row holder that keeps its view in its own field and looks up no child views.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public final View itemView;
}
