/*
 * Serves MessageAiSummaryActivity as both its date listener and its choice-dialog listener. A new
 * date goes to the activity and its summary fragment, which then requests the summary, and an
 * event is reported with the device ID. A dialog choice clears dateWidget, shows loading, and
 * starts an AI search whose result goes to AlarmImageFeedbackCallback kind 2. It then reports the
 * selection with the value 1.
 */
package com.dormelin.weeye.view.activity.message;

import android.content.DialogInterface;

import com.dormelin.weeye.view.adapter.DateChangeListener;

import java.util.Calendar;

import app.cache2.EventReporter;

import app.callback11.DeviceManager;

import app.util.ChoiceDialogListener;

public final class MessageAiSummaryCallback implements DateChangeListener, ChoiceDialogListener {
    public final MessageAiSummaryActivity activity;

    public MessageAiSummaryCallback(MessageAiSummaryActivity messageAiSummaryActivity) {
        this.activity = messageAiSummaryActivity;
    }

    @Override
    public void onDateChanged(Calendar calendar) {
        MessageAiSummaryActivity h = this.activity;
        // The flags are updated from the new date before it replaces the previous selection.
        h.updateTodayFlags(calendar);
        h.selectedCalendar = calendar;
        // The fragment's selected date is set before requestAiSummary is called, so the request
        // runs for the new day.
        h.aiSummaryFragment.selectedDate = calendar.getTime();
        h.aiSummaryFragment.requestAiSummary();
        h.scrollToToday();
        String id = h.cameraInfo.getDeviceID();
        com.google.android.gms.common.internal.OooOo00.OooOo00(EventReporter.aiSummaryEvent, "devid", id);
    }

    @Override
    public void onChoice(DialogInterface dialog, String[] response) {
        int i = MessageAiSummaryActivity.DEFAULT_VALUE;
        // The dialog is dismissed and dateWidget cleared before the search starts; the chosen
        // strings in response are not read.
        dialog.dismiss();
        MessageAiSummaryActivity aiSumary = this.activity;
        aiSumary.dateWidget = null;
        aiSumary.setLoadingVisible(true);
        DeviceManager.getInstance().openAiSearch(new AlarmImageFeedbackCallback(aiSumary, 2));
        EventReporter.reportDevSeltype(1, aiSumary.cameraInfo.getDeviceID());
    }
 }
