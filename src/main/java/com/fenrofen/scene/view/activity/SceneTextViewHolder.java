/*
 * Keeps an icon and a label for one recycler row. The constructor only registers the row view, so
 * both stay null until assigned.
 */
package com.fenrofen.scene.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SceneTextViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView label;

    public SceneTextViewHolder(View itemView) {
        super(itemView);
    }
}
