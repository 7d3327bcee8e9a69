/*
 * Runnable that pushes a stored checked value into one of several widget types, picked by kind.
 * Each kind casts target to its own class, so the caller must pair a target with the matching
 * kind. Kind 1 also posts itself again on its NumberPicker, so it repeats until it is removed from
 * that view's queue.
 */
package com.fenrofen.base.view.widget;

import android.widget.CheckBox;

import com.loper7.date_time_picker.number_picker.NumberPicker;
import com.fenrofen.base.view.CustomCheckBox;
import com.fenrofen.base.view.SwitchButton2;

import java.util.Objects;


public final class DelayedCheckRunnable implements Runnable {
    /**
     * Not final. The picker constructor leaves it false, so kind 1 passes false unless this field
     * is reassigned.
     */
    public boolean checked;
    public final Object target;
    /**
     * Values 0 to 4 select a branch in run(); any other value makes run() do nothing.
     */
    public final int kind;

    /**
     * The CheckBox parameter is cast in run() to SwitchButton, CustomCheckBox or SwitchButton2
     * according to kind; a mismatch throws ClassCastException.
     */
    public DelayedCheckRunnable(CheckBox target, boolean checked, int kind) {
        this.kind = kind;
        this.target = target;
        this.checked = checked;
    }

    public DelayedCheckRunnable(NumberPicker horizontalGridPicker) {
        this.kind = 1;
        target = horizontalGridPicker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = kind;
        switch (i) {
            case 0:
                SwitchButton switchButton = (SwitchButton) target;
                int i2 = SwitchButton.ZERO;
                switchButton.getClass();
                switchButton.setChecked(checked);
                switchButton.getClass();
                return;
            case 1:
                ((NumberPicker) target).OooO00o(checked);
                NumberPicker numberPicker = (NumberPicker) target;
                // Reposts this same runnable with the picker's o0O0O00 delay, which gives a
                // repeating loop rather than a single call.
                numberPicker.postDelayed(this, numberPicker.o0O0O00);
                return;
            case 2:
                CustomCheckBox customCheckBox = (CustomCheckBox) target;
                int i3 = CustomCheckBox.DEFAULT_STATE;
                customCheckBox.getClass();
                customCheckBox.setChecked(checked);
                customCheckBox.getClass();
                return;
            case 3:
                com.fenrofen.base.view.SwitchButton switchButton2 = (com.fenrofen.base.view.SwitchButton) target;
                // The flag is set only for the duration of setChecked, so the switch sees it
                // raised while this change is applied and cleared afterwards.
                switchButton2.hasPendingState = true;
                switchButton2.setChecked(checked);
                switchButton2.hasPendingState = false;
                return;
            case 4:
                SwitchButton2 switchButton2_2 = (SwitchButton2) target;
                int i4 = SwitchButton2.INITIAL_FLAG;
                switchButton2_2.getClass();
                switchButton2_2.setChecked(checked);
                switchButton2_2.getClass();
                return;
        }
    }
}
