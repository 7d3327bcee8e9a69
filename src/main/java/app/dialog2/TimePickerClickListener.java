/*
 * Handles the four buttons of TimePickerDialog2, with the action code chosen when the dialog wires
 * each listener. Cancel dismisses. OK passes the year, month or day string, picked by the dialog's
 * timeType, to its callback and then dismisses. The date and time tabs swap the highlight colour
 * between them and change the picker's wheel set.
 */
package app.dialog2;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.fragment.AiSummaryListCallback;

import app.dispatch3.ThreadLocalHolder;

/**
 * TimePickerClickListener is a class that implements the OnClickListener interface.
 * It is used to handle click events in a TimePickerDialog2.
 */
public final class TimePickerClickListener implements View.OnClickListener {

    /**
     * Action code: 0 cancel, 1 OK, 2 date tab, and any other value the time tab.
     */
    public final int action;
    /**
     * Dialog whose fields are read at click time, so values changed after construction are seen.
     */
    public final TimePickerDialog2 dialog;

    /**
     * Constructs a new TimePickerClickListener.
     *
     * @param timePickerDialog The TimePickerDialog2 associated with this listener.
     * @param action           The action to be performed when a view is clicked.
     */
    public TimePickerClickListener(TimePickerDialog2 timePickerDialog, int action) {
        this.action = action;
        this.dialog = timePickerDialog;
    }

    @Override
    public final void onClick(View v) {
        TimePickerDialog2 timePickerDialog = this.dialog;
        int action = this.action;
        switch (action) {
            case 0:
                timePickerDialog.dismiss();
                return;
            case 1:
                AiSummaryListCallback callback = timePickerDialog.callback;
                // A timeType other than 0, 1 or 2 sends nothing and only dismisses.
                if (timePickerDialog.timeType == 0) {
                    callback.updateText(timePickerDialog.yearValue);
                } else if (timePickerDialog.timeType == 1) {
                    callback.updateText(timePickerDialog.monthValue);
                } else if (timePickerDialog.timeType == 2) {
                    callback.updateText(timePickerDialog.dayValue);
                }
                timePickerDialog.dismiss();
                return;
            case 2:
                TextView dateTab = timePickerDialog.dateTab;
                Context context = timePickerDialog.context;
                Resources resources = context.getResources();
                ThreadLocal local = ThreadLocalHolder.threadLocal;
                int color = resources.getColor(R.color.btm_txt_checked, null);
                // The date tab's colours go to the time tab only when the date tab is not already
                // highlighted, so the two tabs swap looks. A second tap on the date tab leaves the
                // time tab as it is.
                if (dateTab.getCurrentTextColor() != color) {
                    timePickerDialog.timeTab.setTextColor(dateTab.getTextColors());
                }
                dateTab.setTextColor(color);
                // Switching to the date tab always resets the wheels to this set, whatever the
                // timeType.
                timePickerDialog.picker.setDisplayType(new int[]{0, 1, 2});
                return;
            default:
                TextView timeTab = timePickerDialog.timeTab;
                Context context2 = timePickerDialog.context;
                Resources resources2 = context2.getResources();
                ThreadLocal local2 = ThreadLocalHolder.threadLocal;
                int color2 = resources2.getColor(R.color.btm_txt_checked, null);
                if (timeTab.getCurrentTextColor() != color2) {
                    timePickerDialog.dateTab.setTextColor(timeTab.getTextColors());
                }
                timeTab.setTextColor(color2);
                // The set {3, 4} is applied first. For timeType 2 it is then replaced with {3, 4,
                // 5}, and any other type keeps {3, 4}.
                timePickerDialog.picker.setDisplayType(new int[]{3, 4});
                if (timePickerDialog.timeType == 1) {
                    timePickerDialog.picker.setDisplayType(new int[]{3, 4});
                    return;
                } else {
                    if (timePickerDialog.timeType == 2) {
                        timePickerDialog.picker.setDisplayType(new int[]{3, 4, 5});
                        return;
                    }
                    return;
                }
        }
    }
}
