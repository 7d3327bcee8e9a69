/*
 * Shows a month-paging calendar in a dialog whose layout views the constructor looks up and wires
 * to listeners. setupCalendar must run before updateMarks, because it installs the pager adapter
 * and page bookkeeping that updateMarks reads. setupCalendar also derives the date range, page
 * count, starting page and a validated preselection into the view's shared render state.
 * updateMonthLabels keeps the neighbouring month captions in step with the shown month, using
 * toMonthName to map month numbers to names from a string array. setSelectedTime records a chosen
 * time and restyles the select-date button, and applyTheme recolours the dialog for a dark look.
 */
package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.pay.wechat.ActionCallback;
import calendar.adapter.CalendarPagerAdapter;
import app.calendar.CalendarRenderState;
import callbacks.DeviceCallback;
import common.CalendarTimeStore;
import app.util.CommonUtils2;
import dates.DateUtils;
import picker.TimeSelector;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.calendarview.widget.CalendarView;
import com.fenrofen.base.view.widget.calendarview.widget.MonthView;
import com.fenrofen.base.view.widget.calendarview.widget.WeekView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * A calendar {@link Dialog} that enables users
 * to select a date.
 */
public final class CalendarDialog extends Dialog {

    public TimeSelector timeSelector;

    /**
     * Month names for months 1 to 12, stored at indices 0 to 11 and read by toMonthName.
     */
    public final String[] monthNames;

    public final View parentLayout;
    public final View buttonLayout;
    public final CalendarView calendarView;
    public final TextView leftText;
    public final TextView centerText;
    public final TextView rightText;
    public final TextView todayText;
    public final TextView confirmText;
    public final TextView selectDateText;
    public final WeekView weekView;

    /**
     * The date selection callback to use
     */
    public final DateSelectionCallback callback;

    public long todayMillis = 0;//今天的时间毫秒值 如果未设定则为0
    /**
     * Set only by setSelectedTime, and only to positive values, so it stays 0 until a time is
     * chosen.
     */
    public long selectedTimeMillis;//选择的时间毫秒值

    public CalendarDialog(Context context, boolean needConfim, DateSelectionCallback callback) {
        super(context, R.style.CalendarDialog);

        this.callback = callback;
        monthNames = context.getResources().getStringArray(R.array.monthNum);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_calendar_new, null);
        setContentView(view);
        // The transparent window background means only the layout's own drawables show, including
        // those applyTheme swaps in.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        parentLayout = findViewById(R.id.layout_parent);
        buttonLayout = findViewById(R.id.layout_button);
        calendarView = findViewById(R.id.calendar);
        leftText = findViewById(R.id.calendarLeft);
        centerText = findViewById(R.id.calendarCenter);
        rightText = findViewById(R.id.calendarRight);
        todayText = findViewById(R.id.tv_today);
        confirmText = findViewById(R.id.tv_confirm);
        selectDateText = findViewById(R.id.tv_select_date);
        weekView = findViewById(R.id.wv_week);
        // The select-date button appears only when a confirmation step was requested; otherwise it
        // takes no layout space.
        selectDateText.setVisibility(needConfim ? View.VISIBLE : View.GONE);

