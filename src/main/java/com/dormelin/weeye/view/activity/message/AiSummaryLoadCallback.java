/*
 * Turns the results of the AI summary queries into the state of MessageAiSummaryActivity, which it
 * reads and writes directly through that activity's fields. onListResult fills summaryAdapter with
 * the day's alarm messages and picks a layout from isToday and the code of
 * aiSummaryFragment.aiSummary. That summary should therefore already be set when the list arrives.
 * A summary code of 5 opens an authorization dialog whose cancel button is wired, through
 * ClickDispatchListener, to a new instance of this class. onCalendarDates hands the month's marked
 * days to the calendar adapter.
 */
package com.dormelin.weeye.view.activity.message;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.SpeechVolumeDialog;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.dormelin.weeye.view.fragment.AlarmQueryParams;
import com.dormelin.weeye.view.fragment.SdFileCallback;

import java.util.Iterator;
import java.util.List;

import app.cache2.EventReporter;
import app.ui.click.ClickDispatchListener;
import app.device.FileLogger;
import app.util.ChoiceDialogListener;

public final class AiSummaryLoadCallback implements SdFileCallback, ChoiceDialogListener {

    /**
     * Activity whose views and fields every callback here reads and mutates; it is the only state
     * this class holds.
     */
    public final MessageAiSummaryActivity activity;

