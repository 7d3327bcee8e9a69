/*
 * Handles the previous and next arrow clicks of Calendar2Dialog. Each click moves the view's
 * displayDate one month, redraws and retitles. It then redraws with cached month data, or asks the
 * data source to load that month. Last, it refreshes the next arrow.
 */
package app.guide;

import android.view.View;

import com.fenrofen.base.view.CalendarView2;

import java.util.ArrayList;

public final class Calendar2NavListener implements View.OnClickListener {
    /**
     * 0 steps back a month; any other value steps forward.
     */
    public final int what;

    public final Calendar2Dialog dialog;

    public Calendar2NavListener(Calendar2Dialog calendar2Dialog, int i) {

        this.what = i;
        this.dialog = calendar2Dialog;
    }

    @Override
    public final void onClick(View view) {


        switch (this.what) {
            case 0:
                Calendar2Dialog calendar2Dialog = this.dialog;
                CalendarView2 calendarView2 = calendar2Dialog.calendarView;
                // Resync to displayDate before moving so each click shifts exactly one month from
                // what is shown.
                calendarView2.calendar.setTime(calendarView2.displayDate);
                // Calendar field 2 is MONTH; add rolls the year and clamps the day, so the 31st
                // stepped back into a 30-day month lands on the 30th.
                calendarView2.calendar.add(2, -1);
                // Stored back so that the next click and the title both work from the new month.
                calendarView2.displayDate = calendarView2.calendar.getTime();
                calendarView2.invalidate();
                String[] strArrSplit = calendarView2.getYearAndmonth().split("-");
                calendar2Dialog.setTitle(strArrSplit[0], calendar2Dialog.localizeMonth(strArrSplit[1]));
                int year = calendar2Dialog.calendarView.getYear();
                int month = calendar2Dialog.calendarView.getMonth();
                // Null or empty data triggers loadMonth for that month; otherwise the view is
                // redrawn with what the source already holds.
                ArrayList monthData = calendar2Dialog.dataSource.getMonthData(year, month);
                if (monthData == null || monthData.size() == 0) {
                    calendar2Dialog.dataSource.loadMonth(year, month);
                } else if (calendar2Dialog.dataSource != null) {
                    calendar2Dialog.calendarView.invalidate();
                }
                // Refreshes the next arrow after the move, so it is disabled once the current
                // month is reached.
                calendar2Dialog.updateNextButton();
                return;
            // Same steps as going back, with add(2, 1) rolling December forward into January of
            // the next year.
            default:
                Calendar2Dialog calendar2Dialog2 = this.dialog;
                CalendarView2 calendarView22 = calendar2Dialog2.calendarView;
                calendarView22.calendar.setTime(calendarView22.displayDate);
                calendarView22.calendar.add(2, 1);
                calendarView22.displayDate = calendarView22.calendar.getTime();
                calendarView22.invalidate();
                String[] strArrSplit2 = calendarView22.getYearAndmonth().split("-");
                calendar2Dialog2.setTitle(strArrSplit2[0], calendar2Dialog2.localizeMonth(strArrSplit2[1]));
                int year2 = calendar2Dialog2.calendarView.getYear();
                int month2 = calendar2Dialog2.calendarView.getMonth();
                ArrayList monthData2 = calendar2Dialog2.dataSource.getMonthData(year2, month2);
                if (monthData2 == null || monthData2.size() == 0) {
                    calendar2Dialog2.dataSource.loadMonth(year2, month2);
                } else if (calendar2Dialog2.dataSource != null) {
                    calendar2Dialog2.calendarView.invalidate();
                }
                calendar2Dialog2.updateNextButton();
                return;
        }
    }
}
