/*
 * RecyclerView row holder with name, status and time labels and a nested reply list, all of which
 * stay null until the creating code assigns them.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ApiRequest extends RecyclerView.ViewHolder {
    public ApiRequest(View itemView) {
        super(itemView);
    }

    public TextView nameText;
    public TextView statusText;
    public TextView timeText;
    public RecyclerView replyList;
}
