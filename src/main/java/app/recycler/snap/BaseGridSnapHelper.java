/*
 * Makes a RecyclerView snap to whole pages: attachToRecyclerView installs the helper as the list's
 * fling listener and also adds a SnapScrollListener. A fast fling is turned into a smooth scroll
 * to a page boundary, and snapToTargetView moves the child nearest the centre to its slot. Both
 * onFling and snapToTargetView cast this to GridPagerSnapHelper, so that is the only subclass
 * these paths accept. The two paths share the attached recyclerView, so onFling must not be called
 * before attachToRecyclerView has set a list.
 */
package app.recycler.snap;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapScrollListener;

public abstract class BaseGridSnapHelper extends RecyclerView.OnFlingListener {
    /**
     * Added and removed together with the fling listener in attachToRecyclerView, so it is only
     * registered on the currently attached list.
     */
    public final SnapScrollListener edgeScroller = new SnapScrollListener(this, 2);
    /**
     * Currently attached list, or null after attaching null; onFling reads it without a null
     * check.
     */
    public RecyclerView recyclerView;

    /**
     * Returns {dx, dy} in pixels, which snapToTargetView passes to smoothScrollBy; when both are
     * zero it does not scroll.
     */
    public abstract int[] calculateDistance(RecyclerView.LayoutManager layoutManager, View view);

    /**
     * Takes over flings of the given list and snaps it on pages; a list that already has a fling
     * listener is refused, as RecyclerView allows only one.
     */
    public final void attachToRecyclerView(RecyclerView recyclerView) {
        // Attaching the same list again does nothing, so the scroll listener is never added twice.
        if (this.recyclerView == recyclerView) {
            return;
        }
        // Detaches from the previous list before taking the new one; passing null only detaches.
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(edgeScroller);
            this.recyclerView.setOnFlingListener(null);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            if (recyclerView.getOnFlingListener() != null) {
                throw new IllegalStateException("An instance of OnFlingListener already set.");
            }
            recyclerView.addOnScrollListener(edgeScroller);
            recyclerView.setOnFlingListener(this);
            // Aligns the current position at once, without waiting for a fling.
            snapToTargetView();
        }
    }

    @Override
    public final boolean onFling(int i, int i2) {
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager == null || this.recyclerView.getAdapter() == null) {
            return false;
        }
        int minFlingVelocity = this.recyclerView.getMinFlingVelocity();
        // Velocities at or below the list's minimum on both axes are not consumed.
        if (Math.abs(i2) > minFlingVelocity || Math.abs(i) > minFlingVelocity) {
            boolean isVectorProvider = layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider;
            if (isVectorProvider) {
                GridPagerSnapHelper helper = (GridPagerSnapHelper) this;
                // A smooth scroller is built only for layout managers that can report scroll
                // vectors; any other layout manager falls through to return false.
                RecyclerView.SmoothScroller scroller = isVectorProvider
                        ? new Camera2Control(helper, helper.recyclerView.getContext())
                        : null;
                if (scroller != null) {
                    int itemCount = layoutManager.getItemCount();
                    // Stays -1 when the list is empty, no start view is found, or its position is
                    // unknown; in those cases the fling is not consumed.
                    int targetPosition = -1;
                    if (itemCount != 0) {
                        View startView = null;
                        // Vertical is checked first, so a manager that scrolls both ways finds its
                        // start view by top edges.
                        if (layoutManager.canScrollVertically()) {
                            startView = GridPagerSnapHelper.findStartView(layoutManager, helper.getVerticalHelper(layoutManager));
                        } else if (layoutManager.canScrollHorizontally()) {
                            startView = GridPagerSnapHelper.findStartView(layoutManager, helper.getHorizontalHelper(layoutManager));
                        }
                        if (startView != null) {
                            int position = layoutManager.getPosition(startView);
                            if (position != -1) {
                                // Direction comes from the x velocity for horizontal scrolling and
                                // from the y velocity otherwise; a positive velocity counts as
                                // forward.
                                boolean forward = layoutManager.canScrollHorizontally() ? i > 0 : i2 > 0;
                                PointF vector;
                                // A negative scroll vector toward the last item means a reversed layout
                                boolean reverseLayout = isVectorProvider
                                        && (vector = ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager)
                                                .computeScrollVectorForPosition(itemCount - 1)) != null
                                        && (vector.x < 0.0f || vector.y < 0.0f);
                                // Example with page size 4 and start view at position 6: page 1
                                // gives 4; forward gives 8, backward gives 4+4-1=7, reversed and
                                // forward gives 0, and reversed and backward stays 4.
                                int page = position / helper.getPageSize();
                                targetPosition = helper.getPageSize() * page;
                                if (reverseLayout) {
                                    if (forward) {
                                        targetPosition -= helper.getPageSize();
                                    }
                                } else if (forward) {
                                    targetPosition += helper.getPageSize();
                                } else {
                                    targetPosition = helper.getPageSize() + targetPosition - 1;
                                }
                            }
                        }
                    }
                    if (targetPosition != -1) {
                        // The target must be set on the scroller before startSmoothScroll hands it
                        // to the layout manager.
                        scroller.setTargetPosition(targetPosition);
                        layoutManager.startSmoothScroll(scroller);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Picks the child whose centre is nearest the list's centre and smooth-scrolls by
     * calculateDistance for it; nothing happens without a list, a layout manager, or children.
     */
    public final void snapToTargetView() {
        if (this.recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
            if (layoutManager != null) {
                GridPagerSnapHelper helper = (GridPagerSnapHelper) this;
                View snapView;
                if (layoutManager.canScrollVertically()) {
                    snapView = GridPagerSnapHelper.findCenterView(layoutManager, helper.getVerticalHelper(layoutManager));
                } else if (layoutManager.canScrollHorizontally()) {
                    snapView = GridPagerSnapHelper.findCenterView(layoutManager, helper.getHorizontalHelper(layoutManager));
                } else {
                    snapView = null;
                }
                if (snapView != null) {
                    int[] calculateDistance = calculateDistance(layoutManager, snapView);
                    int i2 = calculateDistance[0];
                    if (i2 != 0 || calculateDistance[1] != 0) {
                        this.recyclerView.smoothScrollBy(i2, calculateDistance[1]);
                    }
                }
            }
        }
    }
}
