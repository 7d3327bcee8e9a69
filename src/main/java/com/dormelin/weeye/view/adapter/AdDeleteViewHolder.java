/*
 * RecyclerView row holder that keeps the inflated row view and its delete icon, found once at
 * construction so binding code need not search again.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.velrizo.smarteye.R;

public final class AdDeleteViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final View rootView;
    public final ImageView deleteImage;

    public AdDeleteViewHolder(View view) {
        super(view);
        this.rootView = view;
        this.deleteImage = (ImageView) view.findViewById(R.id.iv_ad_delete);
    }
}
