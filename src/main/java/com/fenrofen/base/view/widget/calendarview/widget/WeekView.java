package com.fenrofen.base.view.widget.calendarview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;

/**
 * The weekday header above the month pages: seven equal cells, Sunday first, with the locale's
 * short weekday names.
 */
public class WeekView extends LinearLayout {

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        // getShortWeekdays is indexed by Calendar.SUNDAY (1) .. Calendar.SATURDAY (7).
        for (int day = 1; day <= 7; day++) {
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setText(names[day]);
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setWeekColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }
}