        // The two calendar listeners and the four button listeners each receive this dialog plus
        // an integer; the four CalendarClickListener instances differ only in that integer, 0 to
        // 3.
        calendarView.setOnPagerChangeListener(new DeviceCallback( this, 11));
        calendarView.setOnSingleChooseListener(new ActionCallback( this, 8));
        leftText.setOnClickListener(new CalendarClickListener( this, 0));
        rightText.setOnClickListener(new CalendarClickListener( this, 1));
        todayText.setOnClickListener(new CalendarClickListener( this, 2));
        confirmText.setOnClickListener(new CalendarClickListener( this, 3));
        selectDateText.setOnClickListener(new ClickActionListener(this, 0));
    }

    /**
     * Returns the name for "1" to "12" from monthNames, so "3" gives monthNames[2]; any other
     * string, such as "0" or "13", comes back unchanged.
     */
    public final String toMonthName(String month) {
        String temp = month;
        for (int i = 1; i < 13; i++) {
            if (temp.equals(String.valueOf(i))) {
                temp = monthNames[(i - 1)];
            }
        }
        return temp;
    }

    /**
     * @param start    最小日期
     * @param end      最大日期
     * @param year     日历打开时定位到的日期（年）
     * @param month    日历打开时定位到的日期（月）
     * @param marks    日历有标记的日期
     */
    public final void setupCalendar(Calendar start, Calendar end, int year, int month, int clickday, List marks) {
        // todayMillis is set to the current time only when the requested opening date equals
        // today's date; otherwise it keeps its earlier value.
        Calendar temp = Calendar.getInstance();
        if (temp.get(Calendar.YEAR) == year && temp.get(Calendar.MONTH) + 1 == month && temp.get(Calendar.DAY_OF_MONTH) == clickday) {
            todayMillis = System.currentTimeMillis();
        }
        String yearStr = com.tencent.mm.opensdk.channel.OooO00o_2.OooO0oo(year, "");
        centerText.setText(toMonthName(month + "") + " " + yearStr);
        updateMonthLabels(month);

        String minDate = DateUtils.formatDate(start);
        String maxDate = DateUtils.formatDate(end);
        // Dark styling is chosen when the shared static CommonUtils2.pageCount equals 1; the flag
        // is stored on the view further down.
        boolean darkMode = CommonUtils2.pageCount == 1;

        CalendarView calendarView = this.calendarView;
        CalendarRenderState attrs = calendarView.attrsBean;

        calendarView.minDate = DateUtils.parseDateParts(minDate);
        // The check is on the formatted string, so a null date string falls back to January 1900
        // as the lower bound; the upper bound likewise falls back to December 2049.
        if (minDate == null) {
            calendarView.minDate = new int[]{1900, 1};
        }
        calendarView.maxDate = DateUtils.parseDateParts(maxDate);
        if (maxDate == null) {
            calendarView.maxDate = new int[]{2049, 12};
        }
        // The render state gets the same array as its range start, so month offsets are measured
        // from the minimum month.
        attrs.rangeStart = calendarView.minDate;
        //保存并接收并初始化日历展示日期
        calendarView.currentDate = DateUtils.parseDateParts(year + "." + month + "." + clickday);
        // Parsed separately from currentDate so that nulling the selection below leaves currentDate
        // untouched.
        int[] selectedDate = DateUtils.parseDateParts(year + "." + month + "." + clickday);
        // The selected date is kept only when it is a valid day not before the minimum date
        int selectedMonth = selectedDate[1];
        // For example, with minimum 2024.3.10, a request for 2024.2.29 is dropped for being before
        // the minimum, and 2024.4.31 is dropped for exceeding April's 30 days; the view still
        // opens on currentDate in both cases.
        if (selectedMonth <= 12 && selectedMonth >= 1) {
            // A two-part date counts as day 1 for the comparison.
            int selectedDay = selectedDate.length == 2 ? 1 : selectedDate[2];
            Calendar selectedCalendar = Calendar.getInstance();
            selectedCalendar.set(selectedDate[0], selectedDate[1] - 1, selectedDay);
            long selectedMillis = selectedCalendar.getTimeInMillis();
            int[] minParts = calendarView.minDate;
            int minDay = minParts.length == 2 ? 1 : minParts[2];
            // Both calendars keep the current time of day from getInstance, so the comparison is
            // effectively between dates.
            Calendar minCalendar = Calendar.getInstance();
            minCalendar.set(minParts[0], minParts[1] - 1, minDay);
            if (!(selectedMillis >= minCalendar.getTimeInMillis()
                    && selectedDate[2] <= DateUtils.getDaysInMonth(selectedDate[0], selectedDate[1])
                    && selectedDate[2] >= 1)) {
                selectedDate = null;
            }
        } else {
            selectedDate = null;
        }
        // The selection and marks go into the render state that the adapter below is given.
        attrs.selectedDate = selectedDate;
        attrs.marks = marks;

        calendarView.blackBackground = darkMode;
        //获取日历月份的总月数
        int pageCount = calendarView.pageCount = (calendarView.maxDate[0] - calendarView.minDate[0]) * 12 + calendarView.maxDate[1] - calendarView.minDate[1] + 1;
        //设置日历的模式和attr
        CalendarPagerAdapter adapter = new CalendarPagerAdapter();
        // The page count includes both ends: a 2023.11 to 2024.2 range gives (2024-2023)*12+2-11+1
        // = 4 pages. The adapter's page cache and recycle list start empty, and the adapter holds
        // the same attrs object.
        adapter.recycledViews = new LinkedList<>();
        adapter.pageViews = new SparseArray<>();
        adapter.pageCount = pageCount;
        calendarView.monthPagerAdapter = adapter;
        adapter.attrs = attrs;
        calendarView.setAdapter(adapter);
        // currentPage is zero-based: opening on 2024.1 in that range gives 12+1-11 = 2, the third
        // page.
        calendarView.currentPage = (calendarView.currentDate[0] - calendarView.minDate[0]) * 12 + calendarView.currentDate[1] - calendarView.minDate[1];
        int mode = attrs.mode;
        // In mode 0 the page index and day of the preselected date are stored, using the same
        // month formula as currentPage.
        if (mode == 0 && attrs.selectedDate != null) {
            // lastClickDate holds the page index and the day of the preselected date.
            calendarView.lastClickDate[0] = (attrs.selectedDate[0] - calendarView.minDate[0]) * 12 + attrs.selectedDate[1] - calendarView.minDate[1];
            calendarView.lastClickDate[1] = attrs.selectedDate[2];
        }
        if (mode == 1) {
            // Mode 1 gets fresh, empty multi-selection containers on each setup call.
            calendarView.multiSelectKeys = new HashSet<>();
            calendarView.multiChooseDays = new SparseArray<>();
        }
        // Jumps straight to the starting page without the smooth-scroll animation.
        calendarView.setCurrentItem(calendarView.currentPage, false);
        calendarView.setOnLayoutReadyListener(new CalendarViewAction(calendarView, 5));

    }

    /**
     * 自定义全局的样式
     */
    public final void applyTheme(androidx.fragment.app.FragmentActivity activity) {
        // Gives the parent, button area and calendar the same dark drawable and the select-date
        // button a translucent white one, then turns the captions, week header and select text
        // white.
        Drawable parentLayoutDrawable = activity.getResources().getDrawable(R.drawable.bg_solid_dark_bottom_10);
        parentLayout.setBackground(parentLayoutDrawable);
        Drawable btnDrawable = activity.getResources().getDrawable(R.drawable.bg_solid_dark_bottom_10);
        buttonLayout.setBackground(btnDrawable);
        Drawable calendarViewDrawable = activity.getResources().getDrawable(R.drawable.bg_solid_dark_bottom_10);
        calendarView.setBackground(calendarViewDrawable);
        Drawable selectDateTextDrawable = activity.getResources().getDrawable(R.drawable.bg_solid_white_tran_bottom_15);
        selectDateText.setBackground(selectDateTextDrawable);
        weekView.setWeekColor(Color.WHITE);
        selectDateText.setTextColor(Color.WHITE);
        //如果有颜色需要修改的，请在这里添加代码
        centerText.setTextColor(Color.WHITE);
        leftText.setTextColor(Color.WHITE);
        rightText.setTextColor(Color.WHITE);
        todayText.setTextColor(Color.WHITE);
        // The week colour is stored in the view's attrs bean as well as being set on the week
        // header.
        calendarView.getMAttrsBean().weekColor = Color.WHITE;
    }

    /**
     * 更新有标记的日期
     * @param list 日期标记列表
     */
    public final void updateMarks(List list) {
        // Marks are stored before the early return, so they are kept even when the current page
        // view does not exist yet.
        CalendarView calendarView = this.calendarView;
        CalendarRenderState attrs = calendarView.attrsBean;
        attrs.marks = list;
        // Only the month view currently shown is refreshed; this needs the adapter that
        // setupCalendar installs.
        MonthView monthView = (MonthView) calendarView.monthPagerAdapter.pageViews.get(calendarView.currentPage);
        if (monthView == null) {
            return;
        }
        if (calendarView.blackBackground) {
            monthView.setBackgroundColor(Color.parseColor("#212121"));
        }
        // Turns the current page index back into a year and month from the minimum date, the
        // inverse of the currentPage formula, then builds that month's marks and passes them along
        // with its day count.
        final int[] monthDelta = DateUtils.getMonthFromIndex(
                calendarView.currentPage,
                calendarView.minDate[0],
                calendarView.minDate[1]
        );
        ArrayList temp = DateUtils.buildMarkList(
                monthDelta[0],
                monthDelta[1],
                attrs.marks
        );
        monthView.setMonthMarks(DateUtils.getDaysInMonth(monthDelta[0], monthDelta[1]),
                temp);
    }

    public final void setSelectedTime(long time) {
        // Non-positive times are ignored, leaving the stored time, caption and styling as they
        // were.
        if (time > 0) {
            this.selectedTimeMillis = time;
            // Besides the field, the time is also saved through CalendarTimeStore.
            CalendarTimeStore.saveSelectedTime(time);

            // The caption uses the hour-minute pattern from resources with the device's locale.
            SimpleDateFormat format = new SimpleDateFormat(getContext().getString(R.string.com_format_time_hm), Locale.getDefault());
            Date date = new Date(time);
            String selectedTime = format.format(date);
            selectDateText.setText(selectedTime);
            selectDateText.setTextColor(getContext().getResources().getColor(R.color.color_main, null));
            // The light background is set first and is replaced by the dark variant when the same
            // dark flag as in setupCalendar is on.
            selectDateText.setBackground(getContext().getResources().getDrawable(R.drawable.bg_btn_gray3_radius20, null));
            boolean darkMode = CommonUtils2.pageCount == 1;
            if (darkMode) {
                selectDateText.setBackground(getContext().getResources().getDrawable(R.drawable.bg_btn_gray3_radius20_dark, null));
            }
        }
    }

    /**
     * 界面更新后更新月份
     * @param month 月份
     */
    public final void updateMonthLabels(int month) {
        // Captions wrap around the year: month 1 shows 12 and 2, month 12 shows 11 and 1, and
        // every other month shows the month before and after it.
        if (month == 1) {
            leftText.setText(toMonthName("12"));
            rightText.setText(toMonthName((month + 1) + ""));
        } else if (month == 12) {
            leftText.setText(toMonthName((month - 1) + ""));
            rightText.setText(toMonthName("1"));
        } else {
            leftText.setText(toMonthName((month - 1) + ""));
            rightText.setText(toMonthName((month + 1) + ""));
        }
    }

}
