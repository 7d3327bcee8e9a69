/*
 * Holds a row's container and four text views as public fields. The constructor only passes the
 * item view up, so every field stays null until other code assigns it.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BasicViewHolder2 extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView nameText;
    public TextView valueText;
    public TextView statusText;
    public TextView timeText;

    public BasicViewHolder2(View itemView) {
        super(itemView);
    }
}
