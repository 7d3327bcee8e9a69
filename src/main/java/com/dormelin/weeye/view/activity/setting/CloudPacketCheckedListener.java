/*
 * Reacts to radio group changes on the cloud packet purchase screen and recomputes the price. Mode
 * 0 listens to the month/year billing choice, and any other mode listens to the record-type
 * choice. Each mode reads the other groups' current state from the activity. Every updatePrice
 * call therefore gets all three choices: billing (0 month, 1 year), storage position (0, 1 or 2)
 * and record type (0 event, 1 day).
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velrizo.smarteye.R;

public final class CloudPacketCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final int mode;
    public final CloudPacketActivity activity;

    public CloudPacketCheckedListener(CloudPacketActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int storagePosition;
        int recordDay;
        switch (this.mode) {
            case 0: {
                // The storage position comes from the checked duration button: three gives 0, week
                // gives 1, anything else gives 2.
                if (activity.record_three_btn.isChecked()) {
                    storagePosition = 0;
                } else if (activity.record_week_btn.isChecked()) {
                    storagePosition = 1;
                } else {
                    storagePosition = 2;
                }
                // 0 when the event button is checked, 1 otherwise.
                recordDay = !activity.rb_record_type_event.isChecked() ? 1 : 0;
                RadioButton selectedButton = group.findViewById(checkedId);
                int selectedId = selectedButton.getId();
                // Month billing shows the increase and decrease controls. It also restores a
                // non-zero earlier count, e.g. monthCount 3 puts "3" in content_text as both text
                // and tag.
                if (selectedId == R.id.month_buy_btn) {
                    activity.findViewById(R.id.increase).setEnabled(true);
                    activity.findViewById(R.id.increase).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.reduce_text).setEnabled(true);
                    activity.findViewById(R.id.reduce_text).setVisibility(View.VISIBLE);
                    if (activity.monthCount != 0) {
                        activity.content_text.setText(String.valueOf(activity.monthCount));
                        activity.content_text.setTag(activity.monthCount);
                    }
                    activity.updateMonthCount(0);
                    activity.updatePrice(0, storagePosition, recordDay);
                } else if (selectedId == R.id.year_buy_btn) {
                    // Year billing hides the count controls; INVISIBLE keeps the space they take
                    // in the layout.
                    activity.findViewById(R.id.increase).setEnabled(false);
                    activity.findViewById(R.id.increase).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.reduce_text).setEnabled(false);
                    activity.findViewById(R.id.reduce_text).setVisibility(View.INVISIBLE);
                    activity.updateMonthCount(1);
                    activity.updatePrice(1, storagePosition, recordDay);
                }
                break;
            }
            default: {
                if (activity.record_three_btn.isChecked()) {
                    storagePosition = 0;
                } else if (activity.record_week_btn.isChecked()) {
                    storagePosition = 1;
                } else {
                    storagePosition = 2;
                }
                // Holds the billing choice, not a count: 0 when the month button is checked, 1
                // otherwise, the same meaning as the first argument of updatePrice in mode 0.
                int monthCount = !activity.month_buy_btn.isChecked() ? 1 : 0;
                RadioButton selectedButton = group.findViewById(checkedId);
                int selectedId = selectedButton.getId();
                // An id that matches neither record button leaves the count and price unchanged.
                if (selectedId == R.id.rb_record_type_event) {
                    activity.updateMonthCount(monthCount);
                    activity.updatePrice(monthCount, storagePosition, 0);
                } else if (selectedId == R.id.rb_record_type_day) {
                    activity.updateMonthCount(monthCount);
                    activity.updatePrice(monthCount, storagePosition, 1);
                }
                break;
            }
        }
    }
}
