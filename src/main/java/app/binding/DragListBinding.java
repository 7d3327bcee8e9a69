/*
 * Data-binding class for a list layout that declares no variables. It maps six view ids to binding
 * indexes and tracks pending work with a single dirty-flag word guarded by the instance lock.
 * invalidateAll sets the flag and asks for a rebind, executeBindings later clears it, and
 * hasPendingBindings reports whether that has happened yet.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;

public final class DragListBinding extends MotionListBaseBinding {
    // Binding indexes of the views that have ids.
    public static final SparseIntArray viewIds;
    /**
     * Nonzero means a rebind is pending. Only 0 and 1 are ever written here, each under the
     * instance lock.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.top_layout, 1);
        sparseIntArray.put(R.id.drag_layout, 2);
        sparseIntArray.put(R.id.v_drag, 3);
        sparseIntArray.put(R.id.layout_basic_control, 4);
        sparseIntArray.put(R.id.tv_list, 5);
        sparseIntArray.put(R.id.recyclerView, 6);
    }

    public DragListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, MotionLayout dragLayout, RecyclerView recyclerView, View vDrag) {
        super(bindingComponent, root, dragLayout, recyclerView, vDrag);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The layout has no expressions to evaluate, so executing only marks the pending work
            // as done.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The rebind is requested after the flag is set, so a check made before the rebind runs
        // reports pending work.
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
