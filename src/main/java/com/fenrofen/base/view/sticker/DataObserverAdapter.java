package com.fenrofen.base.view.sticker;

import android.database.DataSetObserver;

import com.dormelin.weeye.view.LoopCircleIndicator;

/**
 * Watches a pager adapter's data for the view that owns it; kind 6 (and any other) is a
 * LoopCircleIndicator, whose dots are rebuilt for the new page count once a pager is attached.
 */
public final class DataObserverAdapter extends DataSetObserver {
    public final Object target;
    public final int kind;

    public DataObserverAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        LoopCircleIndicator indicator = (LoopCircleIndicator) this.target;
        if (indicator.viewPager != null) {
            indicator.refreshIndicator();
        }
    }
}
