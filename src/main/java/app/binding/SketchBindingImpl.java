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
    public final void executeBindings() {
        synchronized (SketchBindingImpl.this) {
            // Nothing is bound, so executing only clears the flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (SketchBindingImpl.this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (SketchBindingImpl.this) {
            // Set dirty before requesting a rebind.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no id is taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled here.
        return false;
    }
}
