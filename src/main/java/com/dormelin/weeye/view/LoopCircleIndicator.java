/*
 * Shows page dots for a looping ViewPager whose adapter holds one wrap-around page at each end.
 * setViewPager stores the pager, builds one dot per real page, registers the shared page listener
 * and marks the current page at once. Every position lookup goes through toIndicatorPosition,
 * which maps a pager position to a dot index, so a pager must be set before any position method is
 * called.
 */
package com.dormelin.weeye.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Build;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.fenrofen.base.view.widget.PageChangeListenerAdapter;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

public class LoopCircleIndicator extends CircleIndicator {

    public ViewPager viewPager;

    public LoopCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoopCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LoopCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    @Deprecated
    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        // Registering a listener needs a pager, so setViewPager must run first.
        ViewPager pager = this.viewPager;
        if (pager == null) {
            throw new NullPointerException("can not find Viewpager , setViewPager first");
        }
        // Removing before adding keeps the same listener from being registered twice when this is
        // called again.
        pager.removeOnPageChangeListener(onPageChangeListener);
        this.viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        if (viewPager != null && viewPager.getAdapter() != null) {
            // Clears the last selected dot position before the dots are rebuilt.
            mLastPosition = -1;
            refreshIndicator();
            // Remove-then-add lets setViewPager be called repeatedly without stacking duplicate
            // listeners.
            this.viewPager.removeOnPageChangeListener(this.pageChangeListener);
            this.viewPager.addOnPageChangeListener(this.pageChangeListener);
            // Fires the selection by hand so the current dot shows immediately rather than after
            // the first page change.
            this.pageChangeListener.onPageSelected(getCurrentPosition());
        }
    }
    public final PageChangeListenerAdapter pageChangeListener = new PageChangeListenerAdapter(this,8);
    public final com.fenrofen.base.view.sticker.DataObserverAdapter dataObserver=
            new com.fenrofen.base.view.sticker.DataObserverAdapter(this,6);

    // The looping pager holds one extra page at each end, so they are left out of the indicator count.
    public final void refreshIndicator() {
        PagerAdapter adapter = this.viewPager.getAdapter();
        // A null adapter yields zero dots.
        createIndicators(adapter == null ? 0 : adapter.getCount() - 2, getCurrentPosition());
    }

    public static int currentPositionOf(LoopCircleIndicator indicator) {
        return indicator.getCurrentPosition();
    }

    private int getCurrentPosition() {
        return toIndicatorPosition(this.viewPager.getCurrentItem());
    }

    // Maps a looping pager position (with a wrap-around page at each end) to the indicator index.
    public final int toIndicatorPosition(int position) {
        // Example with 5 adapter pages (3 real): position 0 gives i=3 and returns 2, the last real
        // dot; position 4 gives i=1 and returns 0; position 2 returns 1. With no adapter the
        // result is -1.
        int i = 0;
        PagerAdapter adapter = this.viewPager.getAdapter();
        if (adapter != null) {
            if (position == 0) {
                i = adapter.getCount() - 2;
            } else if (position == adapter.getCount() - 1) {
                i = 1;
            } else {
                i = position;
            }
        }
        return i - 1;
    }

    /**
     * Hands the base class the dataObserver field instead of an observer of its own.
     */
    @Override
    public DataSetObserver getDataSetObserver() {
        return this.dataObserver;
    }
}
