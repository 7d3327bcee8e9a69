/*
 * Routes clicks on the calendar dialog's controls by a fixed action code: 0 and 1 page the
 * CalendarView a month back or forward, 2 jumps to today and restores the time label's prompt
 * style, and any other code confirms. Confirming reads the single selected day and logs it. It
 * then passes the owner's selectedTimeMillis and that day to the owner's DateSelectionCallback and
 * dismisses the dialog. selectedTimeMillis holds whatever DateLabelFunction last stored on the
 * owner.
 */
package com.fenrofen.base.view.widget;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.calendarview.widget.CalendarView;

import app.util.CommonUtils2;
import app.calendar.CalendarDate;
import app.device.FileLogger;
import app.dispatch3.ThreadLocalHolder;

import java.util.Calendar;

public final class CalendarClickListener implements View.OnClickListener {
    public final int action;
    public final CalendarDialog owner;

    public CalendarClickListener(CalendarDialog calendarDialog, int action) {
        this.action = action;
        this.owner = calendarDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                owner.calendarView.lastMonth();
                return;
            case 1:
                owner.calendarView.nextMonth();
                return;
            case 2: {
                // The label goes back to the com_select_deadline_period prompt in grey, but
                // owner.selectedTimeMillis is not cleared, so a later confirm still reports the
                // last picked time.
                owner.calendarView.today();

                // Update text: "com_select_deadline_period"
                TextView selectDateText = owner.selectDateText;
                String newText = owner.getContext().getString(R.string.com_select_deadline_period);
                selectDateText.setText(newText);

                // Set color: font_gray_trans_40
                TextView selectDateText2 = owner.selectDateText;
                Resources res = owner.getContext().getResources();
                int colorResource = R.color.font_gray_trans_40;
                ThreadLocal local2 = ThreadLocalHolder.threadLocal;
                selectDateText2.setTextColor(res.getColor(colorResource, null));

                // Background: bg_btn_gray2_radius20
                TextView selectDateText3 = owner.selectDateText;
                Resources resources = owner.getContext().getResources();
                int bgResource = R.drawable.bg_btn_gray2_radius20;
                selectDateText3.setBackground(resources.getDrawable(bgResource, null));

                // If pageCount == 1: update background and text color
                if (CommonUtils2.pageCount == 1) {
                    TextView selectDateTimeBoard = owner.selectDateText;
                    Resources resources2 = owner.getContext().getResources();
                    int boardBgResource = R.drawable.bg_solid_white_tran_bottom_15;
                    selectDateTimeBoard.setBackground(resources2.getDrawable(boardBgResource, null));
                    selectDateTimeBoard.setTextColor(-1);
                }
                break;
            }
            default: {
                // Confirm button
                CalendarView calendarView = owner.calendarView;
                CalendarDate selection = calendarView.getSingleDate();
                StringBuilder info = new StringBuilder("confirm=").append(selection.solar[0]).append("-")
                        .append(selection.solar[1]).append("-");
                com.tencent.mm.opensdk.channel.OooO00o_2.OooOo0o(info, "CalendarDialogNew", selection.solar[2]);
                
                DateSelectionCallback callback = owner.callback;
                if (callback != null) {
                    // Build Calendar from selection
                    Calendar cal = Calendar.getInstance();
                    int year = selection.solar[0];
                    // solar is treated as {year, 1-based month, day}; Calendar months are 0-based,
                    // so month 3 becomes index 2.
                    int month = selection.solar[1] - 1;
                    int day = selection.solar[2];
                    // set keeps the current hour, minute and second from getInstance, so the Date
                    // handed on carries the clock time. Calendar is lenient by default, so day 31
                    // in a 30-day month rolls into the next month.
                    cal.set(year, month, day);
                    
                    // Log the date
                    int calYear = cal.get(1);
                    // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; the +1 restores the
                    // 1-based month for the log.
                    int calMonth = cal.get(2) + 1;
                    int calDay = cal.get(5);
                    String logMsg = "confirm2=" + calYear + "-" + calMonth + "-" + calDay;
                    FileLogger.logWarn("CalendarDialogNew", logMsg);
                    
                    // Call callbacks
                    callback.onTimeSelected(owner.selectedTimeMillis);
                    callback.onDateConfirmed(cal.getTime());
                }
                // Dismisses even when no callback is set.
                owner.dismiss();
                break;
            }
        }
    }
}
