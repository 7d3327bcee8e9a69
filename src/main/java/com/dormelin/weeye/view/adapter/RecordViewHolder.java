/*
 * Holds the views of one time record row: label text, play icon and container. TimeRecordAdapter
 * fills these fields after inflating the row; this constructor does not.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RecordViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder{

    public TextView timeText;
    public ImageView playIcon;
    public RelativeLayout container;

    public RecordViewHolder(View itemView) {
        super(itemView);
    }
}
