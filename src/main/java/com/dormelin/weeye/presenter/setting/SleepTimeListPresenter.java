/*
 * Loads and saves one of several device time-schedule lists (sleep times, alarm, chime, lighting,
 * jingle or sound-light alarm plans); boolean flags read from the Bundle in initData choose which
 * list. stringToTimeList parses that list's JSON into timeInfoList, which the view reads through
 * getTimeInfoList. The JSON comes from the cached device params, or, for the jingle plan, from a
 * string. Most setters send a schedule string through the FenrofenUser singleton, and the callback
 * posts a message to handler. On success, handler re-parses the list and reports the outcome with
 * showSetTimeList. setJinglePlan updates the view directly from its callback.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.utils.JsonUtil;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter for the schedule-list screen, driven by the plan flags set in initData.
 */
public class SleepTimeListPresenter extends SettingPresenter implements SleepTimeListContract.Presenter {
    SleepTimeListContract.View view;
    /**
     * Replaced as a whole by each successful parse; it keeps its previous contents when the source
     * string is empty, the cache is missing or parsing throws.
     */
    private ArrayList<SleepTimeInfo> timeInfoList;
    /**
     * Largest number of entries the list may hold, fixed in initData as 4, 7 or 2 depending on the
     * plan flags.
     */
    private int maxSize;
    /**
     * The two alarm-plan codes are also used by the chime, lighting and sound-light setters, and
     * handler treats each success pair and each failure pair the same way.
     */
    private final int MSG_SET_SLEEP_TIME_SUCCESS = 2001;
    private final int MSG_SET_SLEEP_TIME_FAILED = 2002;
    private final int MSG_SET_ALARM_PLAN_TIME_SUCCESS = 2003;
    private final int MSG_SET_ALARM_PLAN_TIME_FAILED = 2004;

    public int getMaxSize() {
        return maxSize;
    }

    public boolean isAlarmPlan() {
        return isAlarmPlan;
    }

    public boolean isChimePlan() { return isChimePlan; }

    public boolean isLightingPlan() {
        return isLightingPlan;
    }

    public boolean getJinglePlan() {
        return isJinglePlan;
    }

    public boolean isSoundLightAlarmPlan() {
        return isSoundLightAlarmPlan;
    }

    public ArrayList<SleepTimeInfo> getTimeInfoList() {
        return timeInfoList;
    }

    /**
     * Only swaps the reference; the next stringToTimeList call with a non-empty source overwrites
     * it.
     */
    public void setTimeInfoList(ArrayList<SleepTimeInfo> timeInfoList) {
        this.timeInfoList = timeInfoList;
    }

    private boolean isAlarmPlan;
    /**
     * Bundle key for the chime flag, public so the caller that builds the Bundle can use the same
     * key.
     */
    public static final String FLAG_CHIME_PLAN = "chimeplan";
    private boolean isChimePlan;
    private boolean isLightingPlan;
    private boolean isJinglePlan;
    private boolean isSoundLightAlarmPlan;
    /**
     * Raw JSON of the jingle plan, taken from the Bundle key "SleepTimeInfoList" or stored after a
     * successful setJinglePlan; only read when isJinglePlan is set.
     */
    private String jinglePlan;
    @Inject
    public SleepTimeListPresenter(SleepTimeListContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        // With no Bundle the flags keep their current values (all false on a new instance), so the
        // plain sleep-time list is used.
        if (bundle != null) {
            isAlarmPlan = bundle.getBoolean( "isAlarmPlan", false);
            isChimePlan = bundle.getBoolean( FLAG_CHIME_PLAN, false);
            isLightingPlan = bundle.getBoolean("isLightingPlan", false);
            isJinglePlan = bundle.getBoolean("isJinglePlan", false);
            isSoundLightAlarmPlan = bundle.getBoolean("isSoundLightAlarmPlan", false);
        }
        // Worked example: isAlarmPlan alone gives 4, isChimePlan alone gives 7, and isJinglePlan
        // overrides either to 2 even when isAlarmPlan is also set.
        if (isAlarmPlan || isLightingPlan || isSoundLightAlarmPlan) {
            maxSize = 4;
        } else {
            maxSize = 7;
        }
        if (isJinglePlan) {
            maxSize = 2;
        }
        // Keeps a list already supplied through setTimeInfoList and guarantees a non-null list
        // even when stringToTimeList returns early.
        if (timeInfoList == null) {
            timeInfoList = new ArrayList<>();
        }
        if (isJinglePlan && bundle != null) {
            jinglePlan = bundle.getString("SleepTimeInfoList");
        }
        stringToTimeList();
    }

