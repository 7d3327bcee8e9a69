package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.DeviceParams;

import app.callback11.DeviceManager;

import org.json.JSONException;
import org.json.JSONObject;

import logging.AppLogger;

/**
 * The alarm tone switch and volume listeners of {@code AlarmToneSettingActivity} (src/main/java)
 * as they stood there: anonymous subclasses of a SettingToggleListener / SettingSeekBarListener
 * (with onToggle / onEndEdit) that exist nowhere, sending the change over DeviceParams' command
 * scheme (CmdMsgType, buildMessageScheme, DeviceManager.setDeviceSetting, none of which exist).
 * The screen now hands its switch and bar to SettingToggleListener type 9 and SeekBarListener type
 * 0, which send the same two values (properties 397 and 395); kept here, outside the build.
 */
public class AlarmToneSettingActivity extends BaseActivity {
    public final void runAfterLoad() {
        switch_alarm_tone.setOnCheckedChangeListener(new SettingToggleListener(AlarmToneSettingActivity.this) {
            @Override
            protected void onToggle(boolean isChecked) {
                DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
                // Skips when the switch already matches the device, so silent refreshes send
                // nothing.
                if (isChecked == (deviceParams.getAlarmToneSwitchStatus() == 1)) {
                    return;
                }
                showLoading();
                deviceParams.setAlarmToneSwitchStatus(isChecked ? 1 : 0);
                // Any pending timeout is cleared first so each change gets a fresh 10 second
                // window before message 103 fires.
                handler.removeMessages(103);
                handler.sendMessageDelayed(handler.obtainMessage(103), 10000);

                deviceParams.setCmd(CmdMsgType.HOST + deviceParams.getDeviceId() + "/" + deviceParams.getVersion()
                        + "/254/0");
                try {
                    JSONObject jsonObject = deviceParams.buildMessageScheme(29).getPayload();
                    AppLogger.logWarn(className, "switch_alarm_tone = isChecked=" + isChecked + " alarmTone=" + DeviceManager.getInstance().deviceParams.getAlarmTone());
                    // The current alarmTone is added to data3 so it is sent along with the switch
                    // change.
                    jsonObject.optJSONObject("data3").put("alarmTone", DeviceManager.getInstance().deviceParams.getAlarmTone());
                    DeviceManager.getInstance().setDeviceSetting(jsonObject.toString(), deviceParams);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        sb_volume.setOnSeekBarChangeListener(new SettingSeekBarListener(this) {
            @Override
            protected void onEndEdit(int progress) {
                // Progress 0 is sent as 1, so the lowest level the device receives is 1.
                int nOffset = progress != 0 ? progress : 1;
                DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
                if (nOffset == (deviceParams.getAlarmToneVolume())) {
                    return;
                }
                showLoading();
                deviceParams.setAlarmToneVolume(nOffset);
                handler.removeMessages(103);
                handler.sendMessageDelayed(handler.obtainMessage(103), 10000);

                deviceParams.setCmd(CmdMsgType.HOST + deviceParams.getDeviceId() + "/" + deviceParams.getVersion()
                        + "/254/0");
                try {
                    JSONObject jsonObject = deviceParams.buildMessageScheme(29).getPayload();
                    jsonObject.optJSONObject("data3").put("alarmTone", DeviceManager.getInstance().deviceParams.getAlarmTone());
                    DeviceManager.getInstance().setDeviceSetting(jsonObject.toString(), deviceParams);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
