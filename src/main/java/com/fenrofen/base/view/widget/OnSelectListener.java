/*
 * Callback reporting a selection as a single int value.
 */
package com.fenrofen.base.view.widget;

public interface OnSelectListener {
    void onSelect(int i);
}
