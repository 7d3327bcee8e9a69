/*
 * Receives calendar results: a confirmed Date, an optional picked time (ignored unless overridden)
 * and a range selection.
 */
package com.fenrofen.base.view.widget;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public interface DateSelectionCallback {
    void onDateConfirmed(Date date);

    default void onTimeSelected(long timeMillis) {
    }

    void onRangeSelected(Calendar startDate, List range);
}
