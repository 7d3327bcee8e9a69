/*
 * Binds the toolbar layout on BaseBinding with no variables or observable fields. It tracks only
 * whether a rebind is pending, in one dirty flag guarded by the instance lock: invalidateAll sets
 * the flag and requests a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.velrizo.smarteye.R;

/**
 * Binding implementation for the toolbar layout.
 */
public final class ToolbarBindingImpl extends BaseBinding {

    /**
     * The same twelve view ids as the action bar binding, indexed 1 through 12 in the listed
     * order.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_left_set, 4);
        sViewsWithIds.put(R.id.iv_switch_list, 5);
        sViewsWithIds.put(R.id.iv_submit, 6);
        sViewsWithIds.put(R.id.iv_submit_litter, 7);
        sViewsWithIds.put(R.id.tv_submit_litter, 8);
        sViewsWithIds.put(R.id.iv_small_submit, 9);
        sViewsWithIds.put(R.id.iv_multi, 10);
        sViewsWithIds.put(R.id.search_progress, 11);
        sViewsWithIds.put(R.id.tv_right_text, 12);
    }

    public long mDirtyFlags;

    /**
     * Arguments arrive as root, field count, component, and BaseBinding reorders them for
     * ViewDataBinding.
     */
    public ToolbarBindingImpl(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized (ToolbarBindingImpl.this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (ToolbarBindingImpl.this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (ToolbarBindingImpl.this) {
            mDirtyFlags = 1;
        }
        // Requested after the lock is released, with the flag already set to 1.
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
