/*
 * Holds an advertisement row's view and its delete icon, which is looked up once when the holder
 * is built.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;

public final class AdViewHolder extends RecyclerView.ViewHolder {

    public final View itemView;
    public final ImageView deleteButton;

    public AdViewHolder(View view) {
        super(view);
        this.itemView = view;
        View findViewById = view.findViewById(R.id.iv_ad_delete);
        // The cast assumes iv_ad_delete is an ImageView in the row layout; any other view type
        // throws ClassCastException here.
        this.deleteButton = (ImageView) findViewById;
    }
}
