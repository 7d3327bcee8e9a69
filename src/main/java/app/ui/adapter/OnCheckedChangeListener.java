package app.ui.adapter;

import android.widget.CompoundButton;

/**
 * Callback carrying a position, the toggled CompoundButton and its new checked state.
 */
public interface OnCheckedChangeListener {
    void onCheckedChanged(int i, CompoundButton compoundButton, boolean checked);
}
