/*
 * Plain view holder whose public view fields start null and must be assigned by whoever creates
 * it, since the constructor only passes the item view to the superclass.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public ImageView arrow;
    public RelativeLayout layout;
    public View divider;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
