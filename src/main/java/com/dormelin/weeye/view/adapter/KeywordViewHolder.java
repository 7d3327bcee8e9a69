/*
 * Caches a keyword row's type icon and text views, assigned once by KeywordAdapter when the row is
 * created.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class KeywordViewHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView iconView;

    public AppCompatTextView keywordText;

    public KeywordViewHolder(View view) {
        super(view);
    }
}
