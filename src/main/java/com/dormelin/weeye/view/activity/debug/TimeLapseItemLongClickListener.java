/*
 * Handles long presses on the time-lapse list: a position with no item is consumed by returning
 * true, while a position holding an item throws.
 */
package com.dormelin.weeye.view.activity.debug;

import android.view.View;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

public final class TimeLapseItemLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {
    public final TestTimeLapseActivity activity;

    public TimeLapseItemLongClickListener(TestTimeLapseActivity testTimeLapseActivity) {
        this.activity = testTimeLapseActivity;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Any existing item fails the type cast expected here
        if (this.activity.adapter.getItem(i) != null) {
            throw new ClassCastException();
        }
        // Returning true consumes the long press.
        return true;
    }
}
