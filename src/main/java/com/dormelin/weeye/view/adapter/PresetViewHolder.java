/*
 * Caches the views of one preset cell, found once by id in the constructor so binding skips
 * repeated lookups. The normal preset layout and the add-placeholder layout both use this holder,
 * and any id absent from the inflated layout leaves its field null.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;

public final class PresetViewHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout selectedLayout;

    public final ImageView presetImage;

    public final ImageView deleteButton;

    public final RelativeLayout addPresetLayout;

    public final TextView orderText;

    public PresetViewHolder(View itemView) {
        super(itemView);
        selectedLayout = itemView.findViewById(R.id.rl_selected);
        presetImage = itemView.findViewById(R.id.iv_preset);
        deleteButton = itemView.findViewById(R.id.iv_delete);
        addPresetLayout = itemView.findViewById(R.id.rl_add_preset);
        orderText = itemView.findViewById(R.id.tv_order);
    }
}
