package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.velrizo.smarteye.R;

/**
 * Binding implementation for the sketch layout with a paged preview and indicator.
 */
public final class SketchPagerBindingImpl extends SketchBinding {

    /**
     * The paged variant replaces the single image with a pager and an indicator, so the indices
     * differ from the single-image binding.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vv_sketch, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.iv_play_sound, 4);
    }

    public long mDirtyFlags;

    public SketchPagerBindingImpl(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized (SketchPagerBindingImpl.this) {
            // Nothing is bound here; executing only resets the flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (SketchPagerBindingImpl.this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (SketchPagerBindingImpl.this) {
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
