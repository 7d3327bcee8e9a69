/*
 * Holds the views of one sleep-time row; SleepTimeAdapter2.onCreateViewHolder fills all five
 * fields right after construction, and onBindViewHolder reads them for each position.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.view.SwitchButton;

public final class SleepTimeHolder extends RecyclerView.ViewHolder {
    public TextView weekText;
    public TextView timeText;
    public SwitchButton timeSwitch;
    public View timeLayout;
    public ImageView selectImage;

    public SleepTimeHolder(View view) {
        super(view);
    }
}
