/*
 * Holds the views of one song row. The fields stay null until the adapter's onCreateViewHolder
 * looks them up and assigns them right after construction.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.RoundProgressBar;

public final class MusicViewHolder extends RecyclerView.ViewHolder {
    public TextView indexText;
    public TextView statusText;
    public SimpleDraweeView coverImage;
    public RoundProgressBar downloadProgress;
    public TextView nameText;


    public MusicViewHolder(View itemView) {
        super(itemView);
    }
}
