/*
 * Keeps a row of text tabs in step with a ViewPager. setViewPager must be called first: it builds
 * the tabs from the adapter and registers the page listener. currentPosition then picks the tab
 * that onDraw underlines, and scrollToChild keeps that tab in view. Only currentPosition is kept
 * across a state save and restore.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrolling row of tabs, one per page of a ViewPager: a tap on a tab shows its page
 * (MultiTypeClickListener type 3), the row follows the pager's scrolling (PageChangeListenerAdapter
 * type 0) and a line is drawn under the current tab.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    public ViewPager pager;
    public final LinearLayout tabsContainer;
    public int currentPosition = 0;
    public ViewPager.OnPageChangeListener delegatePageListener;
    /**
     * The last scroll x set by scrollToChild, so a repeated request for the same spot makes no
     * scrollTo call.
     */
    private int lastScrollX = 0;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private final int scrollOffset;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the tab row to the strip's full width when the tabs are narrower
        // than the strip.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this line the indicator would never be
        // drawn.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The sizes are in dp: at density 3 the indicator is 6 px high and the offset is 156 px.
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (2 * density);
        scrollOffset = (int) (52 * density);
        indicatorPaint.setColor(Color.parseColor("#FF666666"));
    }

    /**
     * Builds one tab per page from the adapter's page titles and follows the pager from now on.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Each call registers one more listener on the pager.
        pager.addOnPageChangeListener(new PageChangeListenerAdapter(this, 0));
        // Clears tabs from an earlier call, so they are rebuilt rather than appended.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter gets no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            // Each tab gets half the scroll offset, 26 dp, on either side.
            int padding = scrollOffset / 2;
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new MultiTypeClickListener(this, i, 3));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        currentPosition = pager.getCurrentItem();
        scrollToChild(this, currentPosition, 0);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegatePageListener = listener;
    }

    /**
     * Scrolls the row so the tab at position, moved on by offset pixels, stands scrollOffset from
     * the left edge (the first tab stays at the edge).
     */
    public static void scrollToChild(PagerSlidingTabStrip strip, int position, int offset) {
        // There is nothing to scroll to before the tabs exist; otherwise position must be a valid
        // tab index.
        if (strip.tabsContainer.getChildCount() == 0) {
            return;
        }
        int newScrollX = strip.tabsContainer.getChildAt(position).getLeft() + offset;
        // With a tab at position 2 whose left is 300 px, offset 0 and scrollOffset 104 px (density
        // 2), scroll x is 196. Position 0 with offset 0 scrolls to the first tab's left edge
        // exactly.
        if (position > 0 || offset > 0) {
            newScrollX -= strip.scrollOffset;
        }
        if (newScrollX != strip.lastScrollX) {
            strip.lastScrollX = newScrollX;
            strip.scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn in the layout editor preview or for an empty strip; currentPosition
        // must be below the tab count.
        if (isInEditMode() || tabsContainer.getChildCount() == 0) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentPosition);
        int height = getHeight();
        // The indicator spans the tab's width along the bottom indicatorHeight pixels of the
        // strip.
        canvas.drawRect(tab.getLeft(), height - indicatorHeight, tab.getRight(), height, indicatorPaint);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPosition = savedState.position;
        // Lays the strip out again so the restored position shows.
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState(super.onSaveInstanceState());
        savedState.position = currentPosition;
        return savedState;
    }

    /**
     * The current tab kept across a configuration change.
     */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new ActivityHolder2();
        public int position;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // Writes position after the base state.
            dest.writeInt(position);
        }
    }
}
