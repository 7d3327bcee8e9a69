/*
 * Callback for the life report day fragment. It adds the received dates to the fragment's
 * selectedDates and refreshes the date picker's marks, and it ignores errors.
 */
package com.dormelin.weeye.view.fragment;

import java.util.ArrayList;
import java.util.List;

import app.callback.device.ObjectCallback;
import app.util2.Marker;

public final class SleepFragment implements Marker, ObjectCallback {

    public final LifeReportDayFragment fragment;

    /** Told of the sleep block tapped in the fragment's SleepView. */
    public final LifeReportDayFragment selectionHandler;

    public SleepFragment(LifeReportDayFragment fragment) {
        this.fragment = fragment;
        this.selectionHandler = fragment;
    }

    @Override
    public void onError2(int code, String message) {
    }

    @Override
    public void onData(Object data) {
        // data must be a List, or this cast throws.
        List list = (List) data;
        LifeReportDayFragment host = fragment;
        // New items are appended without removing duplicates, and the picker receives a fresh
        // ArrayList copy of the whole collection.
        host.selectedDates.addAll(list);
        host.datePickerDialog.updateMarks(new ArrayList<>(host.selectedDates));
    }
}
