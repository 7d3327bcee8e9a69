/*
 * Dispatches clicks on the alarm-frequency screen by a fixed caseIndex: 0 opens the motion
 * settings, 1 the decibel alarm, and any other value reloads the device settings. The first two
 * read the activity's paramsState and open a screen only when it is 1; otherwise they show a
 * toast. The third reads sn, type and name from cameraInfo, shows the loading indicator, and hands
 * them to DeviceManager with a callback built on the activity.
 */
package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.base.util.AppUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.messaging.o00Ooo_2;

import app.callback11.DeviceManager;

public final class AlarmFrequentlyClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final AlarmFrequentlyActivity activity;

    public AlarmFrequentlyClickListener(AlarmFrequentlyActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                openMotionSetting(activity, view);
                return;
            case 1:
                openDecibelAlarm(activity, view);
                return;
            default:
                loadDeviceSetting(activity, view);
        }
    }

    private static void openMotionSetting(AlarmFrequentlyActivity activity, View view) {
        int i = activity.paramsState;
        // paramsState 1 allows opening the screen, 2 shows the offline message, and any other
        // value shows the wait message.
        if (i == 1) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // A pirEnabled of 0 opens MotionActivity, and any other value, including unexpected
            // ones, opens PirActivity.
            if (activity.pirEnabled == 0) {
                intent.setClass(activity, MotionActivity.class);
            } else {
                intent.setClass(activity, PirActivity.class);
            }
            activity.startActivity(intent);
        } else if (i == 2) {
            activity.showToastMessage(activity.getString(com.velrizo.smarteye.R.string.com_offline_no_setting));
        } else {
            activity.showToastMessage(activity.getString(com.velrizo.smarteye.R.string.toast_wait));
        }
    }

    private static void openDecibelAlarm(AlarmFrequentlyActivity activity, View view) {
        int i = activity.paramsState;
        if (i == 1) {
            // Uses the same paramsState gate as openMotionSetting, and the decibel screen's result
            // comes back under request code 42.
            activity.startActivityForResultWithBundle(DecibelAlarmActivity.class, new Bundle(), 42);
        } else if (i == 2) {
            activity.showToastMessage(activity.getString(com.velrizo.smarteye.R.string.com_offline_no_setting));
        } else {
            activity.showToastMessage(activity.getString(com.velrizo.smarteye.R.string.toast_wait));
        }
    }

    private static void loadDeviceSetting(AlarmFrequentlyActivity activity, View view) {
        // A fast repeat click is dropped before the loading indicator is shown or a request is
        // sent, so a double tap sends only one settings request.
        if (AppUtil.isFastClick()) {
            return;
        }
        String sn = activity.cameraInfo.getSnNum();
        String type = activity.cameraInfo.getTp();
        String name = activity.cameraInfo.getDeviceName();
        activity.setLoadingVisible(true);
        DeviceManager.getInstance().requestDeviceSetting(sn, type, new o00Ooo_2(activity, sn, type, name, 5));
    }
}
