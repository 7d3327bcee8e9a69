/*
 * Row holder exposing a title TextView and an ImageView as public fields, left null by the
 * constructor.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public ImageView imageView;

    public ImageViewHolder(View view) {
        super(view);
    }
}
