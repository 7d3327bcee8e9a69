/*
 * Holds the cover image, edit icon and play icon of a row so they can be reused without repeated
 * lookups.
 */
package com.dormelin.weeye.view.adapter;

import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class CoverViewHolder {
    public SimpleDraweeView coverImage;
    public ImageView editIcon;
    public ImageView playIcon;
}
