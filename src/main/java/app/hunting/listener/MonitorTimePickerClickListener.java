/*
 * Opens, on a click, the two-wheel time picker for one of six monitor time fields chosen by index.
 * Index 0 is the end of period 1, 1 and 2 are the start and end of period 2, 3 and 4 are the start
 * and end of period 3, and any other value is the start of period 1. Each case reads the field's
 * text as hour:minute. If the picker is not already showing, it shows it at the bottom of the
 * screen and then sets the wheels to those two numbers.
 */
package app.hunting.listener;

import android.view.View;

import com.fenrofen.device.hunting.view.MonitorTimeActivity;

/** Opens the time picker of one monitor time field, preset to the field's current hour and minute. */
public final class MonitorTimePickerClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; selects which field and picker the click works on.
     */
    public final int index;

    public final MonitorTimeActivity activity;

    public MonitorTimePickerClickListener(MonitorTimeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        switch (index) {
            case 0: {
                // The text must hold digits on both sides of a colon: "08:30" splits into
                // {"08","30"}, and Integer.valueOf gives 8 and 30. A text without a colon makes
                // parts[1] throw ArrayIndexOutOfBoundsException, and non-digits throw
                // NumberFormatException.
                String[] parts = activity.endTime1Text.getText().toString().split(":");
                // The check keeps a second click from re-showing an open popup and resetting its
                // wheels to the field's old value.
                if (!activity.endPicker1.isShowing()) {
                    // 80 is Gravity.BOTTOM, and the zero offsets keep the popup flush with the
                    // screen bottom. The anchor view only supplies the window, so the choice of
                    // text view does not move the popup.
                    activity.endPicker1.showAtLocation(activity.endTime1Text, 80, 0, 0);
                    // The wheels are set after the popup is shown, so it opens on the field's
                    // current time.
                    activity.endPicker1.setCurrentPosition(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]));
                }
                return;
            }
            case 1: {
                String[] parts = activity.startTime2Text.getText().toString().split(":");
                if (!activity.startPicker2.isShowing()) {
                    activity.startPicker2.showAtLocation(activity.endTime2Text, 80, 0, 0);
                    activity.startPicker2.setCurrentPosition(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]));
                }
                return;
            }
            case 2: {
                String[] parts = activity.endTime2Text.getText().toString().split(":");
                if (!activity.endPicker2.isShowing()) {
                    activity.endPicker2.showAtLocation(activity.endTime2Text, 80, 0, 0);
                    activity.endPicker2.setCurrentPosition(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]));
                }
                return;
            }
            case 3: {
                String[] parts = activity.startTime3Text.getText().toString().split(":");

                if (!activity.startPicker3.isShowing()) {
                    activity.startPicker3.showAtLocation(activity.endTime3Text, 80, 0, 0);
                    activity.startPicker3.setCurrentPosition(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]));
                }
                return;
            }
            case 4: {
                String[] parts = activity.endTime3Text.getText().toString().split(":");
                if (!activity.endPicker3.isShowing()) {
                    activity.endPicker3.showAtLocation(activity.endTime3Text, 80, 0, 0);
                    activity.endPicker3.setCurrentPosition(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]));
                }
                return;
            }
            // Any index outside 0 to 4 opens the picker for startTime1Text.
            default: {
                String[] parts = activity.startTime1Text.getText().toString().split(":");

                if (!activity.startPicker1.isShowing()) {
                    activity.startPicker1.showAtLocation(activity.endTime1Text, 80, 0, 0);
                    activity.startPicker1.setCurrentPosition(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]));
                }
                return;
            }
        }
    }
}
