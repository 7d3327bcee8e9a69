package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.velrizo.smarteye.R;

/**
 * Binding implementation for a layout holding a single fragment container.
 */
public final class FragmentContainerBindingImpl extends FragmentBindingBase {

    /**
     * The layout has one indexed view, the fragment container.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragment_container, 1);
    }

    public long mDirtyFlags;

    public FragmentContainerBindingImpl(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized (FragmentContainerBindingImpl.this) {
            // Nothing is bound; executing only clears the flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (FragmentContainerBindingImpl.this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (FragmentContainerBindingImpl.this) {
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
