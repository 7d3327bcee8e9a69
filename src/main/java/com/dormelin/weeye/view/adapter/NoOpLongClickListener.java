/*
 * Declines every long press by returning false, leaving it unconsumed.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View it) {
        return false;
    }
}
