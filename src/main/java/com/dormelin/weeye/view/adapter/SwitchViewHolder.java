/*
 * Holds a row with a title, subtitle, toggle switch, divider and arrow icon. The fields stay null
 * until the creating code assigns them, because the constructor only passes the item view up.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.view.SwitchButton;

public final class SwitchViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public SwitchButton toggleSwitch;
    public View divider;
    public ImageView arrowIcon;

    public SwitchViewHolder(View itemView) {
        super(itemView);
    }
}
