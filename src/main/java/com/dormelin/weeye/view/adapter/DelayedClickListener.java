/*
 * Message row holder adding title, count, date, thumbnail, arrow, sender and feedback views and a
 * reply layout; SolvedStatusClickListener later writes into feedbackText.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DelayedClickListener extends MessageViewHolder {
    public DelayedClickListener(View itemView) {
        super(itemView);
    }

    public TextView titleText;
    public TextView countText;
    public TextView dateText;
    public ImageView thumbnailImage;
    public ImageView arrowIcon;
    public TextView senderText;
    public TextView feedbackText;
    public LinearLayout replyLayout;
}
