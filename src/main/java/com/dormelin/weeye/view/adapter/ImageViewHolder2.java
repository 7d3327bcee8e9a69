package com.dormelin.weeye.view.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;

/**
 * Holds the single image view of one carousel page.
 */
public final class ImageViewHolder2 extends RecyclerView.ViewHolder {
    public final AppCompatImageView imageView;

    public ImageViewHolder2(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_image);
    }
}
