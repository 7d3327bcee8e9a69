/*
 * Builds a year/month/day picker from TimePickerBuilder's options and adds it to, or removes it
 * from, a container view. show() creates the views on first use and attaches the root to the
 * builder's decor view or the activity's content view; dismiss() detaches it, and isShowing()
 * reports whether it is attached. The three wheels hold labelled numbers, and the offset fields
 * map a wheel position back to a year, month or day, so the selection is always read through
 * startYear, monthOffset and dayOffset. Picking a new year refills the month and day wheels, and
 * picking a new month refills the day wheel, so both stay within the builder's start and end
 * dates.
 */
package com.fenrofen.base.view.pickerview.view;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.fenrofen.base.view.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A year/month/day picker shown at the bottom of the screen's content view over a dimmed
 * background: three wheels limited to the builder's range, a cancel and a confirm button. Confirm
 * hands the picked day to the builder's listener; cancel or a tap outside closes it. The views are
 * made on the first show and kept, so a later show opens on the last day picked.
 */
public class TimePickerView {
    private final TimePickerBuilder options;
    private FrameLayout root;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    /**
     * startYear and endYear are fixed by createViews; item i of the year wheel stands for
     * startYear + i.
     */
    private int startYear;
    private int endYear;
    /** The month and the day of the month that the first items of those wheels stand for. */
    private int monthOffset = 1;
    private int dayOffset = 1;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    public boolean isShowing() {
        // Showing means the root is attached to a parent; the views outlive dismiss(), so a null
        // root only means show() never ran.
        return root != null && root.getParent() != null;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (root == null) {
            createViews();
        }
        // Without a decor view the context must be an Activity, or the cast throws
        // ClassCastException.
        ViewGroup container = options.decorView != null ? options.decorView
                : (ViewGroup) ((Activity) options.context).findViewById(android.R.id.content);
        container.addView(root);
    }

    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    private void createViews() {
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        // Without a start or end date the year wheel runs from 1900 or up to 2100, and months and
        // days are not cut at that end.
        startYear = start != null ? start.get(Calendar.YEAR) : 1900;
        endYear = end != null ? end.get(Calendar.YEAR) : 2100;

        root = new FrameLayout(options.context);
        root.setBackgroundColor(0x60000000);
        // The clickable root takes taps on the area around the panel and closes the picker; the
        // panel is clickable too, so taps on it stop there and never reach the root's listener.
        root.setClickable(true);
        root.setOnClickListener(v -> dismiss());

        LinearLayout panel = new LinearLayout(options.context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(options.context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(options.cancelText, options.cancelColor, Gravity.START | Gravity.CENTER_VERTICAL);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = button(options.submitText, options.submitColor, Gravity.END | Gravity.CENTER_VERTICAL);
        submit.setOnClickListener(v -> {
            if (options.timeSelectListener != null) {
                // The listener hears the picked day before the picker closes; with a null listener
                // the button only closes it.
                options.timeSelectListener.onTimeSelect(selectedCalendar().getTime(), v);
            }
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(bar);

        LinearLayout wheels = new LinearLayout(options.context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        yearWheel = new WheelView(options.context);
        monthWheel = new WheelView(options.context);
        dayWheel = new WheelView(options.context);
        for (WheelView wheel : new WheelView[]{yearWheel, monthWheel, dayWheel}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        panel.addView(wheels);

        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        // The opening year is clamped into the range, so a date after endYear opens on endYear, at
        // index endYear - startYear.
        int year = Math.max(startYear, Math.min(endYear, date.get(Calendar.YEAR)));
        List<String> years = new ArrayList<>();
        for (int y = startYear; y <= endYear; y++) {
            years.add(y + options.labels[0]);
        }
        select(yearWheel, years, year - startYear);
        // Months must be filled before days, because fillDays reads the month through monthOffset,
        // which fillMonths sets.
        fillMonths(date.get(Calendar.MONTH) + 1);
        fillDays(date.get(Calendar.DAY_OF_MONTH));
        // A new year or month may change which months and days lie in the range.
        yearWheel.setOnItemSelectedListener(index -> {
            // selectedMonth() is evaluated before the refill, while monthOffset still matches the
            // old list, so the old month is carried into the new range and clamped; selectedDay()
            // likewise still reads the old day wheel.
            fillMonths(selectedMonth());
            fillDays(selectedDay());
        });
        monthWheel.setOnItemSelectedListener(index -> fillDays(selectedDay()));
    }

    private TextView button(String text, int color, int gravity) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(gravity);
        // 16dp converted to pixels by the screen density, e.g. 32px at density 2.
        int padding = (int) (16 * options.context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** Fills the wheel and puts the item at index in its centre. */
    private static void select(WheelView wheel, List<String> items, int index) {
        wheel.setItems(items);
        // The index is clamped to the list; an empty list gives 0.
        wheel.ooOO = Math.max(0, Math.min(items.size() - 1, index));
        wheel.invalidate();
    }

    private int selectedYear() {
        return startYear + yearWheel.getCurrentItem();
    }

    private int firstMonth() {
        // Only the start year is cut at the start date's month; Calendar months count from 0,
        // hence the +1.
        return options.startDate != null && selectedYear() == startYear ? options.startDate.get(Calendar.MONTH) + 1 : 1;
    }

    private int lastMonth() {
        return options.endDate != null && selectedYear() == endYear ? options.endDate.get(Calendar.MONTH) + 1 : 12;
    }

    private int selectedMonth() {
        return monthOffset + monthWheel.getCurrentItem();
    }

    private int selectedDay() {
        return dayOffset + dayWheel.getCurrentItem();
    }

    private boolean atStartMonth() {
        return options.startDate != null && selectedYear() == startYear
                && selectedMonth() == options.startDate.get(Calendar.MONTH) + 1;
    }

    private boolean atEndMonth() {
        return options.endDate != null && selectedYear() == endYear
                && selectedMonth() == options.endDate.get(Calendar.MONTH) + 1;
    }

    private int firstDay() {
        return atStartMonth() ? options.startDate.get(Calendar.DAY_OF_MONTH) : 1;
    }

    private void fillMonths(int month) {
        int first = firstMonth();
        int last = lastMonth();
        List<String> months = new ArrayList<>();
        for (int m = first; m <= last; m++) {
            months.add(m + options.labels[1]);
        }
        // Example: the start date falls in March and startYear is selected, so the list is 3..12;
        // a requested month of 1 clamps to 3 at index 0, and once monthOffset is 3, index 2 reads
        // as month 5.
        select(monthWheel, months, Math.max(first, Math.min(last, month)) - first);
        monthOffset = first;
    }

    private void fillDays(int day) {
        Calendar month = Calendar.getInstance();
        month.clear();
        // clear() followed by day 1 of the chosen month lets getActualMaximum return that month's
        // length, e.g. 29 for February of 2024 and 30 for April.
        month.set(selectedYear(), selectedMonth() - 1, 1);
        int first = firstDay();
        int last = atEndMonth() ? options.endDate.get(Calendar.DAY_OF_MONTH) : month.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> days = new ArrayList<>();
        for (int d = first; d <= last; d++) {
            days.add(d + options.labels[2]);
        }
        // A day past the end of the month clamps to the last day, e.g. day 31 carried into April
        // becomes 30.
        select(dayWheel, days, Math.max(first, Math.min(last, day)) - first);
        dayOffset = first;
    }

    /** The day the wheels show, at midnight. */
    private Calendar selectedCalendar() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the time of day that getInstance() filled in.
        calendar.clear();
        calendar.set(selectedYear(), selectedMonth() - 1, selectedDay());
        return calendar;
    }
}
