/*
 * RecyclerView holder for a camera row with a container, thumbnail, icon, title and subtitle, all
 * assigned by the adapter after construction.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CameraItemViewHolder extends RecyclerView.ViewHolder {
    public View container;
    public ImageView thumbImage;
    public ImageView iconImage;
    public TextView titleText;
    public TextView subtitleText;

    public CameraItemViewHolder(View view) {
        super(view);
    }
}
