/*
 * Presents the screen that adds or edits one sleep-time entry: it keeps the entry, an add-or-edit
 * flag and a list position restored from saved state, and reads the device's monitor-time list
 * into timeInfoList. Writes of sleep-time or alarm-plan strings go through the SDK, whose callback
 * posts a message to a Handler. The Handler's callback re-reads the device list and tells the view
 * whether the write succeeded.
 */
package com.fenrofen.device.hunting.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.utils.JsonUtil;

import java.util.ArrayList;

import javax.inject.Inject;

public class HuntSleepTimeAddPresenter implements HuntSleepTimeAddContract.Presenter {
    HuntSleepTimeAddContract.View view;
    /**
     * Message codes for the handler: success codes start a re-read of the device list, and failure
     * codes only update the view.
     */
    private final int MSG_SET_SLEEP_TIME_SUCCESS = 1007;
    private final int MSG_SET_SLEEP_TIME_FAILED = 1008;
    private final int MSG_SET_ALARM_PLAN_TIME_SUCCESS = 1009;
    private final int MSG_SET_ALARM_PLAN_TIME_FAILED = 1010;
    private final int MSG_SET_CHIME_PLAN_TIME_SUCCESS = 1011;
    private final int MSG_SET_CHIME_PLAN_TIME_FAILED = 1012;
    private ArrayList<SleepTimeInfo> timeInfoList;
    private SleepTimeInfo sleepTimeInfo;
    private boolean isAddMode = false;
    private int position = 0;
    /**
     * Handler(Callback) binds to the Looper of the thread that builds the presenter, so SDK
     * results are handled on that thread before the view is touched. On success, stringToTimeList
     * only starts an async read, so the view hears of success before timeInfoList holds the new
     * data.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SET_SLEEP_TIME_SUCCESS:
                    stringToTimeList();
                    view.showSetSleepTimeList(true);
                    break;
                case MSG_SET_SLEEP_TIME_FAILED:
                    view.showSetSleepTimeList(false);
                    break;
                case MSG_SET_ALARM_PLAN_TIME_SUCCESS:
                case MSG_SET_CHIME_PLAN_TIME_SUCCESS:
                    stringToTimeList();
                    view.showSetAlarmPlanList(true);
                    break;
                case MSG_SET_ALARM_PLAN_TIME_FAILED:
                case MSG_SET_CHIME_PLAN_TIME_FAILED:
                    view.showSetAlarmPlanList(false);
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run too, which adds nothing
            // here.
            return false;
        }
    });

    public SleepTimeInfo getSleepTimeInfo() {
        return sleepTimeInfo;
    }

    public ArrayList<SleepTimeInfo> getTimeInfoList() {
        return timeInfoList;
    }

    public boolean isAddMode() {
        return isAddMode;
    }

    public int getPosition() {
        return position;
    }

    @Inject
    public HuntSleepTimeAddPresenter(HuntSleepTimeAddContract.View view) {
        this.view = view;
    }

    /**
     * Restores the flag, position and entry from the bundle, defaulting to false and 0 for missing
     * keys. With no bundle, the fields keep their values. It then starts the device read, which
     * may later replace the empty list.
     */
    public void initData(Context mContext, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            isAddMode = savedInstanceState.getBoolean("isAddMode", false);
            position = savedInstanceState.getInt("position", 0);
            sleepTimeInfo = (SleepTimeInfo) savedInstanceState.getSerializable("SleepTimeInfo");
        }
        if (null == timeInfoList) {
            timeInfoList = new ArrayList<SleepTimeInfo>();
        }
        stringToTimeList();
    }

    /**
     * Replaces timeInfoList with entries parsed from the monitor-time JSON array. A null result or
     * an empty string returns with no change, and a parse error is only printed, so the earlier
     * list stays. A read failure goes straight to the view as a toast.
     */
    private void stringToTimeList() {
        FenrofenUser.getInstance().getPrtpDeviceController().getDpImpl("0", new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams params) {
                if (params == null) {
                    return;
                }
                String monitorTime = params.getMonitorTime();
                if (TextUtils.isEmpty(monitorTime)) {
                    return;
                }
                try {
                    BaseJSONArray baseJSONArray = new BaseJSONArray(monitorTime);
                    timeInfoList = JsonUtil.getSleepTimeInfos(baseJSONArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                view.showToast(errorMsg);
            }
        });
    }


    /**
     * The outcome reaches the handler only while the view is open, so a closed screen gets no
     * update.
     */
    @Override
    public void setSleepTimeList(final String timeString) {
        FenrofenUser.getInstance().setMonitorTime(timeString, 0, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    Message msg = Message.obtain();
                    msg.what = MSG_SET_SLEEP_TIME_SUCCESS;
                    msg.obj = timeString;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_SLEEP_TIME_FAILED);
                }
            }
        });
    }

    /**
     * Same flow as setSleepTimeList but through setAlarmTimes; the handler's alarm-plan cases
     * share their view calls with the chime-plan codes.
     */
    @Override
    public void setAlarmPlanList(final String alarmPlanString) {
        FenrofenUser.getInstance().setAlarmTimes(alarmPlanString, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    Message msg = Message.obtain();
                    msg.what = MSG_SET_ALARM_PLAN_TIME_SUCCESS;
                    msg.obj = alarmPlanString;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_ALARM_PLAN_TIME_FAILED);
                }
            }
        });
    }

}
