/*
 * Keeps a patrol time list in step with the device through the FenrofenUser SDK. stringToTimeList
 * fetches device params, parses their patrol list into timeInfoList and posts
 * MSG_TIME_LIST_RELOADED whether the fetch succeeds or fails. Each of the four setters sends its
 * string to the SDK and posts a success or failure code; a success raises notifySetSuccess and
 * starts a reload, and the view hears showSetTimeList(true) only when that reload's message is
 * handled. A failure reports false at once with no reload.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.PatrolBean;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.utils.JsonUtil;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * <pre>
 *     desc   : 规律巡航
 * </pre>
 */
public class RegularlyPatrolPresenter extends SettingPresenter implements RegularlyPatrolContract.Presenter {

    /**
     * The chime and lighting setters post the alarm plan codes too, so all four saves share two
     * paths in handleMessage; MSG_TIME_LIST_RELOADED must differ from all four.
     */
    private final int MSG_SET_SLEEP_TIME_SUCCESS = 2001;
    private final int MSG_SET_SLEEP_TIME_FAILED = 2002;
    private final int MSG_SET_ALARM_PLAN_TIME_SUCCESS = 2003;
    private final int MSG_SET_ALARM_PLAN_TIME_FAILED = 2004;
    private final int MSG_TIME_LIST_RELOADED = 2005;
    // Set on the handler thread when a save succeeded and the view waits for the reloaded list.
    private boolean notifySetSuccess = false;

    /**
     * Null until the first fetch that returns non-null params; later fetches clear and refill the
     * same instance, so a reference taken from getTimeInfoList sees each reload. If the text fails
     * to parse before the clear, the old entries stay; if conversion fails after it, the list is
     * left empty.
     */
    private ArrayList<PatrolBean> timeInfoList;
    private int maxSize;
    private boolean isAlarmPlan = false;
    private boolean isChimePlan = false;
    private boolean isLightingPlan = false;

