/*
 * Moves the AI summary activity's selected date one month back (mode 0) or forward (any other
 * mode), then reloads everything that depends on it. Each step updates selectedYear, selectedMonth
 * and selectedDay and writes them into selectedCalendar. Only after that does it refresh the
 * title, the today flags, the scroll position, the calendar dates and the fragment's summary
 * request, all of which are given that calendar or its time.
 */
package com.dormelin.weeye.view.activity.message;

import android.view.View;

import com.velrizo.smarteye.R;

import app.cache2.EventReporter;

public final class DateArrowClickListener implements View.OnClickListener {

    public final MessageAiSummaryActivity activity;

    public DateArrowClickListener(MessageAiSummaryActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    /**
     * 0 for the previous-month arrow; every other value acts as the next-month arrow.
     */
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Step back one month, wrapping into the previous year
                MessageAiSummaryActivity messageAiSummaryActivity = this.activity;
                // Months are zero-based as in Calendar: going back from 0 gives -1, which wraps to
                // 11 in the previous year.
                int i = messageAiSummaryActivity.selectedMonth - 1;
                messageAiSummaryActivity.selectedMonth = i;
                if (i < 0) {
                    messageAiSummaryActivity.selectedMonth = 11;
                    messageAiSummaryActivity.selectedYear--;
                }
                // getDaysInMonth is called after the month and year change, so the day lands on
                // the value it returns for the new selection.
                messageAiSummaryActivity.selectedDay = messageAiSummaryActivity.getDaysInMonth();
                // Stepping back always leaves the current month, so the forward arrow gets its
                // normal icon again.
                messageAiSummaryActivity.nextButton.setImageResource(R.mipmap.icon_ai_summary_arrow_right);
                messageAiSummaryActivity.selectedCalendar.set(messageAiSummaryActivity.selectedYear, messageAiSummaryActivity.selectedMonth, messageAiSummaryActivity.selectedDay);
                messageAiSummaryActivity.showMonthTitle(messageAiSummaryActivity.selectedCalendar);
                messageAiSummaryActivity.updateTodayFlags(messageAiSummaryActivity.selectedCalendar);
                messageAiSummaryActivity.scrollToToday();
                messageAiSummaryActivity.requestCalendar();
                // The fragment's selectedDate is assigned first so that requestAiSummary runs with
                // the new date already in place.
                messageAiSummaryActivity.aiSummaryFragment.selectedDate = messageAiSummaryActivity.selectedCalendar.getTime();
                messageAiSummaryActivity.aiSummaryFragment.requestAiSummary();
                String deviceID = messageAiSummaryActivity.cameraInfo.getDeviceID();
                com.google.android.gms.common.internal.OooOo00.OooOo00(EventReporter.aiSummaryEvent, "devid", deviceID);
                break;
            }
            default: {
                // Step forward one month; reaching the current month clamps the day to today
                MessageAiSummaryActivity messageAiSummaryActivity2 = this.activity;
                // Nothing happens while isToday or isCurrentMonth is set.
                if (!messageAiSummaryActivity2.isToday && !messageAiSummaryActivity2.isCurrentMonth) {
                    int i2 = messageAiSummaryActivity2.selectedMonth + 1;
                    messageAiSummaryActivity2.selectedMonth = i2;
                    // Going forward from 11 wraps to month 0 of the next year.
                    if (i2 > 11) {
                        messageAiSummaryActivity2.selectedMonth = 0;
                        messageAiSummaryActivity2.selectedYear++;
                    }
                    messageAiSummaryActivity2.selectedDay = messageAiSummaryActivity2.getDaysInMonth();
                    // Arriving at today's month clamps the day to todayDay instead of the month's
                    // last day and switches the arrow to its _l icon. For example, moving from
                    // month 4 into today's month 5 with todayDay 12 selects day 12.
                    if (messageAiSummaryActivity2.selectedYear == messageAiSummaryActivity2.todayYear && messageAiSummaryActivity2.selectedMonth == messageAiSummaryActivity2.todayMonth) {
                        messageAiSummaryActivity2.nextButton.setImageResource(R.mipmap.icon_ai_summary_arrow_right_l);
                        messageAiSummaryActivity2.selectedDay = messageAiSummaryActivity2.todayDay;
                    }
                    messageAiSummaryActivity2.selectedCalendar.set(messageAiSummaryActivity2.selectedYear, messageAiSummaryActivity2.selectedMonth, messageAiSummaryActivity2.selectedDay);
                    messageAiSummaryActivity2.showMonthTitle(messageAiSummaryActivity2.selectedCalendar);
                    messageAiSummaryActivity2.updateTodayFlags(messageAiSummaryActivity2.selectedCalendar);
                    messageAiSummaryActivity2.scrollToToday();
                    messageAiSummaryActivity2.requestCalendar();
                    messageAiSummaryActivity2.aiSummaryFragment.selectedDate = messageAiSummaryActivity2.selectedCalendar.getTime();
                    messageAiSummaryActivity2.aiSummaryFragment.requestAiSummary();
                    String deviceID2 = messageAiSummaryActivity2.cameraInfo.getDeviceID();
                    com.google.android.gms.common.internal.OooOo00.OooOo00(EventReporter.aiSummaryEvent, "devid", deviceID2);
                }
                break;
            }
        }
    }
}
