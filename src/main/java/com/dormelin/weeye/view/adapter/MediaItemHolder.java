package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the views of one media row; the fields are assigned by the adapter that creates it.
 */
public final class MediaItemHolder extends RecyclerView.ViewHolder {
    public View rootLayout;
    public SimpleDraweeView thumbnailView;
    public TextView titleText;
    public LinearLayout contentLayout;
    public ImageView iconView;
    public TextView timeText;

    public MediaItemHolder(View view) {
        super(view);
    }
}
