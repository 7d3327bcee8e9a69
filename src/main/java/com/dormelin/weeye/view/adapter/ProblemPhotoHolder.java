/*
 * Holds one attachment tile for ProblemPhotoAdapter: the root view, image, delete button and video
 * marker. The constructor leaves all four null, and the adapter fills them in.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ProblemPhotoHolder extends RecyclerView.ViewHolder{
    public View rootView;
    public SimpleDraweeView photoView;
    public ImageView deleteButton;
    public ImageView videoIcon;

    public ProblemPhotoHolder(View itemView){
        super(itemView);
    }
}
