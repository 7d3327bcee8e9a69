package app.recycler.snap;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Smooth scroller of a fling on the grid pager: once the target page's view is laid out, it
 * decelerates onto the spot the snap helper computes for it.
 */
final class Camera2Control extends LinearSmoothScroller {
    public final GridPagerSnapHelper helper;

    Camera2Control(GridPagerSnapHelper helper, Context context) {
        super(context);
        this.helper = helper;
    }

    @Override
    protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
        RecyclerView recyclerView = helper.recyclerView;
        if (recyclerView == null || recyclerView.getLayoutManager() == null) {
            return;
        }
        int[] distance = helper.calculateDistance(recyclerView.getLayoutManager(), targetView);
        int dx = distance[0];
        int dy = distance[1];
        int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
        if (time > 0) {
            action.update(dx, dy, time, mDecelerateInterpolator);
        }
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // 100 ms per inch
        return 100.0f / displayMetrics.densityDpi;
    }
}
