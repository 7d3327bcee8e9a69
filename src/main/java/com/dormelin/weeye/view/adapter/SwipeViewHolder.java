/*
 * Holds the views of a swipeable row: a title, cover image, icon, content view, SwipeLayout and
 * delete button. The constructor assigns none of them, so the caller must set each field before
 * use.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.SwipeLayout;

public final class SwipeViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public SimpleDraweeView coverImage;
    public ImageView iconView;
    public View contentView;
    public SwipeLayout swipeLayout;
    public View deleteButton;

    public SwipeViewHolder(View itemView) {
        super(itemView);
    }
}
