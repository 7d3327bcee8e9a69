/*
 * Concrete binding for the light control layout. It declares no variables, so its binding work is
 * a dirty flag plus forwarding to the included action bar. invalidateAll marks both dirty,
 * hasPendingBindings reports a pending rebind if either is dirty, and executeBindings clears the
 * flag and runs the action bar's bindings. The static includes and idMap describe where each view
 * sits in the bindings array, while the constructor here takes views already found and passes them
 * straight up.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.ManualRadioGroup;
import com.fenrofen.base.view.widget.LightHsvView;
import com.fenrofen.base.view.widget.SwitchButton;

public final class LightControlBinding extends LightControlBaseBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray idMap;


    static {

        // 22 slots: 0 for the root, 1 for the included action bar, and 2 to 21 for the twenty ids
        // in idMap.
        includes = new IncludedLayouts(22);


        // Layout index 0, the root, includes activity_actionbar into slot 1.
        includes.setIncludes(0, new String[]{"activity_actionbar"}, new int[]{1}, new int[]{R.layout.activity_actionbar});

        idMap = new SparseIntArray();
        // idMap also lists views that have no field in the base class, such as the arrows and
        // group containers; they get slots but no typed reference.
        idMap.put(R.id.group1, 2);
        idMap.put(R.id.layout_light_open, 3);
        idMap.put(R.id.tv_switch_light, 4);
        idMap.put(R.id.switch_light_open, 5);
        idMap.put(R.id.layout_timing_open, 6);
        idMap.put(R.id.switch_timing_open, 7);
        idMap.put(R.id.layout_timing_start, 8);
        idMap.put(R.id.iv_timing_start_arrow, 9);
        idMap.put(R.id.tv_timing_start, 10);
        idMap.put(R.id.layout_timing_end, 11);
        idMap.put(R.id.iv_timing_end_arrow, 12);
        idMap.put(R.id.tv_timing_end, 13);
        idMap.put(R.id.group2, 14);
        idMap.put(R.id.rg_lighting_mode, 15);
        idMap.put(R.id.rb_always, 16);
        idMap.put(R.id.rb_flow, 17);
        idMap.put(R.id.rb_breath, 18);
        idMap.put(R.id.group3, 19);
        idMap.put(R.id.layout_rotate, 20);
        idMap.put(R.id.hsv_view, 21);
    }

    public long dirtyFlags;

    public LightControlBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                               final View root,
                               final ActionBarBinding layoutAction,
                               final LightHsvView hsv_view,
                               final RelativeLayout layout_rotate,
                               final RelativeLayout layout_light_open,
                               final LinearLayout layout_timing_open,
                               final RadioButton rb_always,
                               final RadioButton rb_flow,
                               final RadioButton rb_breath,
                               final ManualRadioGroup rg_lighting_mode,
                               final SwitchButton switch_light_open,
                               final com.fenrofen.base.view.SwitchButton switch_timing_open,
                               final TextView tv_timing_start,
                               final TextView tv_timing_end) {

        super(bindingComponent, root, layoutAction, hsv_view, layout_rotate, layout_light_open, layout_timing_open, rb_always, rb_flow, rb_breath, rg_lighting_mode, switch_light_open, switch_timing_open, tv_timing_start, tv_timing_end);
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            // 2 is the only value set here; any nonzero value counts as pending.
            dirtyFlags = 2;
        }

        // The action bar is invalidated too, so it is also pending on the next pass.
        controller.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return controller.hasPendingBindings() || false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared before the action bar rebinds, since no view here depends
            // on a variable.
            dirtyFlags = 0;
        }

        executeBindingsOn(controller);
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
