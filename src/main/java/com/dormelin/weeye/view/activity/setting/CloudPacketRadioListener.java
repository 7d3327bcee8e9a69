/*
 * Reacts to a change in the record-length radio group on the cloud packet page. It shows the
 * record duration for the checked button and asks the activity to reprice. The price uses the
 * billing choice and the record type choice as they stand at that moment, read from the activity's
 * other buttons. The three record buttons map in order to indices 0, 1 and 2, used both into
 * recordValues and as the second updatePrice argument.
 */
package com.dormelin.weeye.view.activity.setting;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velrizo.smarteye.R;

import java.util.Locale;

public final class CloudPacketRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final CloudPacketActivity cloudPacketActivity;

    /**
     * Needs at least three entries, matching record_three_btn, record_week_btn and
     * record_month_btn in that order.
     */
    public final int[] recordValues;

    public CloudPacketRadioListener(CloudPacketActivity activity, int[] values) {
        cloudPacketActivity = activity;
        recordValues = values;
    }

    @Override
    public final void onCheckedChanged(RadioGroup view, int checkedId) {
        CloudPacketActivity activity2 = cloudPacketActivity;
        // Both indices are read from the other button groups at change time. For example,
        // month_buy_btn and rb_record_type_event checked with record_week_btn chosen gives
        // updatePrice(0, 1, 0).
        int numKindIndex = activity2.month_buy_btn.isChecked() ? 0 : 1;
        int typeIndex = !activity2.rb_record_type_event.isChecked() ? 1 : 0;

        RadioButton button2 = view.findViewById(checkedId);
        int recordTypeIndex = button2.getId();

        // A checked id that matches none of the three buttons changes neither the text nor the
        // price.
        if (recordTypeIndex == R.id.record_three_btn) {
            activity2.record_time_des.setText(String.format(Locale.CHINA,
                    activity2.getString(R.string.cloud_service_record_time_des),
                    recordValues[0]));
            activity2.updatePrice(numKindIndex, 0, typeIndex);
        } else if (recordTypeIndex == R.id.record_week_btn) {
            activity2.record_time_des.setText(String.format(Locale.CHINA,
                    activity2.getString(R.string.cloud_service_record_time_des),
                    recordValues[1]));
            activity2.updatePrice(numKindIndex, 1, typeIndex);
        } else if (recordTypeIndex == R.id.record_month_btn) {
            activity2.record_time_des.setText(String.format(Locale.CHINA,
                    activity2.getString(R.string.cloud_service_record_time_des),
                    recordValues[2]));
            activity2.updatePrice(numKindIndex, 2, typeIndex);
        }
    }
}
