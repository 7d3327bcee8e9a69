/*
 * RecyclerView holder for a grid camera cell whose root constraint layout, container, thumbnail,
 * icon, title and subtitle stay null until the adapter assigns them.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CameraGridViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout rootLayout;
    public View container;
    public ImageView thumbImage;
    public ImageView iconImage;
    public TextView titleText;
    public TextView subtitleText;

    public CameraGridViewHolder(View view) {
        super(view);
    }
}
