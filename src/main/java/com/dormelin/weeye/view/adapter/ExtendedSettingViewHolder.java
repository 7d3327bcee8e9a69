/*
 * Holds the views of a setting row that can show a text input, a slider with its value, unit and
 * hint, and left and right icons. The constructor sets none of these fields, so the code that
 * creates the holder must assign each one before binding reads it.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ExtendedSettingViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public EditText inputEdit;
    public TextView titleText;
    public TextView valueText;
    public TextView unitText;
    public SeekBar seekBar;
    public TextView hintText;
    public RelativeLayout sliderRow;
    public RelativeLayout editRow;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public ExtendedSettingViewHolder(View itemView) {
        super(itemView);
    }
}
