/*
 * Row holder with one title view, left null by the constructor until its creator assigns it.
 */
package com.dormelin.weeye.view.pop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 文字 ViewHolder
 */

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public TextViewHolder(View view) {
        super(view);
    }
}
