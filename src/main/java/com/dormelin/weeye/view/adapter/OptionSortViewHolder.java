/*
 * Holds the root view, label and two image views of one option row; OptionSortAdapter assigns
 * these fields right after constructing it.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class OptionSortViewHolder extends RecyclerView.ViewHolder {

    public View rootView;

    public TextView label;

    public AppCompatImageView icon;

    public AppCompatImageView tagIcon;

    public OptionSortViewHolder(View view) {
        super(view);
    }
}
