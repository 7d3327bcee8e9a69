/*
 * Holds the views of one alarm row for PairTimelineAdapter, which fills each field right after
 * inflating the row; alarmLayout is the background it recolours on bind.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class AlarmPairHolder extends RecyclerView.ViewHolder {
    public TextView eventText;

    public TextView timeText;

    public View bgTop;

    public ImageView playIcon;

    public ConstraintLayout alarmLayout;

    public AlarmPairHolder(View itemView) {
        super(itemView);
    }
}
