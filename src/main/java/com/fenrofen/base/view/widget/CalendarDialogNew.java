/*
 * Wraps a CalendarView in a dialog. The dialog has a header with the current month in the centre
 * and the previous and next months as labels on either side; tapping those labels pages the
 * calendar. It also has a today button and a confirm button. The constructor builds and wires all
 * views, and initCustomDialog must then supply the date range, the initial day and the dot list
 * before the calendar is initialised. Page changes refresh the header and send the listener the
 * first day of the new month plus the calendar's marks. Confirm turns the selected day into a
 * Date, reports it and closes the dialog.
 */
package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenrofen.base.R;
import com.fenrofen.base.view.widget.calendarview.bean.DateBean;
import com.fenrofen.base.view.widget.calendarview.listener.OnPagerChangeListener;
import com.fenrofen.base.view.widget.calendarview.listener.OnSingleChooseListener;
import com.fenrofen.base.view.widget.calendarview.utils.CalendarUtil;
import com.fenrofen.base.view.widget.calendarview.widget.CalendarView;
import com.fenrofen.sdk.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarDialogNew extends Dialog {

    /**
     * Header labels: previous month, current month with year, and next month.
     */
    private TextView calendarLeft, calendarCenter, calendarRight;
    private TextView tvToday;
    private TextView tvConfirm;
    private SimpleDateFormat format;
    private CalendarView calendarView;
    /**
     * Month names looked up by getENGMonthNum at index month - 1, so the array needs at least 12
     * entries.
     */
    private String[] mouthNum;
    /**
     * May be null; every callback checks it before use.
     */
    private CalendarDayInterface listener;

    public CalendarDialogNew(Context context, CalendarDayInterface listener) {
        super(context, R.style.CalendarDialog);
        this.listener = listener;
        mouthNum = context.getResources().getStringArray(R.array.monthNum);
        format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        setCustomDialog();
    }

    /**
     * month is 1-based. The date strings are built unpadded with dots, e.g. 2024, 3 and 7 give
     * "2024.3.7".
     */
    public void initCustomDialog(Calendar startDate, Calendar endDate, int year, int month, int day, List<String> dotList) {
        setTitle(year + "", getENGMonthNum(month + ""));
        setLeftRightMonth(month);
        String startTime = CalendarUtil.calendarToStr(startDate);
        String endTime = CalendarUtil.calendarToStr(endDate);
        // The settings are chained first and init() is called last.
        calendarView.setStartEndDate(startTime, endTime)
                .setInitDate(year + "." + month + "." + day)
                .setSingleDate(year + "." + month + "." + day)
                .setDotList(dotList)
                .init();
    }

    /**
     * Replaces the dots on an already initialised calendar.
     */
    public void setDotList(List<String> dotList) {
        calendarView.updateDotList(dotList);
    }

    /**
     * 初始化自定义Dialog
     */
    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_calendar_new, null);
        super.setContentView(mView);
        // A transparent window background leaves only the layout's own background visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        calendarView = mView.findViewById(R.id.calendar);
        calendarLeft = mView.findViewById(R.id.calendarLeft);
        calendarCenter = mView.findViewById(R.id.calendarCenter);
        calendarRight = mView.findViewById(R.id.calendarRight);
        tvToday = mView.findViewById(R.id.tv_today);
        tvConfirm = mView.findViewById(R.id.tv_confirm);
        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                // date[0] is the year and date[1] is the 1-based month, as the -1 below shows.
                Logger.i("CalendarDialogNew", "date change=" + date[0] + " " + date[1]);
                setTitle(date[0] + "", getENGMonthNum(date[1] + ""));
                setLeftRightMonth(date[1]);
                if (listener != null) {
                    Calendar calendar = Calendar.getInstance();
                    // Calendar months are zero-based, so {2024, 3} becomes 1 March 2024. The
                    // time-of-day fields keep the current time from getInstance.
                    calendar.set(date[0], date[1] - 1, 1);
                    Logger.i("CalendarDialogNew", "onMonthChanged=" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
                    listener.onMonthChanged(calendar, calendarView.getMAttrsBean().marks);
                }
            }
        });
        calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            // Left empty: the selection is read only when confirm is tapped.
            @Override
            public void onSingleChoose(View view, DateBean date) {
            }
        });
        calendarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.lastMonth();
            }
        });
        calendarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.nextMonth();
            }
        });
        tvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.today();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSolar gives year, 1-based month and day, converted the same way as in the
                // page listener.
                DateBean date = calendarView.getSingleDate();
                Logger.i("CalendarDialogNew", "confirm=" + date.getSolar()[0] + "-" + date.getSolar()[1] + "-" + date.getSolar()[2]);
                if (listener != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(date.getSolar()[0], date.getSolar()[1] - 1, date.getSolar()[2]);
                    Logger.i("CalendarDialogNew", "confirm2=" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
                    // The Date carries the current time of day, since only year, month and day
                    // were set.
                    listener.onConfirm(calendar.getTime());
                }
                // Closes the dialog whether or not a listener is set.
                dismiss();
            }
        });
    }

    private void setTitle(final String year, final String month) {
        calendarCenter.setText(month + " " + year);
    }

    /**
     * Wraps around the year: month 1 shows 12 on the left and 2 on the right, and month 12 shows
     * 11 and 1.
     */
    private void setLeftRightMonth(int month) {
        if (month == 1) {
            setLeftMonth(getENGMonthNum("12"));
            setRightMonth(getENGMonthNum((month + 1) + ""));
        } else if (month == 12) {
            setLeftMonth(getENGMonthNum((month - 1) + ""));
            setRightMonth(getENGMonthNum("1"));
        } else {
            setLeftMonth(getENGMonthNum((month - 1) + ""));
            setRightMonth(getENGMonthNum((month + 1) + ""));
        }
    }

    private void setLeftMonth(String month) {
        calendarLeft.setText(month);
    }

    private void setRightMonth(String month) {
        calendarRight.setText(month);
    }

    /**
     * Only the unpadded strings "1" to "12" are replaced by mouthNum[h - 1]. Anything else, such
     * as "03" or "0", is returned unchanged.
     */
    public String getENGMonthNum(String numMouth) {
        for (int h = 1; h <= 12; h++) {
            int index = h - 1;
            if (numMouth.equals(String.valueOf(h))) {
                numMouth = mouthNum[index];
            }
        }
        return numMouth;
    }

    /**
     * Implemented by the caller to receive confirmed days and month changes.
     */
    public interface CalendarDayInterface {
        void onConfirm(Date day);

        void onMonthChanged(Calendar calendar, List<String> dotList);
    }
}
