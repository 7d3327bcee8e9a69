/*
 * Holds the views of one recycler row built around a custom CardView. The constructor only passes
 * the row view to ViewHolder, so the four view fields stay null until other code assigns them.
 */
package com.fenrofen.scene.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigman.wmzx.customcardview.library.CardView;

public final class SceneCardViewHolder extends RecyclerView.ViewHolder {
    public CardView card;
    public ImageView icon;
    public TextView title;
    public TextView subtitle;

    public SceneCardViewHolder(View itemView) {
        super(itemView);
    }
}
