/*
 * Row holder exposing an icon and a title view; the constructor leaves both null, so its creator
 * must assign them.
 */
package com.dormelin.weeye.view.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 图标 + 文字 ViewHolder
 */

public final class IconTextViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView titleView;

    public IconTextViewHolder(View view) {
        super(view);
    }
}
