/*
 * Row holder with public title, icon and check box slots; the constructor leaves them null, so
 * whoever creates it must assign them.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckableViewHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public ImageView icon;
    public CheckBox checkBox;

    public CheckableViewHolder(View view) {
        super(view);
    }
}
