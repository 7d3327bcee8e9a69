package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.velrizo.smarteye.R;

import app.binding.SketchBinding;

/**
 * Data binding for the search bar layout.
 */
public final class SearchBarBinding extends SketchBinding {

    /** View ids of the layout mapped to their binding indices. */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Indices start at 1 and follow the layout order; each id maps to one index.
        viewIds.put(R.id.bg_search, 1);
        viewIds.put(R.id.iv_search, 2);
        viewIds.put(R.id.et_search, 3);
        viewIds.put(R.id.iv_clear, 4);
        viewIds.put(R.id.tv_cancel, 5);
    }

    @Override
    public final void executeBindings() {
        // Locking on this keeps the flag write consistent with hasPendingBindings and
        // invalidateAll.
        synchronized (this) {
            // No variables are bound, so executing only clears the flag.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending only between invalidateAll and the next executeBindings.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the flag before requesting a rebind makes the scheduled pass see pending
            // work.
            dirtyFlags = 1L;
        }
        // Called outside the lock so the rebind request does not run while holding this monitor.
        requestRebind();
    }

    /**
     * Only 0 and 1 are used: 1 after invalidateAll, 0 after executeBindings.
     */
    public long dirtyFlags;

    public SearchBarBinding(View root, int bindingVersion, Object component) {
        super(root, bindingVersion, component);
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
