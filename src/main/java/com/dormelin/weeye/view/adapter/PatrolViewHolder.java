/*
 * Holds a patrol row's views. PatrolAdapter.onCreateViewHolder fills the fields after
 * construction, so they stay null until then.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.view.SwitchButton;

public final class PatrolViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout contentLayout;
    public RelativeLayout checkLayout;
    public TextView timeText;
    public SwitchButton enableSwitch;
    public CheckBox checkBox;
    public PatrolViewHolder(View itemView) {
        super(itemView);
    }
}
