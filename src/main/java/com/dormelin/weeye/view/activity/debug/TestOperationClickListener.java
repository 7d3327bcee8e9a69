/*
 * Runs one of three device operations using two text fields, chosen by mode. Mode 0 validates an
 * ssid and a numeric value and sends them to the prtp player. Mode 1 requests a two-channel
 * download between a start time and an end time. Any other mode deletes recordings in that time
 * range. Modes 1 and above go through activity.deviceController and require it to exist and be
 * connected. Results arrive at PlayerStateListener, MultiVideoListener or DeviceParamListener.
 */
package com.dormelin.weeye.view.activity.debug;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velrizo.smarteye.R;

import app.util.CommonUtils;

public final class TestOperationClickListener implements View.OnClickListener {
    public final TestActivity activity;
    public final EditText et_op0;
    public final EditText et_op1;
    public final int mode;

    public TestOperationClickListener(TestActivity activity, EditText op0, EditText op1, int i) {
        mode = i;
        this.activity = activity;
        et_op0 = op0;
        et_op1 = op1;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                TestActivity test = TestActivity.instance;

                // Only this empty check guards the parse below; non-numeric text such as "abc"
                // is read as -1 and then rejected as bad input.
                if (!et_op0.getText().toString().equals("")) {
                    String ssid = androidx.core.provider.OooO0o_2.OooO(et_op1);
                    int password = CommonUtils.parseIntOrMinusOne(et_op0.getText().toString());
                    // The connection check comes after parsing, so bad input is only reported once
                    // a device is logged in.
                    if (!activity.prtpPlayer.isConnected()) {
                        activity.showToastMessage("清先登录一个设备");
                    } else if (ssid == null || password == 0 || ssid.isEmpty() || password <= 0) {
                        activity.showToastMessage("输入信息有误");
                    } else {
                        activity.prtpPlayer.setDeviceParam(ssid, password, new PlayerStateListener(activity,0));
                    }
                }
                break;
            }
            case 1: {
                TestActivity test2 = TestActivity.instance;

                String newStartTime = androidx.core.provider.OooO0o_2.OooO(et_op0);
                String newEndTime = androidx.core.provider.OooO0o_2.OooO(et_op1);
                // The multi-download flag is set before the connection checks, so it stays true
                // even when no request is sent.
                activity.multiDownloadMode = true;
                final int videoType = 0;
                // The null check has to come first because the next branch calls isConnected on
                // deviceController.
                if (activity.deviceController == null) {
                    Toast.makeText(activity, "测试设备未连接/先长按连接", Toast.LENGTH_SHORT).show();
                } else if (!activity.deviceController.isConnected()) {
                    Toast.makeText(activity, "测试设备未连接成功，请等待", Toast.LENGTH_SHORT).show();
                } else {
                    ((TextView)activity.findViewById(R.id.tv_test3)).setText("获取iot回调的下载进度-还为做-start:" + newStartTime + "___end:" + newEndTime);
                    // channelId and savePath are paired by index: channel 3 writes multi-3.mp4 and
                    // channel 4 writes multi-4.mp4.
                    int[] channelId = {3,4};
                    String[] savePath = {
                            "/sdcard/Android/data/com.velrizo.smarteye/multi-3.mp4",
                            "/sdcard/Android/data/com.velrizo.smarteye/multi-4.mp4"
                    };
                    activity.deviceController.queryDeviceFeature(videoType,newStartTime,newEndTime,channelId,savePath,new MultiVideoListener(activity,1));
                }
                break;
            }
            default: {

                TestActivity test3 = TestActivity.instance;

                String newStartTime = androidx.core.provider.OooO0o_2.OooO(et_op0);
                String newEndTime = androidx.core.provider.OooO0o_2.OooO(et_op1);

                if (activity.deviceController == null) {
                    Toast.makeText(activity, "测试设备未连接/先长按连接", Toast.LENGTH_SHORT).show();
                } else if (!activity.deviceController.isConnected()) {
                    Toast.makeText(activity, "测试设备未连接成功，请等待", Toast.LENGTH_SHORT).show();
                } else {
                    ((TextView)activity.findViewById(R.id.tv_test3)).setText("删除录像");

                    // Deletion goes through the controller's cameraPlayer with type 0, reusing the
                    // same two time fields as mode 1.
                    activity.deviceController.cameraPlayer.deletePlayback(0,newStartTime,newEndTime,new DeviceParamListener(activity));
                }
                break;
            }
        }
    }
}
