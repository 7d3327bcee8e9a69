/*
 * Row holder whose text and background views start null; the creating adapter, such as
 * VideoTypeAdapter, looks them up and assigns them after inflating.
 */
package com.fenrofen.base.view.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSelectViewHolder extends RecyclerView.ViewHolder {
    public TextView contentText;
    public RelativeLayout background;

    public BottomSelectViewHolder(View view) {
        super(view);
    }
}
