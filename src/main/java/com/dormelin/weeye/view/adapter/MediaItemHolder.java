/*
 * Holds the views of one media row for a RecyclerView; the constructor only hands the row view to
 * the base class, so every field stays null until the creating code assigns it.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class MediaItemHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public SimpleDraweeView cover;
    public TextView titleText;
    public LinearLayout footerLayout;
    public ImageView actionImage;
    public TextView durationText;

    public MediaItemHolder(View view) {
        super(view);
    }
}
