/*
 * Holds a region row's name text and clickable layout; RegionAdapter sets both right after
 * creating the holder, since the constructor leaves them null.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CityHolder extends RecyclerView.ViewHolder {
    public TextView cityText;
    public LinearLayout cityLayout;

    public CityHolder(View itemView) {
        super(itemView);
    }
}
