/*
 * Holds the letter header text of a region list section; RegionAdapter sets it after construction.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WordHolder extends RecyclerView.ViewHolder {
    public TextView wordText;

    public WordHolder(View itemView) {
        super(itemView);
    }
}
