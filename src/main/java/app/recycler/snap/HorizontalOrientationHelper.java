/*
 * Gives GridPagerSnapHelper the x-axis measurements of a RecyclerView's children. Item starts and
 * sizes include the left and right margins, and the usable space excludes the left and right
 * padding.
 */
package app.recycler.snap;


import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalOrientationHelper extends FilterCondition {
    @Override
    public final int getDecoratedMeasurement(View view) {
        // Children of a RecyclerView carry RecyclerView.LayoutParams, whose margins widen the
        // measured item.
        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.layoutManager).getDecoratedMeasuredWidth(view) + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
    }

    @Override
    public final int getTotalSpace() {
        return ((RecyclerView.LayoutManager) this.layoutManager).getWidth();
    }

    @Override
    public final int getDecoratedStart(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.layoutManager).getDecoratedLeft(view) - marginLayoutParams.leftMargin;
    }

    @Override
    public final int getStartAfterPadding() {
        return ((RecyclerView.LayoutManager) this.layoutManager).getPaddingLeft();
    }

    @Override
    public final int getSpaceForLayout() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.layoutManager;
        return (layoutManager.getWidth() - layoutManager.getPaddingLeft()) - layoutManager.getPaddingRight();
    }

    public HorizontalOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
    }
}
