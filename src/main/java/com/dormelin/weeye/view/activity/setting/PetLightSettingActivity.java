package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.google.gson.Gson;
import com.velrizo.smarteye.R;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import app.callback11.DeviceManager;
import app.device.JsonListParser;
import app.json.SafeJsonArray;

/**
 * The pet soft light: its brightness (SeekBarListener 13 sends it) and the plan that turns it off
 * (the first entry of the device's sleep time list: switch SettingToggleListener 21, start and end
 * time PetLightSleepTimeClickListener 0/1). Every reply comes back through PetLightCallback.
 */
public class PetLightSettingActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /** The device's sleep time list; the first entry is the light-off plan. */
    public ArrayList<SleepTimeInfo> sleepTimes;
    /** Whether a setting was sent from this screen; the settings list reloads on return then. */
    public boolean changed;
    public SeekBar lightSeekBar;
    public TextView lightValueText;
    public SwitchButton sleepSwitch;
    public TextView startTimeText;
    public TextView endTimeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_light_setting);
        setTitle2(getString(R.string.device_setting_soft_light));
        lightSeekBar = findViewById(R.id.sb_light);
        lightValueText = findViewById(R.id.tv_light_value);
        sleepSwitch = findViewById(R.id.switch_sleep);
        startTimeText = findViewById(R.id.tv_start_time);
        endTimeText = findViewById(R.id.tv_end_time);
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        int level = deviceParams != null ? Math.max(deviceParams.getWarmLightBri(), 1) : 1;
        lightSeekBar.setProgress(level - 1);
        setLightValue(level);
        loadSleepTimes();
        refreshSleepTime();
        lightSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 13));
        sleepSwitch.setOnCheckedChangeListener(new SettingToggleListener(this, 21));
        startTimeText.setOnClickListener(new PetLightSleepTimeClickListener(this, 0));
        endTimeText.setOnClickListener(new PetLightSleepTimeClickListener(this, 1));
    }

    /** Reads the sleep time list from the device's parameters; it stays as it was without them. */
    @SuppressWarnings("unchecked")
    private void loadSleepTimes() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams != null && deviceParams.getSleepTimeList() != null) {
            try {
                sleepTimes = JsonListParser.parseSleepTimeList(new SafeJsonArray(deviceParams.getSleepTimeList(), 0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /** Shows the light-off plan (the first entry) without sending the switch change. */
    private void refreshSleepTime() {
        SleepTimeInfo info = sleepTimes != null && !sleepTimes.isEmpty() ? sleepTimes.get(0) : null;
        setSwitchStateSilently(sleepSwitch, info != null && info.isEnable());
        sleepSwitch.setEnabled(info != null);
        startTimeText.setText(getString(R.string.pet_light_start_time, info != null ? info.getStartTime() : ""));
        endTimeText.setText(getString(R.string.pet_light_end_time, info != null ? info.getEndTime() : ""));
    }

    /** Shows the brightness level (1 and up). */
    public final void setLightValue(int level) {
        lightValueText.setText(getString(R.string.pet_light_level, level));
    }

    public final void setChanged(boolean changed) {
        this.changed = changed;
    }

    @Override
    public void finish() {
        if (changed) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    /** The sleep time list as the device takes it. */
    public static String toJsonString(List<SleepTimeInfo> sleepTimes) {
        return new Gson().toJson(sleepTimes);
    }

    /**
     * A reply to a setting: on success the sent plan becomes the device's stored one; on failure
     * the plan is read back from the stored parameters, undoing the edit shown.
     */
    public static void handleSetResult(PetLightSettingActivity activity, boolean success) {
        activity.dismissLoading();
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (success) {
            if (deviceParams != null && activity.sleepTimes != null) {
                deviceParams.setSleepTimeList(toJsonString(activity.sleepTimes));
            }
            activity.showToast(R.string.toast_set_success);
        } else {
            activity.loadSleepTimes();
            activity.showToast(R.string.toast_setting_fail);
        }
        activity.refreshSleepTime();
    }
}
