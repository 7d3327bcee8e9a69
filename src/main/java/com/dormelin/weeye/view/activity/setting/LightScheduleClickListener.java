/*
 * Handles three click targets on LightScheduleActivity, chosen by type: 0 opens the start-time
 * picker, 1 the end-time picker, and any other type saves the schedule. Each picker opens at the
 * bottom of the screen, preset to the time shown in its text view. Nothing happens if that picker
 * is already showing.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.velrizo.smarteye.R;

import app.util.CommonUtils2;

public final class LightScheduleClickListener implements View.OnClickListener {

    public final int type;
    public final LightScheduleActivity activity;

    public LightScheduleClickListener(LightScheduleActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                LightScheduleActivity startActivity = this.activity;
                if (!startActivity.startTimePicker.isShowing()) {
                    String startText = startActivity.text_start_time.getText().toString();
                    // Defaults to 0 and 0 when the text is empty or does not split into exactly
                    // two parts.
                    int startHour = 0;
                    int startMin = 0;

                    // Preselect the picker with the currently shown "HH:mm" value
                    if (!startText.isEmpty()) {
                        String delimiter = ":";
                        String[] timeParts = startText.split(delimiter);

                        // For example, "07:30" splits into "07" and "30" and presets hour 7,
                        // minute 30, while "7" alone gives one part and keeps 0, 0.
                        if (timeParts.length == 2) {
                            String hourStr = timeParts[0];
                            startHour = Integer.parseInt(hourStr);
                            String minuteStr = timeParts[1];
                            startMin = Integer.parseInt(minuteStr);
                        }
                    }
                    // Gravity 80 is Gravity.BOTTOM with no offset. The picker is shown first and
                    // then set to the parsed items.
                    startActivity.startTimePicker.showAtLocation(startActivity.text_start_time, 80, 0, 0);
                    startActivity.startTimePicker.setCurrentItems(startHour, startMin);
                }
                return;
            case 1:
                LightScheduleActivity endActivity = this.activity;
                if (!endActivity.endTimePicker.isShowing()) {
                    String endText = endActivity.text_end_time.getText().toString();
                    int endHour = 0;
                    int endMin = 0;

                    // Same parsing as the start picker, applied to text_end_time.
                    if (!endText.isEmpty()) {
                        String delimiter2 = ":";
                        String[] endParts = endText.split(delimiter2);

                        if (endParts.length == 2) {
                            endHour = Integer.parseInt(endParts[0]);
                            endMin = Integer.parseInt(endParts[1]);
                        }
                    }
                    endActivity.endTimePicker.showAtLocation(endActivity.text_end_time, 80, 0, 0);
                    endActivity.endTimePicker.setCurrentItems(endHour, endMin);
                }
                return;
            default:
                LightScheduleActivity doneActivity = this.activity;
                String startTimeStr = doneActivity.text_start_time.getText().toString();
                String endTimeStr = doneActivity.text_end_time.getText().toString();

                // Start and end are compared as text, so "08:00" against "08:00" shows the toast
                // and sends no save.
                boolean sameTime = startTimeStr.equals(endTimeStr);
                if (sameTime) {
                    CommonUtils2.showToastRes(R.string.device_setting_schedule_same);
                } else {
                    doneActivity.setLoadingVisible(true);
                    doneActivity.saveSchedule();
                }
                return;
        }
    }
}
