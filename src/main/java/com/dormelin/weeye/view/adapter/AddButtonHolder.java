/*
 * Holds the add-photo tile's root view and size counter text; ProblemPhotoAdapter sets both fields
 * after construction, so they stay null until then.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AddButtonHolder extends RecyclerView.ViewHolder{
    public View rootView;
    public TextView sizeText;

    public AddButtonHolder(View itemView){
        super(itemView);
    }
}
