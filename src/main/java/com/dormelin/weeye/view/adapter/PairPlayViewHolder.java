/*
 * Holds the container that PairPlayViewAdapter fills with one play control view on each bind.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class PairPlayViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;

    public PairPlayViewHolder(View itemView) {
        super(itemView);
    }
}
