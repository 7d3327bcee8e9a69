// Stand-in for loper7's NumberPicker: the framework's NumberPicker with the picker's own value
// listener, a one-step change (for long presses) and its long-press repeat interval.
package com.loper7.date_time_picker.number_picker;

import android.content.Context;
import android.util.AttributeSet;

public class NumberPicker extends android.widget.NumberPicker {
    /** The repeat interval of a long press, in ms. */
    public long o0O0O00 = 300;
    private OnValueChangeListener onValueChangeListener;

    /** Told when the picked value changes. */
    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        super.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (onValueChangeListener != null) {
                onValueChangeListener.onValueChange(this, oldVal, newVal);
            }
        });
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    /** Moves the value one step up (increment) or down, wrapping if the wheel wraps. */
    public void OooO00o(boolean increment) {
        int old = getValue();
        int next = old + (increment ? 1 : -1);
        if (next > getMaxValue()) {
            next = getWrapSelectorWheel() ? getMinValue() : getMaxValue();
        } else if (next < getMinValue()) {
            next = getWrapSelectorWheel() ? getMaxValue() : getMinValue();
        }
        if (next != old) {
            setValue(next);
            if (onValueChangeListener != null) {
                onValueChangeListener.onValueChange(this, old, next);
            }
        }
    }
}
