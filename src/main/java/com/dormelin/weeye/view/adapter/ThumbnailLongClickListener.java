package com.dormelin.weeye.view.adapter;

import android.view.View;

/**
 * A time-lapse thumbnail's long press: consumed, so it neither opens a context menu nor falls
 * through to the cell's click.
 */
public final class ThumbnailLongClickListener implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