    public static final String FLAG_CHIME_PLAN = "chimeplan";
    RegularlyPatrolContract.View view;
    /**
     * The only place notifySetSuccess is raised, read or cleared, so the flag is touched on this
     * handler's Looper alone.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (view.isViewClose()) {
                return false;
            }
            switch (msg.what) {
                case MSG_SET_SLEEP_TIME_SUCCESS:
                case MSG_SET_ALARM_PLAN_TIME_SUCCESS:
                    // The flag goes up before the reload starts, so the reload's message, whenever
                    // it arrives, knows a save is waiting to be reported.
                    notifySetSuccess = true;
                    stringToTimeList();
                    break;
                case MSG_TIME_LIST_RELOADED:
                    // Reloads from initData arrive with the flag down and notify nothing. If two
                    // saves succeed before the first reload returns, the first reload message
                    // clears the flag and reports once, and the second reload is silent.
                    if (notifySetSuccess) {
                        notifySetSuccess = false;
                        view.showSetTimeList(true);
                    }
                    break;
                case MSG_SET_SLEEP_TIME_FAILED:
                case MSG_SET_ALARM_PLAN_TIME_FAILED:
                    // Failures report at once and skip the reload, so timeInfoList keeps the last
                    // fetched entries.
                    view.showSetTimeList(false);
                    break;

            }
            return false;
        }
    });

    public int getMaxSize() {
        return maxSize;
    }

    public boolean isAlarmPlan() {
        return isAlarmPlan;
    }

    public boolean isChimePlan() {
        return isChimePlan;
    }

    public boolean isLightingPlan() {
        return isLightingPlan;
    }

    public ArrayList<PatrolBean> getTimeInfoList() {
        return timeInfoList;
    }


    @Inject
    public RegularlyPatrolPresenter(RegularlyPatrolContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        // This first fetch runs with notifySetSuccess false, so the view gets no showSetTimeList
        // call for it.
        stringToTimeList();

    }


    /**
     * Both SDK callbacks end by posting MSG_TIME_LIST_RELOADED, so a pending save notice is always
     * resolved; neither checks whether the view is closed, leaving that to the handler.
     */
    public void stringToTimeList() {
        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams params) {
                Log.i("modely","onSuccess: "+(params != null ? params.getPatrolTimeList() : null));
                // Null params leave timeInfoList untouched but still post the reload message.
                if (params != null) {
                    try {
                        // Any exception from parsing or conversion is caught and printed, and the
                        // reload message below is still posted.
                        BaseJSONArray patrolTimeList = new BaseJSONArray(params.getPatrolTimeList());
                        if (timeInfoList != null) {
                            timeInfoList.clear();
                        } else {
                            timeInfoList = new ArrayList<>();
                        }
                        timeInfoList.addAll(JsonUtil.getPatrolTimingInfos(patrolTimeList.toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                handler.sendEmptyMessage(MSG_TIME_LIST_RELOADED);
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.i("modely","onFailed: "+msg);
                handler.sendEmptyMessage(MSG_TIME_LIST_RELOADED);
            }
        });
        // The SDK call returns before its callback runs, so the size logged here comes from the
        // previous load, or is absent before any load.
        if (timeInfoList != null) {
            Log.i("modely", "stringToTimeList: 获取时间信息列表" + timeInfoList.size());
        } else {
            Log.i("modely", "stringToTimeList: 获取时间信息列表");
        }
    }


    /**
     * Both callbacks drop the result when the view is closed, so notifySetSuccess stays down and
     * no reload starts. The string travels in msg.obj, though handleMessage does not read it.
     */
    @Override
    public void setSleepModeTimes(final String timeString) {
        FenrofenUser.getInstance().setSleepModeTimes(timeString, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (view.isViewClose() || handler == null) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = MSG_SET_SLEEP_TIME_SUCCESS;
                msg.obj = timeString;
                handler.sendMessage(msg);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (view.isViewClose() || handler == null) {
                    return;
                }
                handler.sendEmptyMessage(MSG_SET_SLEEP_TIME_FAILED);
            }
        });
    }

    @Override
    public void setAlarmPlanTimes(final String alarmPlanString) {
        FenrofenUser.getInstance().setAlarmTimes(alarmPlanString, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler == null || view.isViewClose()) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = MSG_SET_ALARM_PLAN_TIME_SUCCESS;
                msg.obj = alarmPlanString;
                handler.sendMessage(msg);

            }

            @Override
            public void onFailed(int code, String msg) {
                if (handler == null || view.isViewClose()) {
                    return;
                }
                Message message = Message.obtain();
                message.what = MSG_SET_ALARM_PLAN_TIME_FAILED;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Posts the alarm plan codes, so a chime save takes the same reload and report path as an
     * alarm save.
     */
    @Override
    public void setChimelanTimes(final String chimePlanString) {
        FenrofenUser.getInstance().setChimePlan(chimePlanString, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler == null || view.isViewClose()) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = MSG_SET_ALARM_PLAN_TIME_SUCCESS;
                msg.obj = chimePlanString;
                handler.sendMessage(msg);

            }

            @Override
            public void onFailed(int code, String msg) {
                if (handler == null || view.isViewClose()) {
                    return;
                }
                Message message = Message.obtain();
                message.what = MSG_SET_ALARM_PLAN_TIME_FAILED;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Like the chime setter, reports through the alarm plan codes.
     */
    @Override
    public void setLightingPlanTimes(final String lightingPlanString) {
        FenrofenUser.getInstance().setLightingTimes(lightingPlanString, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler == null || view.isViewClose()) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = MSG_SET_ALARM_PLAN_TIME_SUCCESS;
                msg.obj = lightingPlanString;
                handler.sendMessage(msg);

            }

            @Override
            public void onFailed(int code, String msg) {
                if (handler == null || view.isViewClose()) {
                    return;
                }
                Message message = Message.obtain();
                message.what = MSG_SET_ALARM_PLAN_TIME_FAILED;
                handler.sendMessage(message);
            }
        });
    }

}
