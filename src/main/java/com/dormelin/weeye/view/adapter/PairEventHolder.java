/*
 * Holds the views of one time-record row for PairTimelineAdapter, which assigns each field after
 * inflating the horizontal layout.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PairEventHolder extends RecyclerView.ViewHolder {
    public TextView eventText;

    public TextView timeText;

    public View bgTop;

    public ImageView playIcon;

    public PairEventHolder(View itemView) {
        super(itemView);
    }
}
