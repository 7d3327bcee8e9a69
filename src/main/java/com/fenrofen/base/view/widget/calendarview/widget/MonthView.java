package com.fenrofen.base.view.widget.calendarview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvifen.module_add_device.view.ClickDispatcher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.calendar.CalendarDate;
import app.calendar.CalendarRenderState;
import dates.DateUtils;

/**
 * One page of the month calendar: a grid of day cells, seven to a row. A day is shown normal
 * (state 0), selected (1) or marked (2); a tap on a cell goes to ClickDispatcher kind 19 with the
 * cell's date.
 */
public class MonthView extends ViewGroup {

    public CalendarRenderState calendarAttrs;
    /**
     * The days of this month chosen in multiple-choice mode.
     */
    public final HashSet<Integer> selectedDays = new HashSet<>();
    public View lastClickView;
    public int selectedYear;
    public int selectedMonth;
    private final HashSet<Integer> markedDays = new HashSet<>();

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAttrsBean(CalendarRenderState attrs) {
        this.calendarAttrs = attrs;
    }

    /**
     * Rebuilds the cells (a reused page may still hold another month's), and marks this month's
     * days that the settings' marks name.
     */
    public void setMonthData(int daysInMonth, List<CalendarDate> dates) {
        removeAllViews();
        lastClickView = null;
        selectedDays.clear();
        int year = 0;
        int month = 0;
        for (CalendarDate date : dates) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, calendarAttrs.textSize);
            cell.setText(String.valueOf(date.solar[2]));
            cell.setTag(date);
            cell.setOnClickListener(new ClickDispatcher(19, this, date));
            addView(cell);
            if (date.type == 1) {
                year = date.solar[0];
                month = date.solar[1];
            }
        }
        setMonthMarks(daysInMonth, DateUtils.buildMarkList(year, month, calendarAttrs.marks));
    }

    /**
     * Marks the given days of this month and shows every other day of it unmarked; the selected
     * day keeps its state.
     */
    public void setMonthMarks(int daysInMonth, ArrayList<Integer> days) {
        markedDays.clear();
        markedDays.addAll(days);
        for (int i = 0; i < getChildCount(); i++) {
            View cell = getChildAt(i);
            CalendarDate date = (CalendarDate) cell.getTag();
            if (date.type != 1) {
                ((TextView) cell).setTextColor(calendarAttrs.colorGray);
            } else if (cell != lastClickView && !selectedDays.contains(date.solar[2])
                    && date.solar[2] <= daysInMonth) {
                setDayState(markedDays.contains(date.solar[2]) ? 2 : 0, cell);
            }
        }
        invalidate();
    }

    /**
     * The cell of day of this month, or null.
     */
    public View findDayView(int day) {
        for (int i = 0; i < getChildCount(); i++) {
            View cell = getChildAt(i);
            CalendarDate date = (CalendarDate) cell.getTag();
            if (date.type == 1 && date.solar[2] == day) {
                return cell;
            }
        }
        return null;
    }

    public boolean isMarkedDay(View view) {
        CalendarDate date = (CalendarDate) view.getTag();
        return date.type == 1 && markedDays.contains(date.solar[2]);
    }

    public void setDayState(int state, View view) {
        TextView cell = (TextView) view;
        if (state == 1) {
            cell.setBackgroundResource(calendarAttrs.selectorRes);
            cell.setTextColor(calendarAttrs.colorWhite);
        } else {
            cell.setBackground(null);
            cell.setTextColor(state == 2 ? calendarAttrs.colorAccent : calendarAttrs.colorDark);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellSize = width / 7;
        int rows = (getChildCount() + 6) / 7;
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(width, rows * cellSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellSize = (r - l) / 7;
        for (int i = 0; i < getChildCount(); i++) {
            int left = i % 7 * cellSize;
            int top = i / 7 * cellSize;
            getChildAt(i).layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
