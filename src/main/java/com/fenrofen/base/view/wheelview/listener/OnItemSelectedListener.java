/*
 * Callback that is passed an item index when a selection is reported.
 */
package com.fenrofen.base.view.wheelview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
