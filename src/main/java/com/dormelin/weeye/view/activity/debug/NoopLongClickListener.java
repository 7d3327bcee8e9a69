/*
 * Long-press listener that returns false, so the press is never consumed.
 */
package com.dormelin.weeye.view.activity.debug;

import android.view.View;

public final class NoopLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
