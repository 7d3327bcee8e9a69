/*
 * Gives GridPagerSnapHelper the y-axis measurements of a RecyclerView's children. Item starts and
 * sizes include the top and bottom margins, and the usable space excludes the top and bottom
 * padding.
 */
package app.recycler.snap;


import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class VerticalOrientationHelper extends FilterCondition {
    @Override
    public final int getDecoratedMeasurement(View view) {
        // Children of a RecyclerView carry RecyclerView.LayoutParams, whose margins lengthen the
        // measured item.
        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.layoutManager).getDecoratedMeasuredHeight(view) + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
    }

    @Override
    public final int getTotalSpace() {
        return ((RecyclerView.LayoutManager) this.layoutManager).getHeight();
    }

    @Override
    public final int getDecoratedStart(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.layoutManager).getDecoratedTop(view) - marginLayoutParams.topMargin;
    }

    @Override
    public final int getStartAfterPadding() {
        return ((RecyclerView.LayoutManager) this.layoutManager).getPaddingTop();
    }

    @Override
    public final int getSpaceForLayout() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.layoutManager;
        return (layoutManager.getHeight() - layoutManager.getPaddingTop()) - layoutManager.getPaddingBottom();
    }

    public VerticalOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
    }
}
