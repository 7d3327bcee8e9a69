/*
 * Lets the user pick an hour and minute for a patrol schedule and either replace one entry of the
 * shared list RegularlyPatrolActivity.selectedTimes or add a new entry to it. onCreate stores the
 * intent extras in b before initView runs. If extras exist, the screen works in edit mode:
 * initView preloads the entry at "postion", and the add button replaces that entry. Without
 * extras, the button appends a new entry instead. In both modes the button works on a copy of the
 * list, refuses duplicate times, sorts it, and sends the whole list as JSON through
 * DeviceManager.setDeviceAttribute, with a SettingCallback receiving the list.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.PatrolBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import app.comparators.PresetComparator;
import com.alibaba.fastjson.JSON;
import app.callback11.DeviceManager;
import com.alibaba.fastjson.serializer.SerializeConfig;
import util.TimeFormatStore;

public class TimeSetPopActivity extends BaseActivity {
    public TimePicker timepicker;
    public Bundle b;

    public TimeSetPopActivity() {
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public final void initView() {
        setTitle2(getString(R.string.device_setting_set_timing));
        timepicker = (TimePicker) findViewById(R.id.timepicker);
        TextView btn_add = (TextView) findViewById(R.id.btn_add);
        // Keeps the picker's inner fields from taking focus, so the user changes values only by
        // scrolling.
        timepicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        // A stored format of 1 means 24-hour, matching how TimeSettingActivity saves is24Hour as 1
        // or 0.
        if (TimeFormatStore.getTimeFormat() == 1) {
            timepicker.setIs24HourView(true);
        } else {
            timepicker.setIs24HourView(false);
        }
        if (b != null) {
            // Bundle.getInt returns 0 when the key is absent, so extras without "postion" point at
            // the first entry.
            int postion = b.getInt("postion");
            List<PatrolBean> mTimes = RegularlyPatrolActivity.selectedTimes;
            // Preloads only for an index inside the list; with 3 times and postion 3, the picker
            // keeps its default time.
            if (mTimes != null && mTimes.size() > 0 && mTimes.size() > postion) {
                String time = mTimes.get(postion).getT();
                // Expects the stored form "HH:mm"; "08:30" gives hour 8 and minute 30.
                String[] hms = time.split(":");
                timepicker.setHour(Integer.parseInt(hms[0]));
                timepicker.setMinute(Integer.parseInt(hms[1]));
            }
        }
        timepicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {

            }
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_time_set_pop);
        // Must run before initView, which reads b to choose edit mode and the index to preload.
        b = getIntent().getExtras();
        initView();
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // Edits go into this copy, so selectedTimes itself keeps its size and order until
                // the device accepts the new list.
                List<PatrolBean> time = new ArrayList<>();
                if (RegularlyPatrolActivity.selectedTimes != null) {
                    time.addAll(RegularlyPatrolActivity.selectedTimes);
                }
                if (b != null) {
                    int postion = b.getInt("postion");
                    PatrolBean bean = new PatrolBean();
                    bean.setEnable(1);
                    // Zero-pads both parts to match the stored form: hour 7, minute 5 gives
                    // "07:05", while 14:30 stays "14:30".
                    String text = (timepicker.getHour() < 10 ? "0" + timepicker.getHour() : timepicker.getHour() + "") + ":" + (timepicker.getMinute() < 10 ? "0" + timepicker.getMinute() : (timepicker.getMinute() + ""));
                    // An index past the end of the list ends the click with no message and nothing
                    // sent.
                    if (time.size() > postion) {
                        bean.setT(text);
                        time.set(postion, bean);
                    } else {
                        return;
                    }
                    if (time.size() > 0) {
                        for (int j = 0; j < time.size(); j++) {
                            // The edited slot now holds the new time, so it is skipped; a match at
                            // any other index means the time already exists and nothing is sent.
                            if (time.get(j).getT().equals(bean.getT())) {
                                if (j != postion) {
                                    showToastMessage(getString(R.string.device_patrol_no_same_time));
                                    return;
                                }
                            }
                        }
                    }
                } else {
                    // Add mode caps the schedule at 10 times; with 10 present, an eleventh is
                    // refused before any bean is built.
                    if (time.size() >= 10) {
                        showToastMessage(getString(R.string.device_patrol_max_data));
                        return;
                    }
                    PatrolBean bean = new PatrolBean();
                    bean.setEnable(1);
                    String text = (timepicker.getHour() < 10 ? "0" + timepicker.getHour() : timepicker.getHour() + "") + ":" + (timepicker.getMinute() < 10 ? "0" + timepicker.getMinute() : (timepicker.getMinute() + ""));
                    bean.setT(text);
                    if (time.size() > 0) {
                        for (int j = 0; j < time.size(); j++) {
                            // No entry is being replaced here, so any equal time blocks the add.
                            if (time.get(j).getT().equals(bean.getT())) {
                                showToastMessage(getString(R.string.device_patrol_no_same_time));
                                return;
                            }
                        }
                    }
                    time.add(bean);
                }

                // Sorting with PresetComparator happens after the edit or add, so the device
                // always gets the list in the comparator's order.
                Collections.sort(time, new PresetComparator(11));
                DeviceManager deviceManager = DeviceManager.getInstance();
                TimeZone timeZone = JSON.defaultTimeZone;
                // The full list, not only the changed entry, is serialized with fastjson's global
                // config and sent; the callback receives the same sorted list.
                deviceManager.setDeviceAttribute(JSON.toJSON(time, SerializeConfig.globalInstance).toString(), new SettingCallback(this, time, 22));
                break;
        }
    }
}
