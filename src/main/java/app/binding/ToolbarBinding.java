/*
 * Binding for the toolbar layout, which has no variables. invalidateAll sets the dirty flag to 1
 * and requests a rebind, hasPendingBindings reports the flag, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.velrizo.smarteye.R;

public final class ToolbarBinding extends ToolbarBaseBinding {
    public static final SparseIntArray idMap;
    public long dirtyFlags;


    static {

        idMap = new SparseIntArray();
        // The twelve toolbar ids take slots 1 to 12, with slot 0 left for the root; no typed
        // fields are kept for them here.
        idMap.put(R.id.toolbar, 1);
        idMap.put(R.id.tv_title, 2);
        idMap.put(R.id.iv_back, 3);
        idMap.put(R.id.tv_left_set, 4);
        idMap.put(R.id.iv_switch_list, 5);
        idMap.put(R.id.iv_submit, 6);
        idMap.put(R.id.iv_submit_litter, 7);
        idMap.put(R.id.tv_submit_litter, 8);
        idMap.put(R.id.iv_small_submit, 9);
        idMap.put(R.id.iv_multi, 10);
        idMap.put(R.id.search_progress, 11);
        idMap.put(R.id.tv_right_text, 12);
    }

    public ToolbarBinding(View root, int localFieldCount, Object bindingComponent) {
        // The local field count comes from the caller rather than being fixed here.
        super(root, localFieldCount, bindingComponent);

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // Clearing the flag is all a rebind does; no view is written.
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
