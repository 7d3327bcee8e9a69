/*
 * Loads a schedule list into sleepTimeList for the plan type chosen by boolean flags, taking flags
 * and data from a launch Bundle and JSON strings in DeviceManager's DeviceParams. The final mode
 * field, fixed by the constructor used, picks the initArgs path. The no-argument constructor gives
 * mode 0, which reads bundle data and calls parsePlanList. The view constructor gives mode 1 with
 * a Handler and activity, and calls loadPlanFromParams. The callback classes in this package
 * report back through that Handler and activity.
 */
package app.dispatch6;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SleepTimeInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import app.hunting.listener.ActivityMessageCallback;

import app.callback11.DeviceManager;
import app.callback11.ResponseHandler2;
import app.callback11.ResultCallbackDispatcher;
import app.callback11.UserRequestManager;
import app.callback11.IotCloudManager;

import app.json.SafeJsonArray;

import app.device.JsonListParser;

import org.json.JSONException;

@SuppressWarnings("unchecked")
public final class SleepTimePlanPresenter extends CameraSettingBase {
    public BaseActivity activity;

    /**
     * initArgs replaces a null list with an empty one before parsing, and a failed parse leaves
     * the previous list in place.
     */
    public ArrayList sleepTimeList;
    public boolean isAlarmPlan = false;
    public boolean isSleepMode = false;
    public boolean isChimePlan = false;
    public boolean isLightingPlan = false;
    public boolean isSoundLightAlarmPlan = false;
    public boolean isTimingRecord = false;
    public boolean isAddMode = false;
    /**
     * Read from the bundle's position in mode 0, and derived from the flags in mode 1 (2, 4 or 7).
     */
    public int repeatMode;
    /**
     * Created only by the view constructor; every callback in this package checks it for null
     * before sending.
     */
    public Handler handler;
    /**
     * 0 for the no-argument constructor and 1 for the view constructor; any value other than 0
     * takes the default branch of initArgs.
     */
    public final int mode;
    /**
     * Holds a SleepTimeInfo from the bundle in mode 0. In mode 1 it holds the plan JSON string for
     * a sound-light alarm plan, which loadPlanFromParams casts to String.
     */
    public Serializable sourceData;

    public SleepTimePlanPresenter() {
        this.mode = 0;
    }

    @Override
    public final void initArgs(Context context, Bundle bundle) {
        switch (mode) {
            case 0:
                // Flags are read under this branch's keys, which differ from those the mode 1
                // branch reads, so a caller must fill the bundle to suit the mode it constructs.
                super.initArgs(context, bundle);
                if (bundle != null) {
                    isChimePlan = bundle.getBoolean("isLightingPlan", false);
                    bundle.getBoolean("isSleepMode", false);
                    isSleepMode = bundle.getBoolean("chimeplan", false);
                    isAlarmPlan = bundle.getBoolean("isAlarmPlan", false);
                    isLightingPlan = bundle.getBoolean("isJinglePlan", false);
                    isSoundLightAlarmPlan = bundle.getBoolean("isSoundLightAlarmPlan", false);
                    isTimingRecord = bundle.getBoolean("isTimingRecord", false);
                    isAddMode = bundle.getBoolean("isAddMode", false);
                    repeatMode = bundle.getInt("position", 0);
                    sourceData = (SleepTimeInfo) bundle.getSerializable("SleepTimeInfo");
                }
                if (isLightingPlan) {
                    // Lighting plans take their list straight from the bundle; parsePlanList then
                    // returns early, so this list is kept.
                    sleepTimeList = (ArrayList) bundle.getSerializable("SleepTimeInfoList");
                }
                if (sleepTimeList == null) {
                    sleepTimeList = new ArrayList();
                }
                parsePlanList();
                break;
            default:
                super.initArgs(context, bundle);
                if (bundle != null) {
                    isAlarmPlan = bundle.getBoolean("isAlarmPlan", false);
                    isSleepMode = bundle.getBoolean("isSleepMode", false);
                    isChimePlan = bundle.getBoolean("chimeplan", false);
                    isLightingPlan = bundle.getBoolean("isLightingPlan", false);
                    isSoundLightAlarmPlan = bundle.getBoolean("isJinglePlan", false);
                    isAddMode = bundle.getBoolean("isTimingRecord", false);
                    isTimingRecord = bundle.getBoolean("isSoundLightAlarmPlan", false);
                }
                // Example: isAlarmPlan true gives 4, and no flags set gives 7;
                // isSoundLightAlarmPlan then overrides either value to 2.
                if (isAlarmPlan || isLightingPlan || isAddMode || isTimingRecord) {
                    repeatMode = 4;
                } else {
                    repeatMode = 7;
                }
                if (isSoundLightAlarmPlan) {
                    repeatMode = 2;
                }
                if (sleepTimeList == null) {
                    sleepTimeList = new ArrayList();
                }
                if (isSoundLightAlarmPlan && bundle != null) {
                    sourceData = bundle.getString("SleepTimeInfoList");
                }
                loadPlanFromParams();
                break;
        }
    }

