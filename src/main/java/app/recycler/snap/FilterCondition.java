package app.recycler.snap;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Measures a layout manager's children along one axis (see HorizontalOrientationHelper and
 * VerticalOrientationHelper), for the grid pager's snapping.
 */
public abstract class FilterCondition {
    public final RecyclerView.LayoutManager layoutManager;

    public FilterCondition(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /** The child's size along the axis, with decorations and margins. */
    public abstract int getDecoratedMeasurement(View view);

    /** The layout manager's whole size along the axis. */
    public abstract int getTotalSpace();

    /** Where the child starts along the axis, before its decoration and margin. */
    public abstract int getDecoratedStart(View view);

    /** The padding at the start of the axis. */
    public abstract int getStartAfterPadding();

    /** The size along the axis inside both paddings. */
    public abstract int getSpaceForLayout();
}
