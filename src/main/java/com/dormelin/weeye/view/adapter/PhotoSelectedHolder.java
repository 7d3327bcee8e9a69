/*
 * Holds one selected photo tile's image, delete button and root view. FeedbackPhotoAdapter assigns
 * all three after construction, because the constructor sets none of them.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class PhotoSelectedHolder extends RecyclerView.ViewHolder{
    public SimpleDraweeView photoView;
    public ImageView deleteButton;
    public View rootView;
    public PhotoSelectedHolder(View itemView) {
        super(itemView);
    }
}