    public AiSummaryLoadCallback(MessageAiSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(DialogInterface dialogInterface, String... strArr) {
        // The dialog is dismissed and selection type 3 is reported with the camera's device ID
        // before the activity finishes, so this choice leaves the AI summary screen.
        dialogInterface.dismiss();
        MessageAiSummaryActivity messageAiSummaryActivity = this.activity;
        EventReporter.reportDevSeltype(3, messageAiSummaryActivity.cameraInfo.getDeviceID());
        messageAiSummaryActivity.finish();
    }

    @Override
    public void onDeviceResult(boolean z, AlarmQueryParams aiSummaryListFragmentCallback, int i, String str) {
        // A device result only ends the loading indicator; the flag, params, code and message are
        // not inspected.
        this.activity.dismissLoading();
    }

    @Override
    public void onListResult(boolean z, boolean z2, AlarmQueryParams aiSummaryListFragmentCallback, List list) {
        FileLogger.logWarn("tag", "dataList--siae: " + list.size());
        MessageAiSummaryActivity messageAiSummaryActivity = this.activity;
        messageAiSummaryActivity.dismissLoading();
        // Every message is flagged as coming from the server before the adapter gets the list; the
        // cast means the list must hold only DeviceAlarmMessage items.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((DeviceAlarmMessage) it.next()).setFromServer(true);
        }
        messageAiSummaryActivity.summaryAdapter.setData(list);
        // On today's date no summary is shown, whatever its code: the summary views are hidden and
        // a two-line notice, joined by a carriage return and newline, says it is updated the next
        // day.
        if (messageAiSummaryActivity.isToday) {
            messageAiSummaryActivity.aiSummaryText.setVisibility(8);
            messageAiSummaryActivity.lineText.setVisibility(8);
            messageAiSummaryActivity.keyEventText.setVisibility(8);
            messageAiSummaryActivity.messageRecyclerView.setVisibility(8);
            messageAiSummaryActivity.emptyLayout.setVisibility(0);
            messageAiSummaryActivity.emptyText.setText(messageAiSummaryActivity.getString(R.string.com_no_summary_today) + "\r\n" + messageAiSummaryActivity.getString(R.string.com_updated_next_day));
        } else if (messageAiSummaryActivity.aiSummaryFragment.aiSummary == null || messageAiSummaryActivity.aiSummaryFragment.aiSummary.getCode() != 1) {
            messageAiSummaryActivity.aiSummaryText.setVisibility(8);
            messageAiSummaryActivity.lineText.setVisibility(8);
            messageAiSummaryActivity.keyEventText.setVisibility(8);
            messageAiSummaryActivity.messageRecyclerView.setVisibility(8);
            messageAiSummaryActivity.emptyLayout.setVisibility(0);
            if (messageAiSummaryActivity.aiSummaryFragment.aiSummary != null && messageAiSummaryActivity.aiSummaryFragment.aiSummary.getCode() == 4) {
                messageAiSummaryActivity.emptyText.setText(R.string.com_in_the_process_of_generation);
            } else {
                messageAiSummaryActivity.emptyText.setText(R.string.com_no_summary_today);
            }
        } else {
            // Code 1 is the only case that shows the summary: its extra is copied onto cameraInfo
            // when there is one, and its description fills aiSummaryText.
            if (messageAiSummaryActivity.cameraInfo != null) {
                messageAiSummaryActivity.cameraInfo.setExtra(messageAiSummaryActivity.aiSummaryFragment.aiSummary.getExtra());
            }
            messageAiSummaryActivity.aiSummaryText.setVisibility(0);
            messageAiSummaryActivity.lineText.setVisibility(0);
            messageAiSummaryActivity.keyEventText.setVisibility(0);
            messageAiSummaryActivity.messageRecyclerView.setVisibility(0);
            messageAiSummaryActivity.emptyLayout.setVisibility(8);
            messageAiSummaryActivity.aiSummaryText.setText(messageAiSummaryActivity.aiSummaryFragment.aiSummary.getDesc());
        }
        // Code 5 asks the user for authorization; the dialog is shown only once
        if (messageAiSummaryActivity.aiSummaryFragment.aiSummary != null && messageAiSummaryActivity.aiSummaryFragment.aiSummary.getCode() == 5 && messageAiSummaryActivity.dateWidget == null) {
            String string = messageAiSummaryActivity.getString(R.string.com_ai_summary_authorization);
            String string2 = messageAiSummaryActivity.getString(R.string.com_ai_summary_dialog_content);
            // The OK button dispatches to a MessageAiSummaryCallback and the cancel button to a
            // fresh AiSummaryLoadCallback, each with its own ClickDispatchListener code and the
            // dialog itself.
            MessageAiSummaryCallback messageAiSummaryCallback = new MessageAiSummaryCallback(messageAiSummaryActivity);
            AiSummaryLoadCallback aiSummaryLoadCallback = new AiSummaryLoadCallback(messageAiSummaryActivity);
            SpeechVolumeDialog speechVolumeDialog = new SpeechVolumeDialog(messageAiSummaryActivity, R.style.PPSDialog);
            View inflate = LayoutInflater.from(messageAiSummaryActivity).inflate(R.layout.dialog_util_ai_summary, null);
            TextView textView = (TextView) inflate.findViewById(R.id.tvTitle);
            TextView textView2 = (TextView) inflate.findViewById(R.id.tvContent);
            TextView textView3 = (TextView) inflate.findViewById(R.id.tvOk);
            TextView textView4 = (TextView) inflate.findViewById(R.id.tvCancel);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.ivClose);
            if (!TextUtils.isEmpty(string)) {
                textView.setText(string);
            }
            if (!TextUtils.isEmpty(string2)) {
                textView2.setText(string2);
            }
            textView3.setOnClickListener(new ClickDispatchListener(22, messageAiSummaryCallback, speechVolumeDialog));
            textView4.setOnClickListener(new ClickDispatchListener(23, aiSummaryLoadCallback, speechVolumeDialog));
            // Not cancelable, so the back key or a touch outside does not dismiss it.
            speechVolumeDialog.setCancelable(false);
            speechVolumeDialog.setContentView(inflate);
            speechVolumeDialog.show();
            messageAiSummaryActivity.dateWidget = speechVolumeDialog;
            EventReporter.reportDevSeltype(4, messageAiSummaryActivity.cameraInfo.getDeviceID());
        }
        // This runs after the layout choice and overrides it for the divider and the key-event
        // title. An empty list hides them even when code 1 showed the summary. A non-empty list
        // re-shows them only while the recycler view is visible, which after the branches above
        // means code 1 on a day other than today.
        if (list.isEmpty()) {
            messageAiSummaryActivity.lineText.setVisibility(8);
            messageAiSummaryActivity.keyEventText.setVisibility(8);
        } else if (messageAiSummaryActivity.messageRecyclerView.getVisibility() == 0) {
            messageAiSummaryActivity.lineText.setVisibility(0);
            messageAiSummaryActivity.keyEventText.setVisibility(0);
        }
    }

    /**
     * The month's days that have a summary (yyyyMMdd, DeviceManager.getAiSummaryCalendar): the
     * calendar marks them.
     */
    public void onCalendarDates(java.util.Set<String> dates) {
        MessageAiSummaryActivity messageAiSummaryActivity = this.activity;
        // Dates that arrive before calendarAdapter exists are dropped; otherwise the set replaces
        // eventDates and the whole calendar is redrawn.
        if (messageAiSummaryActivity.calendarAdapter != null) {
            messageAiSummaryActivity.calendarAdapter.eventDates = dates;
            messageAiSummaryActivity.calendarAdapter.notifyDataSetChanged();
        }
    }
}
