/*
 * Holds one RecyclerView row; its public textView is not set by the constructor, so it stays null
 * until assigned.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleViewHolder extends RecyclerView.ViewHolder
{
    public TitleViewHolder(View itemView)
    {
        super(itemView);
    }

    public TextView textView;
}
