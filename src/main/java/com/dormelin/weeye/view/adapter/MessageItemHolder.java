/*
 * Plain RecyclerView view holder that only wraps the given item view.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MessageItemHolder extends RecyclerView.ViewHolder {

    public MessageItemHolder(View view) {
        super(view);
    }
}
