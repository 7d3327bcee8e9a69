/*
 * Caches the views of one customer-message row. CustomerMessageAdapter.onCreateViewHolder fills
 * the fields right after construction so binding avoids repeated findViewById lookups, and they
 * stay null until then.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class CustomerMessageHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView deviceIcon;
    public View layoutItem;
    public TextView deviceName;
    public ImageView redDot;
    public TextView messageDesc;
    public TextView timeText;

    public CustomerMessageHolder(View view) {
        super(view);
    }
}
