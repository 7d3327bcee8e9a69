package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the views of one photo row; the fields are assigned by the adapter that creates it.
 */
public final class PhotoItemHolder extends RecyclerView.ViewHolder {
    public View rootLayout;
    public SimpleDraweeView thumbnailView;
    public TextView titleText;
    public ImageView iconView;
    public TextView timeText;
    public SimpleDraweeView coverView;

    public PhotoItemHolder(View view) {
        super(view);
    }
}
