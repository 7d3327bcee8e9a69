/*
 * Turns a chart x value into an axis label according to the fragment's periodType: an hour, a
 * weekday name, a date or a month number. The value is first rounded to the nearest whole step.
 */
package com.dormelin.weeye.view.fragment;

import com.velrizo.smarteye.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class PetReportAxisFormatter extends ValueFormatter {
    public final PetReportFragment fragment;
    public final String[] labels;
    public final int weekStartIndex;
    public final SimpleDateFormat dateFormat;

    public PetReportAxisFormatter(PetReportFragment petReportFragment, String[] strArr, int i, SimpleDateFormat simpleDateFormat) {
        this.fragment = petReportFragment;
        this.labels = strArr;
        this.weekStartIndex = i;
        this.dateFormat = simpleDateFormat;
    }

    @Override
    public final String getFormattedValue(float f) {
        int round = Math.round(f);
        PetReportFragment petReportFragment = this.fragment;
        int i = petReportFragment.periodType;
        // Type 0: x = 5 gives "5" followed by the hour string resource.
        if (i == 0) {
            return round + petReportFragment.getString(R.string.com_hour);
        }
        if (i == 1) {
            // Type 1: the label array is rotated by weekStartIndex, so start 5 and x = 3 give
            // labels[(5 + 3) % 7] = labels[1].
            return this.labels[(this.weekStartIndex + round) % 7];
        }
        if (i == 2) {
            // Type 2: x counts whole days of 86400000 ms after dateMillis, so x = 2 formats the
            // date two days later.
            Long valueOf = Long.valueOf((round * 86400000L) + petReportFragment.dateMillis);
            SimpleDateFormat simpleDateFormat = this.dateFormat;
            return simpleDateFormat.format(valueOf);
        }
        // Any type other than 0 to 3 gets an empty label.
        if (i != 3) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        // Calendar.get(2) is MONTH, counted from 0. A start in November (10) with x = 3 gives (10
        // + 3) % 12 + 1 = 2, which is February.
        calendar.setTimeInMillis(petReportFragment.dateMillis);
        // Month number 1-12, counted on from the start month
        return String.valueOf((calendar.get(2) + 1 + round - 1) % 12 + 1);
    }
}
