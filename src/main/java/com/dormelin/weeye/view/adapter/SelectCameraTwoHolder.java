/*
 * Holds the row root, icon and name views of one camera row in ProblemCameraAdapter, which sets
 * them after inflating.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SelectCameraTwoHolder extends RecyclerView.ViewHolder {
    public View itemRoot;

    public ImageView icon;

    public TextView name;

    public SelectCameraTwoHolder(View itemView) {
        super(itemView);
    }
}
