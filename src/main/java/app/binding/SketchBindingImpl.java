package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.velrizo.smarteye.R;

/**
 * Binding implementation for the sketch layout with a single preview image.
 */
public final class SketchBindingImpl extends SketchBinding {

    /**
     * Maps the sketch layout's views to indices 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vv_sketch, 1);
        sViewsWithIds.put(R.id.sdv_sketch, 2);
        sViewsWithIds.put(R.id.iv_play_sound, 3);
    }

    public long mDirtyFlags;

    public SketchBindingImpl(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    @Override
    public final void OooO00o() {
        synchronized (SketchBindingImpl.this) {
            // Nothing is bound, so executing only clears the flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean OooO0o() {
        synchronized (SketchBindingImpl.this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void OooO0oO() {
        synchronized (SketchBindingImpl.this) {
            // Set dirty before requesting a rebind.
            mDirtyFlags = 1;
        }
        OooOO0O();
    }
}
