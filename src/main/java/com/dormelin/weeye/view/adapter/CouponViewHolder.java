/*
 * Caches the views of a coupon row. The constructor keeps the item view and looks up two icons and
 * three text views by id once, so binding code reuses them without repeating the lookups.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;

public final class CouponViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final ImageView discountIcon;
    public final ImageView deleteIcon;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView subText;

    public CouponViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        discountIcon = (ImageView) itemView.findViewById(R.id.ivDiscounts);
        deleteIcon = (ImageView) itemView.findViewById(R.id.ivDelete);
        titleText = (TextView) itemView.findViewById(R.id.tvDiscountsTitle);
        timeText = (TextView) itemView.findViewById(R.id.tvDiscountsTime);
        // findViewById returns null when the layout has no view with that id, so a layout without
        // one of these ids leaves that field null.
        subText = (TextView) itemView.findViewById(R.id.tv_sub);
    }
}
