/*
 * Connects the night light settings layout to its binding fields and keeps the included action bar
 * binding in step with this one. A static table gives each view id a slot in a 21-element array,
 * which mapBindings fills by walking the root view; the private constructor casts every slot to
 * its field. Rebinding is driven by mDirtyFlags: invalidateAll, or a whole-binding change reported
 * by the action bar, sets a bit, and the later executeBindings clears the bits. That pass only
 * rebinds the action bar; no expression of this layout is evaluated there.
 */
package com.fenrofen.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrofen.base.BR;
import com.fenrofen.base.R;

public class ActivityNightLightSettingBindingImpl extends ActivityNightLightSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains the activity_actionbar include, which is placed at slot 1; 21
        // is the total slot count and matches the size given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"activity_actionbar"},
            new int[] {1},
            new int[] {R.layout.activity_actionbar});
        // Maps each view id to its slot, 2 through 20; slots 0 and 1 belong to the root and the
        // include, so they are not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group1, 2);
        sViewsWithIds.put(R.id.layout_light_open, 3);
        sViewsWithIds.put(R.id.switch_light_open, 4);
        sViewsWithIds.put(R.id.layout_timing_open, 5);
        sViewsWithIds.put(R.id.switch_timing_open, 6);
        sViewsWithIds.put(R.id.layout_timing_start, 7);
        sViewsWithIds.put(R.id.iv_timing_start_arrow, 8);
        sViewsWithIds.put(R.id.tv_timing_start, 9);
        sViewsWithIds.put(R.id.layout_timing_end, 10);
        sViewsWithIds.put(R.id.iv_timing_end_arrow, 11);
        sViewsWithIds.put(R.id.tv_timing_end, 12);
        sViewsWithIds.put(R.id.group2, 13);
        sViewsWithIds.put(R.id.rg_lighting_mode, 14);
        sViewsWithIds.put(R.id.rb_always, 15);
        sViewsWithIds.put(R.id.rb_flow, 16);
        sViewsWithIds.put(R.id.rb_breath, 17);
        sViewsWithIds.put(R.id.group3, 18);
        sViewsWithIds.put(R.id.layout_rotate, 19);
        sViewsWithIds.put(R.id.hsv_view, 20);
    }

    public ActivityNightLightSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root and returns the 21-element array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityNightLightSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 17
        // (rb_breath) goes to rbBreath before slot 16 (rb_flow) goes to rbFlow, so changing either
        // order means changing both lists. The 1 is the single observed local field, the action
        // bar binding with local id 0.
        super(bindingComponent, root, 1
            , (com.fenrofen.base.databinding.ActivityActionbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (com.fenrofen.base.view.widget.LightHsvView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[16]
            , (com.fenrofen.base.view.ManualRadioGroup) bindings[14]
            , (com.fenrofen.base.view.widget.SwitchButton) bindings[4]
            , (com.fenrofen.base.view.SwitchButton) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        // Registers the included binding so its changes arrive at onFieldChange with local field
        // id 0.
        setContainedBinding(this.actionbar);
        // Clears any tag left on the root view before setRootTag attaches this binding to it.
        this.parentLayout.setTag(null);
        setRootTag(root);
        // The field initializer has all bits set; this narrows them to 0x2 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) stands for a full invalidation; assignment replaces pending bits
                // rather than adding to them.
                mDirtyFlags = 0x2L;
        }
        actionbar.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are read under the lock, the included binding's state outside it; either
            // one pending makes the whole binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included binding observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        actionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the action bar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeActionbar((com.fenrofen.base.databinding.ActivityActionbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionbar(com.fenrofen.base.databinding.ActivityActionbarBinding Actionbar, int fieldId) {
        switch (fieldId) {
            // Only a change of the whole included binding counts: with mDirtyFlags at 0 this
            // leaves 0x1, so hasPendingBindings returns true until executeBindings runs. Other
            // field ids return false and schedule nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Bits are cleared before the included binding runs, so a change raised during that
            // run sets a new bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(actionbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and keeps none of the values; no field here holds a
        // variable.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionbar
        flag 1 (0x2L): null
    flag mapping end*/
}
