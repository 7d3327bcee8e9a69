/*
 * Dispatches debug menu buttons by mode. Mode 0 opens TestTimeLapseActivity. Mode 1 starts up to
 * five ConnectTestTask threads against one camera. Mode 2 starts up to 150 LoadTestRunnable
 * threads that share a CyclicBarrier, each with its own player and a distinct serial number. Any
 * other mode opens TestCameraActivity. In modes 1 and 2, the camera is looked up in AppSession's
 * roomList by a device-name substring.
 */
package com.dormelin.weeye.view.activity.debug;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.LoadTestRunnable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.ppsplayer.CameraPlayer;

import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CyclicBarrier;

import app.AppSession;
import app.device.SdkUtils;
import tasks.ConnectTestTask;

public final class TestMenuClickListener implements View.OnClickListener {
    public final TestActivity activity;
    public final int mode;

    public TestMenuClickListener(TestActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final int N = 5;
        CyclicBarrier barrier;
        switch (mode) {
            case 0:
                activity.startActivity(new Intent(activity, TestTimeLapseActivity.class));
                break;
            case 1: {
                final TestActivity that = TestActivity.instance;

                for (int i = 0; i < N; i++) {
                    CameraInfo testCamera = null;
                    // The scan does not stop at the first match, so the last matching camera in
                    // roomList is used. With no match, the outer loop breaks before any thread
                    // starts.
                    for (CameraInfo cameraInfo : (List<CameraInfo>) AppSession.getInstance().roomList) {
                        if (cameraInfo.getDeviceName().contains("120151750")) {
                            testCamera = cameraInfo;
                        }
                    }
                    if (testCamera == null) {
                        break;
                    }
                    String sConnectString = SdkUtils.buildConnectString(testCamera, null, 0);
                    // Every thread receives the same connect string, and only the index i differs
                    // between them.
                    Thread thread = new Thread(new ConnectTestTask(activity, i, sConnectString, 2));
                    thread.start();
                }
                break;
            }
            case 2: {
                final TestActivity that2 = TestActivity.instance;
                final int count = 150;
                // The barrier is sized to count, the number of threads this loop starts when the
                // camera is found on every pass.
                barrier = new CyclicBarrier(count);
                for (int i = 0; i < count; i++) {
                    // A separate CameraPlayer is created for each thread.
                    CameraPlayer player = new CameraPlayer();
                    BaseDeviceInfo testCamera2 = null;
                    for (CameraInfo cameraInfo : (List<CameraInfo>) AppSession.getInstance().roomList) {
                        if (cameraInfo.getDeviceName().contains("120769164")) {
                            testCamera2 = cameraInfo;
                        }
                    }
                    if (testCamera2 == null) {
                        break;
                    }
                    TimeZone timeZone = JSON.defaultTimeZone;
                    // The JSON round trip builds a separate CameraInfo, so the camera in roomList
                    // keeps its serial number. For example, serial "SN" at i = 7 becomes "SN_i7"
                    // only in the copy.
                    JSONObject commandParams = (JSONObject) JSON.toJSON(testCamera2);
                    commandParams.put("snNum", testCamera2.getSnNum() + "_i" + i);
                    CameraInfo baseDeviceInfo = commandParams.toJavaObject(CameraInfo.class);
                    String sConnectString = SdkUtils.buildConnectString(baseDeviceInfo, null, 0);
                    Thread thread2 = new Thread(new LoadTestRunnable(activity, i, barrier, player, sConnectString));
                    thread2.start();
                }
                break;
            }
            default:
                activity.startActivity(new Intent(activity, TestCameraActivity.class));
                break;
        }
    }
}
