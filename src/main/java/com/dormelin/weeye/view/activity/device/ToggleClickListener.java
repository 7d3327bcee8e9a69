/*
 * Switches a panel through a fixed sequence of visibility states on each click. Nothing happens
 * while toggleText is visible. With expanded false, the first click hides contentView, shows the
 * layout, toggleText and hint, and makes the layout unclickable, so later clicks do nothing. With
 * expanded true, the first click swaps contentView for the layout and a second click hides the
 * layout and shows toggleText and extraView.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ToggleClickListener implements View.OnClickListener {

    public final LinearLayout layout;
    public final boolean expanded;
    public final View contentView;
    public final TextView toggleText;
    public final TextView hintText;
    public final View extraView;

    public ToggleClickListener(TextView toggleText, View contentView, LinearLayout layout,
                               boolean expanded, TextView hintText, View extraView) {
        this.toggleText = toggleText;
        this.contentView = contentView;
        this.layout = layout;
        this.expanded = expanded;
        this.hintText = hintText;
        this.extraView = extraView;
    }

    @Override
    public final void onClick(View v) {
        SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
        // toggleText visible marks the end state, so every later click returns here.
        if (toggleText.getVisibility() == View.VISIBLE) {
            return;
        }
        if (contentView.getVisibility() == View.VISIBLE) {
            contentView.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
            if (!expanded) {
                toggleText.setVisibility(View.VISIBLE);
                hintText.setVisibility(View.VISIBLE);
                layout.setClickable(false);
            }
        } else if (layout.getVisibility() == View.VISIBLE) {
            layout.setVisibility(View.GONE);
            toggleText.setVisibility(View.VISIBLE);
            if (expanded) {
                extraView.setVisibility(View.VISIBLE);
            }
        }
    }
}
