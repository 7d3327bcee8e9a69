/*
 * Holds one device row's views for a RecyclerView; the constructor only passes the item view up,
 * so every field stays null until the adapter assigns it.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DeviceItemHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public TextView detail;
    public TextView hint;
    public TextView status;
    public TextView value;
    public View rootView;

    public DeviceItemHolder(View view) {
        super(view);
    }
}