    /**
     * Requires cameraInfo to be non-null. Asks IotCloudManager for configuration key 827 of that
     * serial, with the result routed through ResponseHandler2 (26) to ResultCallbackDispatcher
     * (12) on this presenter.
     */
    public void queryDeviceCapability() {
        DeviceManager.getInstance();
        String snNum = cameraInfo.getSnNum();
        ResultCallbackDispatcher callback = new ResultCallbackDispatcher(this, 12);
        UserRequestManager.getInstance();
        IotCloudManager.getInstance().getDeviceConfigOfCurrent(snNum, Collections.singletonList("827"), false, new ResponseHandler2(callback, 26));
    }

    /**
     * Picks the plan JSON by the first set flag in the order lighting, chime, alarm, timing
     * record, add mode, falling back to the sleep time list. A sound-light plan uses sourceData
     * instead and skips DeviceParams. A null or empty string, missing DeviceParams or any parse
     * exception leaves sleepTimeList unchanged.
     */
    public void loadPlanFromParams() {
        String str;
        if (isSoundLightAlarmPlan) {
            str = (String) sourceData;
        } else {
            DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
            if (deviceParams == null) {
                return;
            }
            if (isLightingPlan) {
                str = deviceParams.flightParams.getMultiSchedule();
            } else if (isChimePlan) {
                str = deviceParams.getChimePlanList();
            } else if (isAlarmPlan) {
                str = deviceParams.getAlarmPlanList();
            } else if (isTimingRecord) {
                str = deviceParams.getSoundLightAlarmPlanList();
            } else if (isAddMode) {
                str = deviceParams.getTimingRecord();
            } else {
                str = deviceParams.getSleepTimeList();
            }
        }
        if (!TextUtils.isEmpty(str)) {
            try {
                sleepTimeList = JsonListParser.parseSleepTimeList(new SafeJsonArray(str, 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mode 0 counterpart of loadPlanFromParams, with the flag order chime, sleep mode, alarm,
     * sound-light, timing record, then the sleep time list. A null getter result leaves result as
     * the empty string, which is still parsed. Only JSONException is caught, so any other
     * exception reaches the caller.
     */
    public void parsePlanList() {
        if (isLightingPlan) {
            return;
        }
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) {
            return;
        }
        try {
            String result = "";
            if (isChimePlan) {
                if (deviceParams.flightParams.getMultiSchedule() != null) {
                    result = deviceParams.flightParams.getMultiSchedule();
                }
            } else if (isSleepMode) {
                if (deviceParams.getChimePlanList() != null) {
                    result = deviceParams.getChimePlanList();
                }
            } else if (isAlarmPlan) {
                if (deviceParams.getAlarmPlanList() != null) {
                    result = deviceParams.getAlarmPlanList();
                }
            } else if (isSoundLightAlarmPlan) {
                if (deviceParams.getSoundLightAlarmPlanList() != null) {
                    result = deviceParams.getSoundLightAlarmPlanList();
                }
            } else if (isTimingRecord) {
                if (deviceParams.getTimingRecord() != null) {
                    result = deviceParams.getTimingRecord();
                }
            } else if (deviceParams.getSleepTimeList() != null) {
                result = deviceParams.getSleepTimeList();
            }
            sleepTimeList = JsonListParser.parseSleepTimeList(new SafeJsonArray(result, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The view must be a BaseActivity, or the cast throws ClassCastException; the Handler
     * dispatches to the ActivityMessageCallback built with this presenter and 22.
     */
    public SleepTimePlanPresenter(SleepPlanView params) {
        this.mode = 1;
        handler = new Handler(new ActivityMessageCallback(this, 22));
        activity = (BaseActivity) params;
    }

}
