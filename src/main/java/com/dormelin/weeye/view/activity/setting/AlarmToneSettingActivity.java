/*
 * Alarm tone settings screen. It reads the device's wsm JSON string from DeviceManager's camera
 * info: key "s" says whether an on/off switch exists and key "v" gives the number of volume
 * levels. It shows the tone switch and the volume slider to match, and fills them from the cached
 * deviceParams. The switch and slider listeners are attached only after this initial fill. When
 * the changed flag is set, finish reports RESULT_OK to the screen that opened this one.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.ConfigUtils;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import app.callback11.DeviceManager;

import app.json.JsonObjectWrapper;

import org.json.JSONException;
import org.json.JSONObject;

import logging.AppLogger;

public class AlarmToneSettingActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public int toneSwitch = -1; //警报音开关，-1:无警报音功能 1:有警报音功能
    public int alarmVolume = -1; // 警报音量，-1:无警报音功能 >0: 设备支持的档位
    /**
     * Created with the activity, so its messages are handled on the thread that constructs it.
     */
    public final Handler handler = new Handler(new ActivityMessageHandler(this, 0));

    @BindView(R.id.switch_alarm_tone)
    SwitchButton switch_alarm_tone;
    @BindView(R.id.layout_alarm_tone)
    RelativeLayout layout_alarm_tone;
    @BindView(R.id.layout_alarm_volume)
    LinearLayout layout_alarm_volume;
    @BindView(R.id.tv_alarm_volume)
    TextView tv_alarm_volume;
    @BindView(R.id.sb_volume)
    SeekBar sb_volume;
    @BindView(R.id.tv_volume)
    TextView tv_volume;

    @Override
    public final void runAfterLoad() {
        BaseDeviceInfo deviceInfo = DeviceManager.getInstance().getCameraInfo();
        // Without device info or a wsm string there is nothing to configure, so the screen closes.
        if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.getWsm())) {
            finish();
            return;
        }
        setTitle2(getString(R.string.com_alarm_tone_management));
        AppLogger.logWarn("wwk", "wsm = " + deviceInfo.getWsm());
        try {
            // A malformed wsm throws JSONException. Both values then stay at -1 and
            // refreshAlarmViews is skipped, so the views keep their layout state, though the
            // listeners below are still attached.
            JSONObject jsonObject = new JsonObjectWrapper(deviceInfo.getWsm(), 0);
            // has() keeps the -1 default when a key is absent. optInt yields 0 for a value that is
            // not numeric, so {"s":1} sets toneSwitch to 1 and leaves alarmVolume at -1.
            if (jsonObject.has("s")) {
                toneSwitch = jsonObject.optInt("s");
            }
            if (jsonObject.has("v")) {
                alarmVolume = jsonObject.optInt("v");
            }
            refreshAlarmViews();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        switch_alarm_tone.setOnCheckedChangeListener(new SettingToggleListener(this, 9));

        sb_volume.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
    }

    public final void refreshAlarmViews() {
        // Only a value of exactly 1 shows the switch row; -1 or 0 hides it.
        layout_alarm_tone.setVisibility(toneSwitch == 1 ? View.VISIBLE : View.GONE);

        // Any value other than -1 shows the volume views. Only a positive value sets the slider
        // range, so with "v":0 the row is shown but not filled.
        layout_alarm_volume.setVisibility(alarmVolume != -1 ? View.VISIBLE : View.GONE);
        tv_alarm_volume.setVisibility(alarmVolume != -1 ? View.VISIBLE : View.GONE);

        if (toneSwitch == 1) {
            DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
            if (deviceParams != null) {
                setSwitchStateSilently(switch_alarm_tone, deviceParams.getAlarmToneSwitchStatus() == 1);
            }
        }
        if (alarmVolume > 0) {
            // The range is 0 to the level count; for example, "v":5 allows progress from 0 to 5.
            sb_volume.setMax(alarmVolume);
            refreshVolume();
        }
    }

    public final void refreshVolume() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) return;
        int volume = deviceParams.getAlarmToneVolume();
        // A stored 0 is shown as 1, so the slider never displays 0; for example, 0 becomes 1 and 3
        // stays 3.
        volume = volume == 0 ? 1 : volume;
        tv_volume.setText(String.valueOf(volume));
        sb_volume.setProgress(volume);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_tone_setting);
        ConfigUtils.setDefaultStatusBar(this);
        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        throw null;
    }

    /** Set once something was changed here, so the opener refreshes on return. */
    public boolean changed;

    /**
     * Sets the flag that finish checks.
     */
    public final void setChanged(boolean changed) {
        this.changed = changed;
    }

    @Override
    public void finish() {
        // The result must be set before super.finish(). When nothing changed, the result stays at
        // the platform default, RESULT_CANCELED.
        if (changed) {
            setResult(RESULT_OK);
        }
        super.finish();
    }
}
