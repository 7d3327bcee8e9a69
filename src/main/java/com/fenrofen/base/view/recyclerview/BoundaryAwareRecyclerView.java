package com.fenrofen.base.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView laid out inside a NestedScrollView. While a row is dragged, the parent scroll
 * view is scrolled when the dragged row comes near its top or bottom edge, so a row can be moved
 * past the part of the list that is on screen.
 */
public class BoundaryAwareRecyclerView extends RecyclerView {

    /** How near an edge of the parent, in dp, the row must come before the parent scrolls. */
    private static final int EDGE_DP = 60;
    /** How far the parent scrolls, in dp, at each check. */
    private static final int STEP_DP = 10;

    private NestedScrollView parentScrollView;

    public BoundaryAwareRecyclerView(@NonNull Context context) {
        super(context);
    }

    public BoundaryAwareRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BoundaryAwareRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setParentScrollView(NestedScrollView parentScrollView) {
        this.parentScrollView = parentScrollView;
    }

    /**
     * touchY is the dragged row's centre in this view's coordinates. Scrolls the parent up when
     * it is within EDGE_DP of the parent's top, down when within EDGE_DP of its bottom.
     */
    public void checkScrollDuringDrag(float touchY) {
        if (parentScrollView == null) {
            return;
        }
        int[] own = new int[2];
        int[] parent = new int[2];
        getLocationOnScreen(own);
        parentScrollView.getLocationOnScreen(parent);
        float yInParent = own[1] + touchY - parent[1];
        float density = getResources().getDisplayMetrics().density;
        int edge = (int) (EDGE_DP * density);
        int step = (int) (STEP_DP * density);
        if (yInParent < edge) {
            if (parentScrollView.canScrollVertically(-1)) {
                parentScrollView.scrollBy(0, -step);
            }
        } else if (yInParent > parentScrollView.getHeight() - edge) {
            if (parentScrollView.canScrollVertically(1)) {
                parentScrollView.scrollBy(0, step);
            }
        }
    }
}
