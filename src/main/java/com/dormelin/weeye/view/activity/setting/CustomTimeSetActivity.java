/*
 * Lets the user pick a start and an end time for a sleep time record passed in the intent extras
 * under "SleepTimeInfo". onCreate sets the layout, then runAfterLoad looks up the views and calls
 * onBeforeLoad, which needs those views because it writes the stored times into them. Two
 * TimePickerPop instances share one list of hours and one list of minute lists, and the two
 * layouts get LocationServiceProxy click listeners numbered 0 and 1.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.encoding.StringFormatter;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.dormelin.weeye.view.pop.TimePickerPop;

import java.util.ArrayList;
import java.util.Locale;

public class CustomTimeSetActivity extends BaseActivity {
    public TextView startTimeTv, endTimeTv;
    public RelativeLayout startLayout, endLayout;
    public SleepTimeInfo sleepTimeInfo;
    public TimePickerPop startPicker, endPicker;
    /**
     * Hour labels "00" to "23"; minuteOptions holds one minute list per hour, in the same order,
     * for the linked picker.
     */
    public final ArrayList hourOptions = new ArrayList();
    public final ArrayList minuteOptions = new ArrayList();

    @Override
    public final void onBeforeLoad() {
        this.sleepTimeInfo = (SleepTimeInfo) getIntent().getExtras().getSerializable("SleepTimeInfo");
        // Filled with two-digit minute labels; for example, 5 formatted with "%02d" gives "05".
        ArrayList minutes = new ArrayList();
        // the helper adds the formatted value to the list and returns the next loop index
        for (int j = 0; j <= 59; j = StringFormatter.addFormatted(Locale.CHINA, "%02d", new Object[]{j}, minutes, j, 1)) {
        }
        // Every hour gets the same minutes list object, so all 24 entries of minuteOptions refer
        // to one list.
        for (int i = 0; i < 24; i++) {
            hourOptions.add(String.format(Locale.CHINA, "%02d", Integer.valueOf(i)));
            if (i != 24) {
                minuteOptions.add(minutes);
            } else {
                ArrayList minuslist = new ArrayList();
                minuslist.add("00");
                minuteOptions.add(minuslist);
            }
        }
        startTimeTv.setText(sleepTimeInfo.getStartTime());
        endTimeTv.setText(sleepTimeInfo.getEndTime());
        startPicker = new TimePickerPop(this);
        // Both pickers get the same lists; only the end picker has its selection set, to the first
        // hour and the first minute.
        startPicker.setLinkedOptions(hourOptions, minuteOptions);
        startPicker.listener = new DeviceViewHolder(this, 0);
        endPicker = new TimePickerPop(this);
        endPicker.setLinkedOptions(hourOptions, minuteOptions);
        endPicker.setCurrentItems(0, 0);
        endPicker.listener = new DeviceViewHolder(this, 1);
        ivSubmit.setImageResource(R.drawable.btn_right_submit);
        ivSubmit.setVisibility(View.VISIBLE);
        startLayout.setOnClickListener(new LocationServiceProxy(this, 0));
        endLayout.setOnClickListener(new LocationServiceProxy(this, 1));
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_device_time_custom));
        // The views must be found before onBeforeLoad runs, because it calls setText on them.
        startLayout = findViewById(R.id.start_layout);
        startTimeTv = findViewById(R.id.text_start_time);
        endLayout = findViewById(R.id.end_layout);
        endTimeTv = findViewById(R.id.text_end_time);
        onBeforeLoad();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_time_set);
        runAfterLoad();
    }
}
