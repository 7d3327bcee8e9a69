/*
 * Callback for date picks; implementers may report selection locked, default false.
 */
package com.dormelin.weeye.view.adapter;

import java.util.Calendar;

public interface DateChangeListener {
    void onDateChanged(Calendar calendar);

    default boolean isDateSelectionLocked() {
        return false;
    }
}
