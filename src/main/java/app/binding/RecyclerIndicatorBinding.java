/*
 * Concrete binding for a RecyclerView with an indicator row. It has no variables, so invalidateAll
 * sets a dirty flag and requests a rebind, hasPendingBindings reports that flag, and
 * executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;

public final class RecyclerIndicatorBinding extends RecyclerBaseBinding {

    public static final SparseIntArray idMap;
    public long dirtyFlags;

    static {

        // The RecyclerView takes slot 1 and the indicator row slot 2, leaving slot 0 for the root.
        idMap = new SparseIntArray();
        idMap.put(R.id.recycler_view, 1);
        idMap.put(R.id.ll_indicator, 2);
    }

    public RecyclerIndicatorBinding(androidx.databinding.DataBindingComponent viewGroup, View component, LinearLayout ll_indicator, RecyclerView recycler_view) {
        super(viewGroup, component, ll_indicator, recycler_view);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending; the flag is set and cleared under this object's
            // lock.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
