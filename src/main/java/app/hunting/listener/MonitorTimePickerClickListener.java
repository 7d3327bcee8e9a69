package app.hunting.listener;

import android.view.View;

import com.fenrofen.device.hunting.view.MonitorTimeActivity;

/** Opens the time picker of one monitor time field, preset to the field's current hour and minute. */
public final class MonitorTimePickerClickListener implements View.OnClickListener {
    public final int index;

    public final MonitorTimeActivity activity;

    public MonitorTimePickerClickListener(MonitorTimeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * The field text must be "hour:minute" with two numeric parts, or split and Integer.valueOf
     * throw.
     */
    @Override public final void onClick(View view) {
        switch (index) {
            case 0: {
                String[] parts = activity.textA2.getText().toString().split(":");
                // The picker is only shown and preset when not already showing, so a repeated tap
                // does not reset it.
                if (!activity.pickerA2.isShowing()) {
                    // Gravity 80 is bottom, so the picker opens at the bottom of the window; the
                    // anchor view only supplies the window token.
                    activity.pickerA2.showAtLocation(activity.textA2, 80, 0, 0);
                    activity.pickerA2.setPicker(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]));
                }
                return;
            }
            case 1: {
                String[] parts = activity.textB1.getText().toString().split(":");
                if (!activity.pickerB1.isShowing()) {
                    activity.pickerB1.showAtLocation(activity.textB2, 80, 0, 0);
                    activity.pickerB1.setPicker(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]));
                }
                return;
            }
            case 2: {
                String[] parts = activity.textB2.getText().toString().split(":");
                if (!activity.pickerB2.isShowing()) {
                    activity.pickerB2.showAtLocation(activity.textB2, 80, 0, 0);
                    activity.pickerB2.setPicker(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]));
                }
                return;
            }
            case 3: {
                String[] parts = activity.textC1.getText().toString().split(":");

                if (!activity.pickerC1.isShowing()) {
                    activity.pickerC1.showAtLocation(activity.textC2, 80, 0, 0);
                    activity.pickerC1.setPicker(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]));
                }
                return;
            }
            case 4: {
                String[] parts = activity.textC2.getText().toString().split(":");
                if (!activity.pickerC2.isShowing()) {
                    activity.pickerC2.showAtLocation(activity.textC2, 80, 0, 0);
                    activity.pickerC2.setPicker(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]));
                }
                return;
            }
            // Any index outside 0 to 4 opens the picker for textA1.
            default: {
                String[] parts = activity.textA1.getText().toString().split(":");

                if (!activity.pickerA1.isShowing()) {
                    activity.pickerA1.showAtLocation(activity.textA2, 80, 0, 0);
                    activity.pickerA1.setPicker(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]));
                }
                return;
            }
        }
    }
}
