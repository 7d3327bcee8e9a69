/*
 * Caches a camera card's root, icon, name, content layout and card views. SquareCameraAdapter
 * assigns them once on creation and sets clicks on rootView.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class SquareCameraViewHolder extends RecyclerView.ViewHolder {

    public View rootView;

    public ImageView iconView;

    public TextView nameView;

    public RelativeLayout contentLayout;

    public CardView cardView;

    public SquareCameraViewHolder(View view) {
        super(view);
    }


}