    /**
     * Picks the source string, then parses it into timeInfoList. For non-jingle plans, the checks
     * run in the order lighting, chime, alarm, sound-light, so with both isAlarmPlan and
     * isChimePlan set the chime list wins, and with no flag the sleep-time list is used. It
     * returns early with the list unchanged when the cached params are missing or the string is
     * null or empty. A parse exception is only logged.
     */
    public void stringToTimeList() {
        String timeInfo;
        // The jingle plan never reads the cached device params, so it works even when
        // getCacheDeviceParams returns null.
        if (isJinglePlan) {
            timeInfo = jinglePlan;
        } else {
            DeviceParams cacheDeviceParams = getCacheDeviceParams();
            if (cacheDeviceParams == null) {
                return;
            }
            if (isLightingPlan) {
                timeInfo = cacheDeviceParams.flightParams.getMultiSchedule();
            } else if (isChimePlan) {
                timeInfo = cacheDeviceParams.getChimePlanList();
            } else if (isAlarmPlan) {
                timeInfo = cacheDeviceParams.getAlarmPlanList();
            } else if (isSoundLightAlarmPlan) {
                timeInfo = cacheDeviceParams.getSoundLightAlarmPlanList();
            } else {
                timeInfo = cacheDeviceParams.getSleepTimeList();
            }
        }
        if (TextUtils.isEmpty(timeInfo)) {
            return;
        }
        try {
            timeInfoList = JsonUtil.getSleepTimeInfos(new BaseJSONArray(timeInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the jingle plan for cameraInfo's getSnNum value, replaces timeInfoList and refreshes
     * the view. An empty response changes nothing, a parse failure shows the exception message,
     * and a request error shows the returned message. Both callbacks do nothing once the view is
     * closed.
     */
    public void getJinglePlanList() {
        FenrofenUser.getInstance().getJinglePlan(cameraInfo.getSnNum(), new IStringResultCallback() {
            @Override
            public void onSuccess(String response) {
                if (view.isViewClose()) {
                    return;
                }
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                try {
                    BaseJSONArray baseJSONArray = new BaseJSONArray(response);
                    timeInfoList = JsonUtil.getSleepTimeInfos(baseJSONArray);
                    view.refreshList();
                } catch (Exception e) {
                    e.printStackTrace();
                    view.showToast(e.getMessage());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (view.isViewClose()) {
                    return;
                }
                view.showToast(msg);
            }
        });
    }

    /**
     * The result is not shown directly; it goes as a message to handler, which updates the view on
     * the Looper thread. Nothing is posted once the view is closed.
     */
    @Override
    public void setSleepModeTimes( final String timeList) {
        FenrofenUser.getInstance().setSleepModeTimes(timeList
                , new ISetDeviceParamsCallback() {
                    @Override
                    public void onSuccess() {
                        if (!view.isViewClose() && handler != null){
                            Message msg = Message.obtain();
                            msg.what = MSG_SET_SLEEP_TIME_SUCCESS;
                            msg.obj = timeList;
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (!view.isViewClose() && handler != null) {
                            handler.sendEmptyMessage(MSG_SET_SLEEP_TIME_FAILED);
                        }
                    }
                });
    }

    /**
     * The Handler(Callback) constructor binds to the Looper of the thread that builds the
     * presenter, so view updates run there. isViewClose is checked again because the view may
     * close between posting and delivery. Returning false lets the Handler's own handleMessage run
     * after the callback.
     */
    private  Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (view.isViewClose()){
                return false;
            }

            switch (msg.what) {
                case MSG_SET_SLEEP_TIME_SUCCESS:
                case MSG_SET_ALARM_PLAN_TIME_SUCCESS:
                    // Re-parses before showing success, so the view reads the refreshed
                    // timeInfoList.
                    stringToTimeList();
                    view.showSetTimeList(true);
                    break;
                case MSG_SET_SLEEP_TIME_FAILED:
                case MSG_SET_ALARM_PLAN_TIME_FAILED:
                    view.showSetTimeList(false);
                    break;
            }
            return false;
        }
    });

    /**
     * Same flow as setSleepModeTimes but with the alarm-plan message codes.
     */
    @Override
    public void setAlarmPlanTimes(final String alarmPlanString) {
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
            public void onFailed(int code, String msg) {
                if (handler != null && !view.isViewClose()) {
                    Message msgOk = Message.obtain();
                    msgOk.what = MSG_SET_ALARM_PLAN_TIME_FAILED;
                    handler.sendMessage(msgOk);
                }
            }
        });
    }

    /**
     * Shares the alarm-plan message codes, so the view sees the same success and failure handling
     * as for alarm plans.
     */
    @Override
    public void setChimelanTimes(final String chimePlanList) {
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
            public void onFailed(int code, String msg) {
                if (handler != null && !view.isViewClose()) {
                    Message msgOk = Message.obtain();
                    msgOk.what = MSG_SET_ALARM_PLAN_TIME_FAILED;
                    handler.sendMessage(msgOk);
                }
            }
        });
    }

    /**
     * Lighting schedules also use the alarm-plan message codes; the re-parse on success reads the
     * lighting schedule from the cached params.
     */
    @Override
    public void setLightingPlanTimes(final String lightingPlanString) {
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
            public void onFailed(int code, String msg) {
                if (handler != null && !view.isViewClose()) {
                    Message msgOk = Message.obtain();
                    msgOk.what = MSG_SET_ALARM_PLAN_TIME_FAILED;
                    handler.sendMessage(msgOk);
                }
            }
        });
    }

    /**
     * Unlike the other setters, the callback updates state and view directly instead of going
     * through handler. On success the argument's toString() becomes the stored plan and is parsed,
     * so the list only changes if that text is a JSON array the parser accepts.
     */
    @Override
    public void setJinglePlan(Object jinglePlan) {
        FenrofenUser.getInstance().setJinglePlan(cameraInfo.getSnNum(), jinglePlan, new IStringResultCallback() {
            @Override
            public void onError(int errorCode, String msg) {
                if (view.isViewClose()) {
                    return;
                }
                view.showSetTimeList(false);
            }

            @Override
            public void onSuccess(String response) {
                if (view.isViewClose()) {
                    return;
                }
                // The qualified this is needed because the parameter jinglePlan shadows the field
                // of the same name.
                SleepTimeListPresenter.this.jinglePlan = jinglePlan.toString();
                stringToTimeList();
                view.showSetTimeList(true);
            }
        });
    }

    /**
     * Same handler flow and alarm-plan message codes as setAlarmPlanTimes, sent through
     * setSoundLightAlarmTimes.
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
            public void onFailed(int code, String msg) {
                if (handler != null && !view.isViewClose()) {
                    Message msgOk = Message.obtain();
                    msgOk.what = MSG_SET_ALARM_PLAN_TIME_FAILED;
                    handler.sendMessage(msgOk);
                }
            }
        });
    }
}
