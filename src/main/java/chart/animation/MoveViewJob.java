/*
 * Pooled job that turns its phase into a chart point, recenters the view port on it, and then
 * hands itself back to the pool.
 */
package chart.animation;

import android.view.View;

import androidx.appcompat.widget.o00Oo00_2;

import chart.util.ObjectPool;
import chart.util.TimeLapseViewModel;
import chart.util.ViewPortHandler;

public final class MoveViewJob extends ChartAnimationTask {
    public static final ObjectPool<MoveViewJob> POOL;

    static {
        // The pool is created with 2 and a blank job built from nulls and a zero phase;
        // replenishPercentage is then set to 0.5.
        ObjectPool<MoveViewJob> pool = ObjectPool.create(2, new MoveViewJob(null, 0.0f, null, null));
        POOL = pool;
        pool.replenishPercentage = 0.5f;
    }

    public MoveViewJob(ViewPortHandler transformer, float phase, o00Oo00_2 viewPortHandler, View view) {
        this.pts = new float[2];
        this.transformer = transformer;
        this.phase = phase;
        this.viewPortHandler = viewPortHandler;
        this.view = view;
    }

    /**
     * Builds a new job that shares the same helpers and view but has its own fresh pts buffer.
     */
    @Override
    public final TimeLapseViewModel copy() {
        return new MoveViewJob(this.transformer, this.phase, this.viewPortHandler, this.view);
    }

    @Override
    public final void run() {
        float[] pts = this.pts;
        // The pts buffer is reused on each run, so both slots are rewritten first: the phase goes
        // in as the first value and zero as the second.
        pts[0] = this.phase;
        pts[1] = 0.0f;
        this.viewPortHandler.OooOO0(pts);
        this.transformer.centerViewPort(this.view, pts);
        // The job goes back to the pool only after centering, so it must not be used once run
        // returns.
        POOL.recycle(this);
    }
}
