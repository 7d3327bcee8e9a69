/*
 * Edits one sleep time period: a start and an end time chosen on two-wheel hour and minute
 * pickers, plus seven repeat-day check boxes. onBeforeLoad builds the o000OOo0_2 model from the
 * intent extras isAddMode, position and SleepTimeInfo, rewrites the stored start and end values
 * into hour-minute text, and fills the hour and minute lists. runAfterLoad then binds the views,
 * sends day, time and submit clicks to SleepTimeClickListener, feeds both pickers the lists, and
 * ticks the stored days when not in add mode. The start and end pickers report through
 * SleepTimeSelectionListener with kinds 0 and 1.
 */
package com.fenrofen.device.hunting.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.camera.core.impl.o000OOo0_2;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeMessageHandler;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.SleepTimeInfo;

import java.util.ArrayList;
import java.util.Locale;

import app.encoding.StringFormatter;

import app.popup.TimePickerPopup;

import app.util.CommonUtils2;
import app.util.ConfigUtils;

import app.hunting.listener.SleepTimeClickListener;
import app.hunting.listener.SleepTimeSelectionListener;

public class HuntSleepTimeAddActivity extends BaseActivity {

    /**
     * Index i holds the check box for repeat day i + 1, running from Monday to Sunday. For
     * example, day 3 maps to resIdArray[2], which is text_wen_check.
     */
    public final int[] resIdArray = new int[]{
            R.id.text_mon_check,
            R.id.text_tue_check,
            R.id.text_wen_check,
            R.id.text_thu_check,
            R.id.text_fri_check,
            R.id.text_sat_check,
            R.id.text_sun_check
    };

    public static final int DEFAULT_FLAG;
    public ArrayList minuteOptions = new ArrayList<>();
    public TextView text_start_time;
    public TextView text_end_time;

    public TimePickerPopup endTimePicker;
    public TimePickerPopup startTimePicker;

    public o000OOo0_2 model;
    /**
     * Holds 24 labels, "00" to "23".
     */
    public final ArrayList hours = new ArrayList<>();
    /**
     * Holds one entry per hour, each the same 60-label minute list, so every hour offers minutes
     * 00 to 59 in the linked picker.
     */
    public final ArrayList minutes = new ArrayList<>();
    // The repeat days (1 = Monday .. 7 = Sunday) ticked when the period is saved
    public ArrayList pendingList;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void onBeforeLoad() {
        o000OOo0_2 model = new o000OOo0_2(2);
        model.OooO0O0 = false;
        model.OooO0OO = 0;
        model.OooO0oO = new Handler(new ChimeMessageHandler(model, 18));
        model.OooO0o = this;
        this.model = model;
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            model.OooO0O0 = bundle.getBoolean("isAddMode", false);
            model.OooO0OO = bundle.getInt("position", 0);
            SleepTimeInfo info = (SleepTimeInfo) bundle.getSerializable("SleepTimeInfo");
            model.OooO0Oo = info;
            // The incoming times are integer strings. Integer.parseInt throws
            // NumberFormatException on any other text, which stops the screen from opening.
            if (info != null) {
                // The SleepTimeInfo from the extras is changed in place, so its numeric start and
                // end values are replaced by the formatted text that runAfterLoad displays.
                info.setStartTime(CommonUtils2.formatHourMinute(Integer.parseInt(info.getStartTime())));
                SleepTimeInfo storedInfo = (SleepTimeInfo) model.OooO0Oo;
                storedInfo.setEndTime(CommonUtils2.formatHourMinute(Integer.parseInt(storedInfo.getEndTime())));
            }
        }

        if ((ArrayList) model.OooO0o0 == null) {
            model.OooO0o0 = new ArrayList<>();
        }

        model.OooO0oO();

        // two-digit minute labels 00-59; the helper adds each label and returns the next minute
        ArrayList list = new ArrayList<>();
        for (int minute = 0; minute <= 59; minute = StringFormatter.addFormatted(Locale.CHINA, "%02d", new Object[]{minute}, list, minute, 1)) {
        }

