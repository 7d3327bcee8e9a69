/*
 * Relays a date-picker choice and two string callbacks to a PlaybackController2. A chosen date
 * that differs from the controller's currentDate goes to selectDate, and the string callbacks
 * become empty messages 4152 and 4148 on the controller's handler.
 */
package app.playback;

import android.app.Dialog;
import android.os.Handler;

import java.util.Calendar;
import java.util.Date;

import app.guide.OnDateSelectListener;

import app.callback13.StringCallback;

public final class AiAnalyzeViewModel implements OnDateSelectListener, StringCallback {
    public final PlaybackController2 controller;

    public AiAnalyzeViewModel(PlaybackController2 controller3) {
        this.controller = controller3;
    }

    @Override // app.callback13.StringCallback
    public void onName(String tag) {
        // onName drops the message when the controller has no handler.
        Handler handler = this.controller.handler;
        if (handler == null) {
            return;
        }
        handler.sendEmptyMessage(4152);
    }

    @Override // app.guide.OnDateSelectListener
    public void onDateSelected(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the +1 below matches currentDate.month counting from 1:
        // a date in March yields 2 and is compared as 3.
        PlaybackController2 playbackController = this.controller;
        // picking the day that is already shown only closes the dialogs
        if (year == playbackController.currentDate.year
                && calendar.get(Calendar.MONTH) + 1 == playbackController.currentDate.month
                && calendar.get(Calendar.DAY_OF_MONTH) == playbackController.currentDate.day) {
            Dialog datePickerDialog = playbackController.dialog;
            if (datePickerDialog != null) {
                datePickerDialog.dismiss();
            }
            Dialog calendarDialog = playbackController.calendarDialog;
            if (calendarDialog != null) {
                calendarDialog.dismiss();
            }
            return;
        }
        // Only a different day reaches selectDate, and the dialogs are not dismissed on this path.
        playbackController.selectDate(date);
    }

    @Override // app.callback13.StringCallback
    public void onSuccess(String msg) {
        this.controller.handler.sendEmptyMessage(4148);
    }
}
