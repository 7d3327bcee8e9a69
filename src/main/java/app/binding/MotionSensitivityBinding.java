/*
 * Data-binding class for a layout that includes an action-bar layout and declares no variables.
 * The static block registers that include at binding index 1 inside root index 0. It maps 27 view
 * ids to indexes 2 through 28, which is why the include table is sized at 29. Its own dirty flag
 * is combined with the included action bar binding: invalidation, execution and the pending check
 * each pass through to the action bar cast from boundItem.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;

import com.velrizo.smarteye.R;

public final class MotionSensitivityBinding extends SingleViewBaseBinding {
    // Included layouts: the action bar is bound at index 1.
    public static final IncludedLayouts includes = new IncludedLayouts(29);
    // Binding indexes of the views that have ids.
    public static final SparseIntArray viewIds;
    /**
     * Set to 2 by invalidateAll and cleared to 0 by executeBindings. Nonzero means this binding
     * itself has pending work.
     */
    public long dirtyFlags;

    static {
        IncludedLayouts layoutIncludes = includes;
        // Index 0 is the root that holds the include. The layout name, binding index 1 and the
        // layout resource are parallel one-entry arrays.
        layoutIncludes.setIncludes(0, new String[]{"activity_actionbar"}, new int[]{1}, new int[]{R.layout.activity_actionbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.layoutParent, 2);
        sparseIntArray.put(R.id.layout_sensitivity, 3);
        sparseIntArray.put(R.id.recyclerView, 4);
        sparseIntArray.put(R.id.layout_motion, 5);
        sparseIntArray.put(R.id.tv_motion_title, 6);
        sparseIntArray.put(R.id.switch_temp_humidity_alarm, 7);
        sparseIntArray.put(R.id.tv_content_pir_des, 8);
        sparseIntArray.put(R.id.layout_temperature_unit, 9);
        sparseIntArray.put(R.id.rl_temperature_humidity_alarm, 10);
        sparseIntArray.put(R.id.iv_arrow_temperature_humidity_alarm, 11);
        sparseIntArray.put(R.id.tv_temperature_unit, 12);
        sparseIntArray.put(R.id.group1, 13);
        sparseIntArray.put(R.id.tv1, 14);
        sparseIntArray.put(R.id.layout_temperature_minimum, 15);
        sparseIntArray.put(R.id.iv_temperature_minimum, 16);
        sparseIntArray.put(R.id.tv_temperature_minimum, 17);
        sparseIntArray.put(R.id.layout_temperature_maximum, 18);
        sparseIntArray.put(R.id.iv_temperature_maximum, 19);
        sparseIntArray.put(R.id.temperature_maximum, 20);
        sparseIntArray.put(R.id.group2, 21);
        sparseIntArray.put(R.id.tv2, 22);
        sparseIntArray.put(R.id.layout_humidity_minimum, 23);
        sparseIntArray.put(R.id.iv_humidity_minimum, 24);
        sparseIntArray.put(R.id.tv_humidity_minimum, 25);
        sparseIntArray.put(R.id.layout_humidity_maximum, 26);
        sparseIntArray.put(R.id.iv_humidity_maximum, 27);
        sparseIntArray.put(R.id.tv_humidity_maximum, 28);
    }

    public MotionSensitivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ActionBarBinding actionBar) {
        super(bindingComponent, root, actionBar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // This layout has no expressions of its own, so after the flag is cleared the only work is
        // running the included action bar's bindings.
        executeBindingsOn((ActionBarBinding) this.boundItem);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when the local flag is clear, and checked outside the lock. Pending work in
        // the action bar still makes this binding report true.
        return ((ActionBarBinding) this.boundItem).hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        ((ActionBarBinding) this.boundItem).invalidateAll();
        // One rebind request follows invalidating both this binding and the included action bar,
        // so the next pass refreshes both levels.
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
