/*
 * Data-binding class for a layout with an included action bar and no variables. The static block
 * registers the action bar at binding index 1 within the root and maps 15 view ids to indexes 2
 * through 16, which gives 17 slots. Typed view references go to the base class through the
 * constructor. This class keeps one dirty flag and forwards execution, invalidation and pending
 * checks to the included binding held in controller.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.ManualRadioGroup;
import com.fenrofen.base.view.SwitchButton;

public final class TimingLightingBinding extends BrightnessControlBaseBinding {
    // Included layouts: the action bar is bound at index 1.
    public static final IncludedLayouts includes = new IncludedLayouts(17);
    // Binding indexes of the views that have ids.
    public static final SparseIntArray viewIds;
    /**
     * Holds 2 after invalidateAll and 0 after executeBindings. Nonzero means this binding has
     * pending work of its own.
     */
    public long dirtyFlags;

    static {
        IncludedLayouts layoutIncludes = includes;
        layoutIncludes.setIncludes(0, new String[]{"activity_actionbar"}, new int[]{1}, new int[]{R.layout.activity_actionbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.group1, 2);
        sparseIntArray.put(R.id.layout_timing_open, 3);
        sparseIntArray.put(R.id.switch_timing_open, 4);
        sparseIntArray.put(R.id.layout_timing_start, 5);
        sparseIntArray.put(R.id.iv_timing_start_arrow, 6);
        sparseIntArray.put(R.id.tv_timing_start, 7);
        sparseIntArray.put(R.id.layout_timing_end, 8);
        sparseIntArray.put(R.id.iv_timing_end_arrow, 9);
        sparseIntArray.put(R.id.tv_timing_end, 10);
        sparseIntArray.put(R.id.group2, 11);
        sparseIntArray.put(R.id.rg_lighting_mode, 12);
        sparseIntArray.put(R.id.rb_always, 13);
        sparseIntArray.put(R.id.rb_breath, 14);
        sparseIntArray.put(R.id.sb_bri, 15);
        sparseIntArray.put(R.id.iv_sun, 16);
    }

    /**
     * Takes eleven view references besides the root and the action bar and hands them all to the
     * base class unchanged.
     */
    public TimingLightingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ActionBarBinding actionBar, ImageView ivTimingEndArrow, RelativeLayout group1, RelativeLayout group2, LinearLayout layoutTimingOpen, RadioButton rbAlways, RadioButton rbBreath, ManualRadioGroup rgLightingMode, SeekBar sbBri, SwitchButton switchTimingOpen, TextView tvTimingEnd, TextView tvTimingStart) {
        super(bindingComponent, root, actionBar, ivTimingEndArrow, group1, group2, layoutTimingOpen, rbAlways, rbBreath, rgLightingMode, sbBri, switchTimingOpen, tvTimingEnd, tvTimingStart);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Nothing in this layout itself is bound, so after the flag is cleared the only work is
        // running the action bar's bindings held in controller.
        executeBindingsOn(this.controller);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Read outside the lock. A clear local flag still yields true when the action bar has
        // bindings not yet executed.
        return this.controller.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Invalidating the included binding as well means the rebind requested next refreshes the
        // action bar too, not just this binding's flag.
        this.controller.invalidateAll();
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
