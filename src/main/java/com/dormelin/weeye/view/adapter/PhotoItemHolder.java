/*
 * Holds the views of one photo row for a RecyclerView; the constructor stores only the row view in
 * the base class, and each field stays null until the creating code assigns it.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class PhotoItemHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public SimpleDraweeView thumbnail;
    public TextView titleText;
    public ImageView checkImage;
    public TextView sizeText;
    public SimpleDraweeView preview;

    public PhotoItemHolder(View view) {
        super(view);
    }
}
