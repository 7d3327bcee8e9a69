/*
 * Holds one card's screenshot and delete image views, which the adapter assigns once when the
 * holder is created.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class CardImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView screenshotView;

    public ImageView deleteView;

    public CardImageViewHolder(View view) {
        super(view);
    }
}
