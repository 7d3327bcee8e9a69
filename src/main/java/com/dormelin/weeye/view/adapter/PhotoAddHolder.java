/*
 * Holds the add-photo tile's root view and counter text for FeedbackPhotoAdapter, which sets both
 * fields after the constructor runs.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PhotoAddHolder extends RecyclerView.ViewHolder{
    public View rootView;
    public TextView sizeText;
    public PhotoAddHolder(View itemView) {
        super(itemView);
    }
}
