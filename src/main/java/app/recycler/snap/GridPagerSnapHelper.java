/*
 * Pages a RecyclerView in groups of rowCount × columnCount items; the constructor fixes rowCount
 * at 1. It finds the start or centre child through orientation helpers, which are cached per
 * layout manager. It aligns a child to its column slot, whose width is the screen width divided by
 * columnCount. The orientation captured at construction decides how that width is measured.
 */
package app.recycler.snap;


import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ScreenSize;

import app.util.DisplayUtils;

public final class GridPagerSnapHelper extends BaseGridSnapHelper {
    public int columnCount;
    public Context context;
    public HorizontalOrientationHelper horizontalHelper;
    public int orientation;
    public int rowCount;
    public VerticalOrientationHelper verticalHelper;

    /**
     * One row of columnCount items a page (the horizontal list of the basic controls); the
     * screen orientation picks how a column's width is measured.
     */
    public GridPagerSnapHelper(Context context, int columnCount) {
        this.context = context;
        this.columnCount = columnCount;
        this.rowCount = 1;
        // Read once; 2 is Configuration.ORIENTATION_LANDSCAPE, and distanceToStartOf keeps using
        // this value if the device later rotates.
        this.orientation = context.getResources().getConfiguration().orientation;
    }

    /**
     * The reference point is padding start plus half the usable space when the layout clips to
     * padding, otherwise half the total size. The child whose centre is closest to it wins, the
     * first child wins a tie, and the result is null with no children.
     */
    public static View findCenterView(RecyclerView.LayoutManager layoutManager, FilterCondition filterCondition) {
        int childCount = layoutManager.getChildCount();
        View view = null;
        if (childCount == 0) {
            return null;
        }
        int i;
        if (layoutManager.getClipToPadding()) {
            i = filterCondition.getStartAfterPadding() + (filterCondition.getSpaceForLayout() / 2);
        } else {
            i = filterCondition.getTotalSpace() / 2;
        }
        int i2 = Integer.MAX_VALUE;
        for (int i3 = 0; i3 < childCount; i3++) {
            View childAt = layoutManager.getChildAt(i3);
            int decoratedStart = filterCondition.getDecoratedStart(childAt);
            int abs = Math.abs((filterCondition.getDecoratedMeasurement(childAt) / 2) + decoratedStart - i);
            if (abs < i2) {
                view = childAt;
                i2 = abs;
            }
        }
        return view;
    }

    /**
     * Returns the child with the smallest decorated start, the first child on ties, or null when
     * there are no children.
     */
    public static View findStartView(RecyclerView.LayoutManager layoutManager, FilterCondition filterCondition) {
        int childCount = layoutManager.getChildCount();
        View view = null;
        if (childCount == 0) {
            return null;
        }
        int i = Integer.MAX_VALUE;
        for (int i2 = 0; i2 < childCount; i2++) {
            View childAt = layoutManager.getChildAt(i2);
            int decoratedStart = filterCondition.getDecoratedStart(childAt);
            if (decoratedStart < i) {
                view = childAt;
                i = decoratedStart;
            }
        }
        return view;
    }

    @Override
    public final int[] calculateDistance(RecyclerView.LayoutManager layoutManager, View view) {
        int[] iArr = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            iArr[0] = distanceToStartOf(layoutManager, view, getHorizontalHelper(layoutManager));
        } else {
            iArr[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            iArr[1] = distanceToStartOf(layoutManager, view, getVerticalHelper(layoutManager));
        } else {
            iArr[1] = 0;
        }
        return iArr;
    }

    /**
     * columnCount must be positive, because callers divide by this value and a zero page size
     * throws ArithmeticException.
     */
    public final int getPageSize() {
        return this.rowCount * this.columnCount;
    }

    public final int distanceToStartOf(RecyclerView.LayoutManager layoutManager, View view, FilterCondition filterCondition) {
        Context context = this.context;
        // In landscape the context must be an Activity for DisplayUtils.getUsableWidth; otherwise
        // ScreenSize.screenWidth is used.
        int usableWidth = this.orientation == 2 ? DisplayUtils.getUsableWidth((Activity) context) : ScreenSize.screenWidth;
        int i = this.columnCount;
        // Example with columnCount 4, rowCount 1, width 1080 and position 6: the page starts at 4,
        // giving column 2 and a slot at 2×270=540, so a view starting at 600 returns 60.
        int position = layoutManager.getPosition(view);
        // Offset of the view's column inside its page
        return filterCondition.getDecoratedStart(view) - (((position - (getPageSize() * (position / getPageSize()))) / this.rowCount) * (usableWidth / i));
    }

    public final FilterCondition getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        FilterCondition filterCondition = this.verticalHelper;
        // Rebuilt whenever the layout manager changes, so the measurements never refer to a stale
        // manager.
        if (filterCondition == null || (RecyclerView.LayoutManager) filterCondition.layoutManager != layoutManager) {
            this.verticalHelper = new VerticalOrientationHelper(layoutManager);
        }
        return this.verticalHelper;
    }

    public final FilterCondition getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        FilterCondition filterCondition = this.horizontalHelper;
        if (filterCondition == null || (RecyclerView.LayoutManager) filterCondition.layoutManager != layoutManager) {
            this.horizontalHelper = new HorizontalOrientationHelper(layoutManager);
        }
        return this.horizontalHelper;
    }
}
