/*
 * Runs one debug action on TestBleActivity for each button, with the action fixed at construction.
 * The actions are: send a parsed 4G command, send Wi-Fi credentials, rescan, disconnect, connect
 * the selected device, show a bare toast, or, by default, request SIM info. Results come back
 * through ConfigResultCallback kinds 0 and 1 and SimInfoCallback kind 0, which reach the activity
 * through this listener's activity field.
 */
package com.dormelin.weeye.view.activity.debug;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.velrizo.smarteye.R;

import params.CommandParams;
import params.AlarmPage;

public final class NetworkConfigClickListener implements View.OnClickListener {
    public final int action;
    public final TestBleActivity activity;

    public NetworkConfigClickListener(TestBleActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TestBleActivity activity = this.activity;
                String value = androidx.core.provider.OooO0o_2.OooO((EditText) activity.findViewById(R.id.sim_apn_edit));
                // The value is saved under key "4g" in prefs "x-ble" before parsing, so input that
                // fails to parse is stored too. commit writes synchronously.
                activity.getSharedPreferences("x-ble", 0).edit().putString("4g", value).commit();
                CommandParams parse = null;
                try {
                    parse = AlarmPage.parse(value);
                } catch (Exception e) {
                    // Invalid input is reported below.
                }
                // parse stays null both when AlarmPage.parse throws and when it returns null.
                // Either way one toast is shown and nothing is sent.
                if (parse == null) {
                    Toast.makeText(activity, "json\u4e0d\u6b63\u786e", 0).show();
                    return;
                }
                activity.bleHelper.sendCommand(parse.toJsonString(), new ConfigResultCallback(this, 0));
                return;
            case 1:
                TestBleActivity activity2 = this.activity;
                String value2 = androidx.core.provider.OooO0o_2.OooO((EditText) activity2.findViewById(R.id.sim_apn_edit));
                // The Wi-Fi action reads the same field and overwrites the same "4g" preference as
                // action 0.
                activity2.getSharedPreferences("x-ble", 0).edit().putString("4g", value2).commit();
                CommandParams parseObj = null;
                String value3 = null;
                String value4 = null;
                String value5 = null;
                try {
                    parseObj = AlarmPage.parse(value2);
                    value3 = parseObj.getString("s");
                    value4 = parseObj.getString("p");
                    value5 = parseObj.getString("t");
                } catch (Exception e2) {
                    // Missing values are reported below.
                }
                // If parse returns null, the first getString throws and is caught. An exception at
                // any step leaves the later values null, so every failure ends in this one toast.
                if (parseObj == null || value3 == null || value4 == null || value5 == null) {
                    Toast.makeText(activity2, "数据格式不正确", 0).show();
                    return;
                } else {
                    activity2.bleHelper.sendKeyValueRequest(value3, value4, value5, new ConfigResultCallback(this, 1));
                    return;
                }
            case 2:
                TestBleActivity activity3 = this.activity;
                // The adapter and the devices list are both cleared before scanning, so entries
                // from an earlier scan are not kept. Found devices arrive through
                // BleDeviceListener kind 0.
                activity3.adapter.clear();
                activity3.devices.clear();
                activity3.bleHelper.startScan(new BleDeviceListener(activity3, 0));
                Toast.makeText(activity3, "开始扫描", 0).show();
                return;
            case 3:
                TestBleActivity activity4 = this.activity;
                activity4.bleHelper.reset();
                Toast.makeText(activity4, "断开成功", 0).show();
                return;
            case 4:
                TestBleActivity activity5 = this.activity;
                // Connecting needs a device picked earlier; without one, only a toast is shown.
                if (activity5.selectedDevice == null) {
                    Toast.makeText(activity5, "线选中设备", 0).show();
                    return;
                }
                // value6 only feeds the toast text and is not passed to connectDevice.
                String value6 = androidx.core.provider.OooO0o_2.OooO((EditText) activity5.findViewById(R.id.edit));
                String token = null;
                // The fixed test token is passed only when the checkbox is ticked; otherwise
                // connectDevice gets null.
                if (activity5.checkBox.isChecked()) {
                    token = "1234567890123456";
                }
                activity5.bleHelper.connectDevice(activity5.selectedDevice, token);
                Toast.makeText(activity5,
                        androidx.camera.camera2.internal.o00O0O_2.OooO("连接：", value6, "_设备,",
                                activity5.checkBox.isChecked()
                                        ? androidx.camera.camera2.internal.o00O0O_2.OooO0Oo("测试token：", token) : "",
                                "\n").append(activity5.selectedDevice.getName()).toString(), 0).show();
                return;
            case 5:
                Toast.makeText(this.activity, "广播：：：：", 0).show();
                return;
            default:
                // The default action sends request code 268 with no payload, and SimInfoCallback
                // kind 0 toasts the reply.
                this.activity.bleHelper.sendRequest(268, null, new SimInfoCallback(this, 0));
                return;
        }
    }
}
