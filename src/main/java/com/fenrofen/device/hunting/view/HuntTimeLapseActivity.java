/*
 * Builds the option data for a three-wheel time picker and shows the picker when the time-lapse
 * row is tapped. onBeforeLoad fills three lists indexed by hour: 24 hour labels, a minute list per
 * hour, and for each hour a list of third-wheel lists, one per minute. runAfterLoad hands all
 * three to the picker and registers the picker's selection listener and the switch listener.
 * Parameters are requested from the device controller on each resume.
 */
package com.fenrofen.device.hunting.view;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.OooO00o_2;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeMessageHandler;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;

import java.util.ArrayList;
import java.util.Locale;

import app.callback11.DeviceManager;
import app.callback9.CallbackDispatcher;
import app.hunting.listener.ClickDispatcher;
import app.popup.TimePickerPopup;
import app.encoding.StringFormatter;

public class HuntTimeLapseActivity extends BaseActivity {
    public TimePickerPopup pickerDialog;
    public LinearLayout timeLapseLayout;
    public TextView timeLapseText;
    public SwitchButton timeLapseSwitch;

    public final ArrayList hourList = new ArrayList();
    public final ArrayList minuteList = new ArrayList();
    public final ArrayList minutesByHour = new ArrayList();

    public DeviceParams deviceParams;
    public Handler handler = new Handler(new ChimeMessageHandler(this, 26));

    public static final int defaultIndex = 0;

    @Override
    public final void onBeforeLoad() {
        int minute;
        int i;
        int hour;
        int minute2;
        int minuteCursor;
        int hour2;
        ArrayList date = new ArrayList();
        // The loop body is empty: each pass hands the counter, the target list and a step of 1 to
        // addFormatted, and its return value becomes the next counter, so the loop ends only when
        // that value passes 59.
        for (i = 0; i <= 59; i = StringFormatter.addFormatted(Locale.CHINA, "%02d", new Object[]{i}, date, i, 1)) {
        }
        ArrayList allTime = new ArrayList();
        // allTime is built once as 60 inner lists, each covering 0 to 59, and is later shared by
        // hours 1 to 23.
        for (i = 0; i <= 59; i++) {
            ArrayList arrayList = new ArrayList();
            for (hour2 = 0; hour2 <= 59; hour2 = StringFormatter.addFormatted(Locale.CHINA, "%02d", new Object[]{hour2}, arrayList, hour2, 1)) {
            }
            allTime.add(arrayList);
        }
        for (hour = 0; hour < 24; hour++) {
            String hourObj = String.format(Locale.CHINA, "%02d",  hour);
            hourList.add(hourObj);
            // The same date list object is added for all 24 hours, so the second wheel offers
            // identical minutes for every hour, and any change to that list shows up under each
            // hour.
            minuteList.add(date);
            ArrayList secondList = new ArrayList();
            // Only hour 0 gets its own third-level lists; for 00:00 that list has 30 entries
            // against 60 elsewhere, so index 0 there means 30, not 00.
            if (hour == 0) {
                for (minuteCursor = 0; minuteCursor <= 59; minuteCursor++) {
                    ArrayList secondArrayList = new ArrayList();
                    // At 00:00 the third wheel starts from 30
                    if (minuteCursor == 0) {
                        for (minute2 = 30; minute2 <= 59; minute2 = StringFormatter.addFormatted(Locale.CHINA, "%02d", new Object[]{minute2}, secondArrayList, minute2, 1)) {
                        }
                    } else {
                        for (minute = 0; minute <= 59; minute = StringFormatter.addFormatted(Locale.CHINA, "%02d", new Object[]{minute}, secondArrayList, minute, 1)) {
                        }
                    }
                    secondList.add(secondArrayList);
                }
            } else {
                // Every other hour reuses the single allTime list object.
                secondList = allTime;
            }
            minutesByHour.add(secondList);
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_timing_shooting));
        timeLapseSwitch = (SwitchButton) findViewById(R.id.switch_time_lapse);
        timeLapseText = (TextView) findViewById(R.id.tv_time_lapse);
        timeLapseLayout = (LinearLayout) findViewById(R.id.ll_time_lapse);
        timeLapseSwitch.setOnCheckedChangeListener(new OooO00o_2(this, 8));
        pickerDialog = new TimePickerPopup(HuntTimeLapseActivity.this);
        // The three lists must stay aligned: minuteList and minutesByHour each need one entry per
        // hourList entry, and each hour needs one third-level list per minute.
        pickerDialog.wheelHelper.setThreeLevelOptions(this.hourList, this.minuteList, this.minutesByHour);
        pickerDialog.threeWheelListener = new CallbackDispatcher(this, 3);
        timeLapseLayout.setOnClickListener(new ClickDispatcher(this, 6));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hunt_time_lapse);
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Like the system settings screen, this only requests params when a controller is
        // present.
        if (DeviceManager.getInstance().deviceController != null) {
            DeviceManager.getInstance().deviceController.getDeviceParams(new maps.delegate.CallbackDispatcher(this, 11));
        }
    }
}
