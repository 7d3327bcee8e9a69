/*
 * Holds a speed row's rl_bg background and tv_content text; SpeedAdapter fills both fields right
 * after creating it.
 */
package com.fenrofen.base.view.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

// Speed view holder from item_bottom_select_view
public final class SpeedViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout rootLayout;
    public TextView contentText;

    public SpeedViewHolder(View view) {
        super(view);
    }
}