        for (int i = 0; i < 24; ++i) {
            // Locale.CHINA keeps the digits ASCII, so the labels read 00 to 23 whatever the device
            // language.
            String hour = String.format(Locale.CHINA, "%02d", i);
            this.hours.add(hour);
            // The same list object is added 24 times, so any change to it would show under every
            // hour.
            this.minutes.add(list);
        }
    }

    @Override
    public final void runAfterLoad() {
        this.setTitle2(this.getString(R.string.device_setting_edit_time_period));
        this.ivSubmit.setImageResource(R.drawable.btn_right_submit);
        this.ivSubmit.setVisibility(View.VISIBLE);
        this.text_start_time = (TextView) this.findViewById(R.id.text_start_time);
        this.text_end_time = (TextView) this.findViewById(R.id.text_end_time);
        this.findViewById(R.id.layout_mon).setOnClickListener(new SleepTimeClickListener(this, 3));
        this.findViewById(R.id.layout_tue).setOnClickListener(new SleepTimeClickListener(this, 4));
        this.findViewById(R.id.layout_wen).setOnClickListener(new SleepTimeClickListener(this, 5));
        this.findViewById(R.id.layout_thu).setOnClickListener(new SleepTimeClickListener(this, 6));
        this.findViewById(R.id.layout_fri).setOnClickListener(new SleepTimeClickListener(this, 7));
        this.findViewById(R.id.layout_sta).setOnClickListener(new SleepTimeClickListener(this, 8));
        this.findViewById(R.id.layout_sun).setOnClickListener(new SleepTimeClickListener(this, 9));
        this.findViewById(R.id.start_layout).setOnClickListener(new SleepTimeClickListener(this, 0));
        this.findViewById(R.id.end_layout).setOnClickListener(new SleepTimeClickListener(this, 1));
        this.findViewById(R.id.iv_submit).setOnClickListener(new SleepTimeClickListener(this, 2));
        this.text_start_time.setText(((SleepTimeInfo) this.model.OooO0Oo).getStartTime());
        this.text_end_time.setText(((SleepTimeInfo) this.model.OooO0Oo).getEndTime());
        this.endTimePicker = new TimePickerPopup(this);
        this.endTimePicker.setLinkedPickerData(this.hours, this.minutes);
        this.endTimePicker.twoWheelListener = new SleepTimeSelectionListener(this,1);
        this.startTimePicker = new TimePickerPopup(this);
        this.startTimePicker.setLinkedPickerData(this.hours, this.minutes);
        // Only the start picker is moved to the first hour and minute; the end picker keeps its
        // default position.
        this.startTimePicker.setCurrentPosition(0,0);
        this.startTimePicker.twoWheelListener = new SleepTimeSelectionListener(this,0);
        // In edit mode, ticks the box for each stored repeat day. For example, repeat [1, 7] ticks
        // Monday and Sunday, while a value outside 1 to 7 would index past resIdArray and throw.
        if (!this.model.OooO0O0) {
            for (int i = 0; i < ((SleepTimeInfo) this.model.OooO0Oo).getRepeat().size(); ++i) {
                int dayValue = (Integer) ((SleepTimeInfo) this.model.OooO0Oo).getRepeat().get(i);
                ((CheckBox) this.findViewById(this.resIdArray[dayValue - 1])).setChecked(true);
            }
        }

    }

    /**
     * Flips the box at a 0-based day index and ignores anything outside 0 to 6. For example,
     * toggleDay(6) flips Sunday and toggleDay(7) does nothing.
     */
    public final void toggleDay(int view) {
        if (view >= 0 && view < this.resIdArray.length) {
            int viewId = this.resIdArray[view];
            CheckBox checkBox = (CheckBox) this.findViewById(viewId);
            checkBox.setChecked(!checkBox.isChecked());
        }
    }

    /**
     * The content view must exist before runAfterLoad looks up views, and onBeforeLoad must run
     * first because runAfterLoad reads the model's SleepTimeInfo.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_hunt_sleep_time_add);
        ConfigUtils.setDefaultStatusBar(this);
        this.onBeforeLoad();
        this.runAfterLoad();
    }
}
