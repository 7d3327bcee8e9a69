/*
 * Callback taking a position as two ints, left then top.
 */
package com.fenrofen.base.view.widget;

public interface OnPositionChangeListener {
    void onPositionChanged(int left, int top);
}
