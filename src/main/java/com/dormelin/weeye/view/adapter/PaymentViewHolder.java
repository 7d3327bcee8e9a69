/*
 * Caches a payment option row. The constructor finds the item view, an overlay view from bg_fog,
 * the payment, discount and description texts, and a check icon by id once, so binding code reuses
 * them.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;

public final class PaymentViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final View fogView;
    public final TextView paymentText;
    public final TextView discountText;
    public final TextView descText;
    public final ImageView checkIcon;

    public PaymentViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        fogView = itemView.findViewById(R.id.bg_fog);
        paymentText = (TextView) itemView.findViewById(R.id.tv_payment);
        discountText = (TextView) itemView.findViewById(R.id.tv_discount);
        descText = (TextView) itemView.findViewById(R.id.tv_des);
        // findViewById returns null when no view has the id, so a layout missing one of these ids
        // leaves that field null.
        checkIcon = (ImageView) itemView.findViewById(R.id.iv_check);
    }
}
