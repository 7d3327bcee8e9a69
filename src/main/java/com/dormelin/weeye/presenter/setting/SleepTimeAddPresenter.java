/*
 * Presenter for adding or editing one time period in a device schedule. initData reads flags from
 * the arguments that pick the schedule: lighting, chime, alarm, sound-light alarm, jingle, or by
 * default the privacy sleep times. It then loads the existing periods from cached device params,
 * or from the arguments for the jingle plan. Each setter sends its string through the SDK and
 * routes success or failure to a Handler, which reloads the list and notifies the view.
 * setJinglePlan instead calls the view straight from its callback and re-parses the list from the
 * JSON it sent.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.utils.JsonUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONException;

public class SleepTimeAddPresenter extends SettingPresenter implements SleepTimeAddContract.Presenter {
    /**
     * These codes only need to differ from one another, because this presenter's private handler
     * is the only reader.
     */
    private final int MSG_SET_SLEEP_TIME_SUCCESS = 1007;
    private final int MSG_SET_SLEEP_TIME_FAILED = 1008;
    private final int MSG_SET_ALARM_PLAN_TIME_SUCCESS = 1009;
    private final int MSG_SET_ALARM_PLAN_TIME_FAILED = 1010;
    private final int MSG_SET_CHIME_PLAN_TIME_SUCCESS = 1011;
    private final int MSG_SET_CHIME_PLAN_TIME_FAILED = 1012;

    SleepTimeAddContract.View view;
    private SleepTimeInfo sleepTimeInfo;
    private ArrayList<SleepTimeInfo> timeInfoList;
    /**
     * Flags that select the schedule. If several are true, stringToTimeList checks lighting, then
     * chime, then alarm, then sound-light alarm, and the jingle flag bypasses the cached params
     * entirely.
     */
    private boolean isAlarmPlan = false;
    private boolean isChimePlan = false;
    private boolean isLightingPlan = false;
    private boolean isJinglePlan = false;
    private boolean isSoundLightAlarmPlan =false;
    /**
     * isAddMode and position come from the arguments and are only exposed through getters here.
     * position defaults to 0.
     */
    private boolean isAddMode = false;
    private int position = 0;

    @Inject
    public SleepTimeAddPresenter(SleepTimeAddContract.View view) {
        this.view = view;
    }

    public SleepTimeInfo getSleepTimeInfo() {
        return sleepTimeInfo;
    }

    public ArrayList<SleepTimeInfo> getTimeInfoList() {
        return timeInfoList;
    }

    public boolean isAlarmPlan() {
        return isAlarmPlan;
    }

    public boolean isAddMode() {
        return isAddMode;
    }

    public int getPosition() {
        return position;
    }

    public boolean isChimePlan() {
        return isChimePlan;
    }

    public boolean isLightingPlan() {
        return isLightingPlan;
    }

    public boolean isJinglePlan() {
        return isJinglePlan;
    }

    public boolean isSoundLightAlarmPlan(){return isSoundLightAlarmPlan;}

    @Override
    public void initData(Context context, Bundle arguments) {
        super.initData(context, arguments);
        if (arguments != null) {
            // Keys are case-sensitive and follow mixed styles, for example "chimeplan" against
            // "isAlarmPlan". Callers must use these exact keys, and a missing key reads as false.
            isLightingPlan = arguments.getBoolean("isLightingPlan",false);
            isChimePlan = arguments.getBoolean("chimeplan",false);
            isAlarmPlan = arguments.getBoolean("isAlarmPlan",false);
            isJinglePlan = arguments.getBoolean("isJinglePlan",false);
            isSoundLightAlarmPlan =arguments.getBoolean("isSoundLightAlarmPlan",false);
            isAddMode = arguments.getBoolean("isAddMode", false);
            position = arguments.getInt("position", 0);
            // This is null when the arguments hold no SleepTimeInfo entry.
            sleepTimeInfo = (SleepTimeInfo) arguments.getSerializable("SleepTimeInfo");
        }
        // This line is only reached with non-null arguments, because isJinglePlan stays false
        // otherwise. For the jingle plan, the existing periods come from the caller rather than
        // from device params.
        if (isJinglePlan) {
            timeInfoList = (ArrayList<SleepTimeInfo>) arguments.getSerializable("SleepTimeInfoList");
        }

        // Ensures the list is non-null when no list was passed in or when stringToTimeList leaves
        // it untouched.
        if (timeInfoList == null) {
            timeInfoList = new ArrayList<>();
        }
        stringToTimeList();
    }

    /**
     * Does nothing for the jingle plan. Otherwise it picks one schedule string in the flag order,
     * using "" when that string is null, and parses it. If the cached params are missing or
     * parsing throws JSONException, the current timeInfoList is kept.
     */
    private void stringToTimeList() {
        if(!isJinglePlan){
            DeviceParams deviceParams = getCacheDeviceParams();
            if(deviceParams == null){
                return;
            }
            String result = "";
            try {
                if (isLightingPlan) {
                    if (deviceParams.flightParams.getMultiSchedule() != null) {
                        result = deviceParams.flightParams.getMultiSchedule();
                    } else {
                        result = "";
                    }
                } else if (isChimePlan) {
                    if (deviceParams.getChimePlanList() != null) {
                        result = deviceParams.getChimePlanList();
                    } else {
                        result = "";
                    }
                } else if (isAlarmPlan) {
                    if (deviceParams.getAlarmPlanList() != null) {
                        result = deviceParams.getAlarmPlanList();
                    } else {
                        result = "";
                    }
                }else if (isSoundLightAlarmPlan) {
                    if (deviceParams.getSoundLightAlarmPlanList() != null) {
                        result = deviceParams.getSoundLightAlarmPlanList();
                    } else {
                        result = "";
                    }
                }
                else {
                    if (deviceParams.getSleepTimeList() != null) {
                        result = deviceParams.getSleepTimeList();
                    }

                }
                // Assigns whatever list the parser returns, so callers should call getTimeInfoList
                // again after a reload.
                timeInfoList = JsonUtil.getSleepTimeInfos(new BaseJSONArray(result));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setSleepTimeList(final String strTime) {
        FenrofenUser.getInstance().setSleepModeTimes(strTime, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                // The handler and the view are checked in one condition. A callback that arrives
                // after close posts nothing, so the view is left alone.
                if (handler != null && !view.isViewClose()) {
                    Message msg = Message.obtain();
                    msg.what = MSG_SET_SLEEP_TIME_SUCCESS;
                    msg.obj = strTime;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_SLEEP_TIME_FAILED);
                }
            }
        });
    }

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
            public void onFailed(int statusCode, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_ALARM_PLAN_TIME_FAILED);
                }
            }
        });
    }

    /**
     * 门铃时间段
     */
    @Override
    public void setChimePlanList(final String chimePlanList) {
        // Chime results use the alarm plan codes, so the view hears of them through
        // showSetAlarmPlanList, as it does for the other plan kinds.
        FenrofenUser.getInstance().setChimePlan(chimePlanList, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    Message msg = Message.obtain();
                    msg.what = MSG_SET_ALARM_PLAN_TIME_SUCCESS;
                    msg.obj = chimePlanList;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_ALARM_PLAN_TIME_FAILED);
                }
            }
        });
    }

    @Override
    public void setLightingPlanTimes(final String lightingPlanString) {

        // The lighting, sound-light alarm and alarm plans all share the alarm plan codes, and so
        // they share one handler branch.
        FenrofenUser.getInstance().setLightingTimes(lightingPlanString, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    Message msg = Message.obtain();
                    msg.what = MSG_SET_ALARM_PLAN_TIME_SUCCESS;
                    msg.obj = lightingPlanString;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                if (handler != null && !view.isViewClose()) {
                    Message msg1 = Message.obtain();
                    msg1.what = MSG_SET_ALARM_PLAN_TIME_FAILED;
                    handler.sendMessage(msg1);
                }
            }
        });

    }

    /**
     * 设置声光警报时间段
     */
    @Override
    public void setSoundLightAlarmPlanTimes(final String alarmPlanString) {

        FenrofenUser.getInstance().setSoundLightAlarmTimes(alarmPlanString, new ISetDeviceParamsCallback() {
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
            public void onFailed(int statusCode, String msg) {
                if (handler != null && !view.isViewClose()) {
                    Message msg1 = Message.obtain();
                    msg1.what = MSG_SET_ALARM_PLAN_TIME_FAILED;
                    handler.sendMessage(msg1);
                }
            }
        });

    }
    @Override
    public void setJinglePlan(final Object json) {
        // The current camera is read from the SDK only for its serial number. The JSON object is
        // passed on unchanged.
        CameraInfo cameraInfo = FenrofenUser.getInstance().getCameraInfo();

        FenrofenUser.getInstance().setJinglePlan(cameraInfo.getSnNum(), json, new IStringResultCallback() {

            @Override
            public void onSuccess(String statusCode) {
                // The list is rebuilt from the JSON that was sent, because the jingle plan is not
                // read from cached params. A parse error is printed, and the view is still told
                // the save succeeded.
                try {
                    BaseJSONArray jsonArray = new BaseJSONArray(json.toString());
                    timeInfoList = JsonUtil.getSleepTimeInfos(jsonArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.showSetAlarmPlanList(true);

            }

            @Override
            public void onError(int errorCode, String errorDesc) {
                // A failure only notifies the view and leaves timeInfoList unchanged.
                view.showSetAlarmPlanList(false);
            }
        });

    }

    @Override
    public void setSleepMode(final int sleep) {
        // A success result is ignored; a failure is reported through the sleep time failed message.
        FenrofenUser.getInstance().setSleepMode(sleep, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(int statusCode, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_SLEEP_TIME_FAILED);
                }
            }
        });
    }

    /**
     * Runs on the Looper of the constructing thread. Success branches reload the list before
     * notifying the view, so the view reads the refreshed periods.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SET_SLEEP_TIME_SUCCESS:
                    stringToTimeList();
                    // Saving sleep times also sets the inherited camera info's sleep string to
                    // "time", the value that intToString gives for mode 2.
                    cameraInfo.setSleep("time");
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
            }
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing by default.
            return false;
        }
    });
}
