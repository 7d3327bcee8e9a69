/*
 * Connects the temperature and humidity layout to its binding fields and keeps the included action
 * bar binding, toolBar, in step with it. A static table gives each view id a slot in a 27-element
 * array, which mapBindings fills by walking the root; the private constructor casts each slot into
 * its field and keeps the root RelativeLayout in its own private field. mDirtyFlags records
 * pending work: invalidateAll, or a whole-binding change reported by toolBar, sets a bit. The
 * executeBindings call that follows clears the bits and only rebinds toolBar, since no expression
 * of this layout is evaluated there.
 */
package com.fenrofen.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrofen.base.BR;
import com.fenrofen.base.R;

public class ActivityTempHumidityBindingImpl extends ActivityTempHumidityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 27 slots: slot 0 is the root, whose activity_actionbar include lands in slot 1, and
        // slots 2 to 26 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"activity_actionbar"},
            new int[] {1},
            new int[] {R.layout.activity_actionbar});
        // Slots follow the view order of the table, e.g. layoutParent 2, the alarm switch 5,
        // humidity maximum text 26; the root and the include are not listed because they already
        // own slots 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutParent, 2);
        sViewsWithIds.put(R.id.layout_motion, 3);
        sViewsWithIds.put(R.id.tv_motion_title, 4);
        sViewsWithIds.put(R.id.switch_temp_humidity_alarm, 5);
        sViewsWithIds.put(R.id.tv_content_pir_des, 6);
        sViewsWithIds.put(R.id.layout_temperature_unit, 7);
        sViewsWithIds.put(R.id.rl_temperature_humidity_alarm, 8);
        sViewsWithIds.put(R.id.iv_arrow_temperature_humidity_alarm, 9);
        sViewsWithIds.put(R.id.tv_temperature_unit, 10);
        sViewsWithIds.put(R.id.group1, 11);
        sViewsWithIds.put(R.id.tv1, 12);
        sViewsWithIds.put(R.id.layout_temperature_minimum, 13);
        sViewsWithIds.put(R.id.iv_temperature_minimum, 14);
        sViewsWithIds.put(R.id.tv_temperature_minimum, 15);
        sViewsWithIds.put(R.id.layout_temperature_maximum, 16);
        sViewsWithIds.put(R.id.iv_temperature_maximum, 17);
        sViewsWithIds.put(R.id.temperature_maximum, 18);
        sViewsWithIds.put(R.id.group2, 19);
        sViewsWithIds.put(R.id.tv2, 20);
        sViewsWithIds.put(R.id.layout_humidity_minimum, 21);
        sViewsWithIds.put(R.id.iv_humidity_minimum, 22);
        sViewsWithIds.put(R.id.tv_humidity_minimum, 23);
        sViewsWithIds.put(R.id.layout_humidity_maximum, 24);
        sViewsWithIds.put(R.id.iv_humidity_maximum, 25);
        sViewsWithIds.put(R.id.tv_humidity_maximum, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and returns the 27-element array that the private
     * constructor unpacks.
     */
    public ActivityTempHumidityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityTempHumidityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameter order, not slot order:
        // slot 11 (group1) comes first and slot 1 (toolBar) appears eighteenth, so slot and
        // parameter lists must change together. The 1 is the one observed local field, toolBar
        // with local id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.fenrofen.base.view.SwitchButton) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (com.fenrofen.base.databinding.ActivityActionbarBinding) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is the root; it is kept privately because the base class has no field for it,
        // while layoutParent is slot 2 inside it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears any tag left on the root before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        // Registers toolBar so its changes reach onFieldChange with local field id 0.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // Replaces the all-bits initial value with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) stands for a full invalidation and overwrites pending bits; toolBar
                // is invalidated on its own next.
                mDirtyFlags = 0x2L;
        }
        toolBar.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock and toolBar outside it; pending work in either
            // makes the whole binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so toolBar observes with the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, toolBar, is observed; every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((com.fenrofen.base.databinding.ActivityActionbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(com.fenrofen.base.databinding.ActivityActionbarBinding ToolBar, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change of toolBar counts: from 0, mDirtyFlags becomes 0x1 and
            // stays pending until executeBindings; other field ids return false without scheduling
            // anything.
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
            // Clearing before toolBar runs means a change raised during that run sets a fresh bit
            // rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and keeps none of the values; no field here stores a
        // variable.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
