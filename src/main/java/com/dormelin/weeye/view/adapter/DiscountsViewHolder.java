/*
 * RecyclerView row holder for a discount card. The constructor finds the card image, the delete
 * icon and the title, time and sub text views once, so binding code reads the cached fields.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;

public final class DiscountsViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final View rootView;
    public final ImageView discountsImage;
    public final ImageView deleteImage;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView subText;

    public DiscountsViewHolder(View view) {
        super(view);
        this.rootView = view;
        // findViewById returns null for an id the layout lacks, so the row layout must contain all
        // five ids.
        this.discountsImage = (ImageView) view.findViewById(R.id.ivDiscounts);
        this.deleteImage = (ImageView) view.findViewById(R.id.ivDelete);
        this.titleText = (TextView) view.findViewById(R.id.tvDiscountsTitle);
        this.timeText = (TextView) view.findViewById(R.id.tvDiscountsTime);
        this.subText = (TextView) view.findViewById(R.id.tv_sub);
    }
}
