/*
 * Binding for a date and time picker dialog layout that exposes two of its views through
 * DualViewBaseBinding. It has no variables, so invalidateAll only sets a dirty flag and requests a
 * rebind. hasPendingBindings reports that flag, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.velrizo.smarteye.R;

public final class DateTimePickerDialogBinding extends DualViewBaseBinding {

    public static final SparseIntArray idMap;

    public long dirtyFlags;

    static {

        // Maps each view id to its slot in the bindings array, with slot 0 left for the root; the
        // seven ids give slots 1 to 7.
        idMap = new SparseIntArray();
        idMap.put(R.id.linear_bg, 1);
        idMap.put(R.id.tv_title, 2);
        idMap.put(R.id.dateTimePicker, 3);
        idMap.put(R.id.divider_bottom, 4);
        idMap.put(R.id.dialog_cancel, 5);
        idMap.put(R.id.dialog_select_border, 6);
        idMap.put(R.id.dialog_submit, 7);
    }

    public DateTimePickerDialogBinding(androidx.databinding.DataBindingComponent viewGroup, View component, View linear_bg, View tv_title) {
        super(viewGroup, component, linear_bg, tv_title);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that executeBindings takes to clear it.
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
