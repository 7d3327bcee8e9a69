/*
 * Message row holder that adds a cover image, play icon, duration and status labels, an avatar, a
 * content layout and a loading animation to the views MessageViewHolder finds; these public fields
 * stay null until the adapter assigns them.
 */
package com.dormelin.weeye.view.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityHolder extends MessageViewHolder {
    public ActivityHolder(View itemView) {
        super(itemView);
    }

    public SimpleDraweeView coverImage;
    public ImageView playIcon;
    public TextView durationText;
    public TextView statusText;
    public ImageView avatarImage;
    public LinearLayout contentLayout;
    public AnimationDrawable loadingAnimation;
}
