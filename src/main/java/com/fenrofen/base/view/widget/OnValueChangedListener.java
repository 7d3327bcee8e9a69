/*
 * A callback that receives a new integer progress value.
 */
package com.fenrofen.base.view.widget;

public interface OnValueChangedListener {
    void onValueChanged(int progress);
}
