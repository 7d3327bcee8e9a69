/*
 * Edits the lock's no-recording-during-unlock setting: an on/off switch plus a start time and an
 * end time, loaded from a serialized config under key "5011". onCreate reads the config and builds
 * the hour and minute lists. runAfterLoad then fills the views and creates both time pickers from
 * those lists, so the lists must be ready first. Tapping a time row opens its picker at the time
 * shown. saveConfig sends the enable flag and both times back as command "5011".
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.LockSetConfigBean;

import app.callback11.DeviceManager;
import app.json.SafeJsonObject;
import app.encoding.StringFormatter;
import app.popup.TimePickerPopup;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 门锁 - 设置 - 开锁不录像
 */
public class LockUnrecordedActivity extends BaseActivity {

    @BindView(R.id.tv_start_time)
    TextView tv_start_time;

    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    @BindView(R.id.rl_start_time)
    RelativeLayout rl_start_time;

    @BindView(R.id.rl_end_time)
    RelativeLayout rl_end_time;

    public SwitchButton unrecordedSwitch;

    public static final int DEFAULT_VALUE = 0;

    /**
     * hasChanged decides whether finish reports RESULT_OK; hasUnsavedChanges decides whether
     * leaving first asks to save.
     */
    public boolean hasChanged = false;

    //unlocked and not recorded
    public LockSetConfigBean.UnrecordedWhenUnlockedDTO config;

    public boolean hasUnsavedChanges = false;

    /**
     * 1 means enabled and shows the time rows; any other value hides them.
     */
    public int unrecordedEnabled;

    public String startTime;

    public String endTime;

    public Bundle extras;

    public TimePickerPopup startTimePicker;
    public TimePickerPopup endTimePicker;
    /**
     * Raw lists fed to the pickers. hourList holds "00" to "23", and minuteList holds one entry
     * per hour, each entry the same shared list of minutes.
     */
    public final ArrayList hourList = new ArrayList();
    public final ArrayList minuteList = new ArrayList();

    @OnClick({R.id.rl_start_time, R.id.rl_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_start_time:
                showTimePicker(tv_start_time, startTimePicker);
                break;
            case R.id.rl_end_time:
                showTimePicker(tv_end_time, endTimePicker);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_lock_unrecorded);

        if (savedInstanceState != null) {
            extras = savedInstanceState;
        } else {
            extras = this.getIntent().getExtras();
        }

        if (extras != null) {
            // A missing config falls back to a new DTO, and an empty start or end falls back to
            // "00:00", so both time labels start in HH:mm form.
            config = (LockSetConfigBean.UnrecordedWhenUnlockedDTO) extras.getSerializable("5011");
            if (config == null) {
                config = new LockSetConfigBean.UnrecordedWhenUnlockedDTO();
            }
            unrecordedEnabled = config.getEnable();
            startTime = !TextUtils.isEmpty(config.getStart())
                    ? config.getStart() : "00:00";
            endTime = !TextUtils.isEmpty(config.getEnd())
                    ? config.getEnd() : "00:00";

            ArrayList list = new ArrayList<>();
            // Fills the list with the two-digit minutes 00..59
            for (int j = 0; j <= 59; j = StringFormatter.addFormatted(Locale.CHINA, "%02d", new Object[]{j}, list, j, 1)) {
            }
            // Every hour is paired with the same minute list object, giving each hour the full 00
            // to 59 range. Both lists stay empty when extras is null.
            int i = 0;
            while (i < 24) {
                String hour = String.format(Locale.CHINA, "%02d", i);
                hourList.add(hour);
                minuteList.add(list);
                i++;
            }
        }

        this.runAfterLoad();
    }

    /**
     * 显示时间选择器
     */
    public static void showTimePicker(TextView textView, TimePickerPopup timePicker) {
        // Works as a toggle: tapping a row while its picker is open closes the picker instead of
        // reopening it.
        if (timePicker.isShowing()) {
            timePicker.dismiss();
            return;
        }

        String currentTime = textView.getText().toString();
        // The label must split into exactly two parts. For example, "07:30" becomes "07" and "30"
        // and sets the wheels to 7 and 30, which are also the positions of those values in
        // hourList and in the minute list.
        String[] split = currentTime.split(":");
        if (split.length != 2) {
            return;
        }

        timePicker.setFocusable(true);
        timePicker.showAtLocation(textView, Gravity.BOTTOM, 0, 0);
        timePicker.setCurrentPosition(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
    }

    public final void saveConfig(boolean finish) {
        setLoadingVisible(true);

        // The payload nests the three values under the command key, e.g. {"5011": {"enable": 1,
        // "start": "22:00", "end": "06:00"}}.
        SafeJsonObject jsonParams = new SafeJsonObject();
        jsonParams.put("enable", unrecordedEnabled);
        jsonParams.put("start", startTime);
        jsonParams.put("end", endTime);

        SafeJsonObject jsonObject = new SafeJsonObject();
        jsonObject.put("5011", jsonParams);

        // The finish flag is passed only to the callback; this method itself neither closes the
        // screen nor hides the loading view.
        DeviceManager.getInstance().sendCommand(
                "5011",
                new LockUnrecordedCallback(this, finish),
                jsonObject);
    }

    @Override
    public final boolean isCloudPaySuccessPage() {
        confirmExit();
        return true;
    }

    public final void confirmExit() {
        if (hasUnsavedChanges) {
            // Both dialog buttons use one listener class, told apart by index: 0 for save and 1
            // for cancel. Without unsaved changes the screen closes directly.
            CommonUtils2.createMessageDialog(
                    this,
                    getString(R.string.alert_tips),
                    getString(R.string.alert_save_changes),
                    getString(R.string.com_save),
                    new LockUnrecordedDialogListener(this, 0),
                    getString(R.string.com_cancel),
                    new LockUnrecordedDialogListener(this, 1),
                    false);
        } else {
            this.finish();
        }
    }

    @Override
    public void onBackClick(View v) {
        confirmExit();
    }

    @Override
    public final void finish() {
        if (hasChanged) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public final void runAfterLoad() {
        // The switch is looked up here instead of being bound by annotation.
        unrecordedSwitch = findViewById(R.id.switch_unrecorded);
        setTitle2(getString(R.string.com_no_recording_during_unlocking));
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getString(R.string.com_save));
        rightText.setTextSize(15);
        rightText.setTextColor(getResources().getColor(R.color.color_main));
        // The state is set before the listener below is attached, so loading the initial value
        // does not reach that listener.
        setSwitchStateSilently(unrecordedSwitch, unrecordedEnabled == 1);

        tv_start_time.setText(startTime);
        tv_end_time.setText(endTime);

        rl_start_time.setVisibility(unrecordedEnabled == 1 ? View.VISIBLE : View.GONE);
        rl_end_time.setVisibility(unrecordedEnabled == 1 ? View.VISIBLE : View.GONE);

        // The pickers are created here, after onCreate has filled the lists. Listener index 0 goes
        // to the start picker and index 1 to the end picker.
        startTimePicker = new TimePickerPopup(this);
        startTimePicker.setLinkedPickerData(hourList, minuteList);
        startTimePicker.twoWheelListener = new TimePickedListener2(this, 0);

        endTimePicker = new TimePickerPopup(this);
        endTimePicker.setLinkedPickerData(hourList, minuteList);
        endTimePicker.twoWheelListener = new TimePickedListener2(this, 1);

        unrecordedSwitch.setOnCheckedChangeListener(new SettingToggleListener(this, 6));

        rightText.setOnClickListener(new ClickDispatcher(this, 23));
    }
}
