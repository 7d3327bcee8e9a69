/*
 * Handles CalendarDialog's arrow clicks. Each click moves the view's currentDate one month,
 * redraws and retitles. It then redraws with cached month data, or asks the data source to load
 * that month. The next arrow is left untouched, so nothing stops stepping past the current month.
 */
package app.guide;

import android.view.View;

import com.fenrofen.base.view.CalendarView;

import java.util.ArrayList;

public final class CalendarNavListener implements View.OnClickListener {
    /**
     * 0 steps back a month; any other value steps forward.
     */
    public final int what;

    public final CalendarDialog calendar;

    public CalendarNavListener(CalendarDialog calendarDialog, int i) {

        this.what = i;
        this.calendar = calendarDialog;
    }

    @Override
    public final void onClick(View view) {


        switch (this.what) {
            case 0:
                CalendarDialog calendarDialog = this.calendar;
                CalendarView calendarView = calendarDialog.calendarView;
                // Resyncs from currentDate first, so each click shifts exactly one month from the
                // month on screen.
                calendarView.calendar.setTime(calendarView.currentDate);
                // A MONTH add rolls the year and clamps the day, e.g. the 31st stepped back into a
                // 30-day month becomes the 30th.
                calendarView.calendar.add(2, -1);
                calendarView.currentDate = calendarView.calendar.getTime();
                calendarView.invalidate();
                String[] strArrSplit = calendarView.getYearAndmonth().split("-");
                calendarDialog.setTitle(strArrSplit[0], calendarDialog.localizeMonth(strArrSplit[1]));
                int year = calendarDialog.calendarView.getYear();
                int month = calendarDialog.calendarView.getMonth();
                // Non-empty data only needs a redraw; null or empty data calls loadMonth for that
                // year and month instead.
                ArrayList monthData = calendarDialog.dataSource.getMonthData(year, month);
                if (monthData != null && monthData.size() != 0) {
                    if (calendarDialog.dataSource != null) {
                        calendarDialog.calendarView.invalidate();
                        return;
                    }
                    return;
                }
                calendarDialog.dataSource.loadMonth(year, month);
                return;
            // The forward branch mirrors the back branch with add(2, 1); December rolls into
            // January of the next year.
            default:
                CalendarDialog calendarDialog2 = this.calendar;
                CalendarView calendarView2 = calendarDialog2.calendarView;
                calendarView2.calendar.setTime(calendarView2.currentDate);
                calendarView2.calendar.add(2, 1);
                calendarView2.currentDate = calendarView2.calendar.getTime();
                calendarView2.invalidate();
                String[] strArrSplit2 = calendarView2.getYearAndmonth().split("-");
                calendarDialog2.setTitle(strArrSplit2[0], calendarDialog2.localizeMonth(strArrSplit2[1]));
                int year2 = calendarDialog2.calendarView.getYear();
                int month2 = calendarDialog2.calendarView.getMonth();
                ArrayList monthData2 = calendarDialog2.dataSource.getMonthData(year2, month2);
                if (monthData2 != null && monthData2.size() != 0) {
                    if (calendarDialog2.dataSource != null) {
                        calendarDialog2.calendarView.invalidate();
                        return;
                    }
                    return;
                }
                calendarDialog2.dataSource.loadMonth(year2, month2);
                return;
        }
    }
}
