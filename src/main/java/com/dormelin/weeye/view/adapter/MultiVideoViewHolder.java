/*
 * Holds references to the widgets of one video tile. MultiVideoAdapter.onCreateViewHolder fills
 * them once, and each bind copies them onto a PreviewController.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.view.ChrysanthemumView;

public final class MultiVideoViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout previewContainer;
    public TextView reconnectionText;
    public ChrysanthemumView loadingView;
    public ImageView blackImage;
    public TextView sleepText;
    public RelativeLayout timeProgressLayout;
    public TextView selectedBorder;
    public TextView timeText;
    public TextView playContinueText;
    public TextView loadingProgressText;
    public LinearLayout recLayout;
    public ImageView refreshButton;
    /**
     * Receives the adapter's surface view on attach and is emptied on detach. The adapter expects
     * that surface to be its first child.
     */
    public LinearLayout videoViewLayout;

    public MultiVideoViewHolder(View itemView) {
        super(itemView);
    }
}
