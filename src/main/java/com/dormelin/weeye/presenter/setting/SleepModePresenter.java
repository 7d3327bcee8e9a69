/*
 * Presenter for choosing the camera's sleep mode. initData reads the cached device parameters into
 * the current mode string and the scheduled time list, then builds the options shown to the user.
 * setSleepMode sends the integer mode through the SDK, and its callback passes the result to a
 * Handler. The Handler updates the stored mode and the inherited camera info, then tells the view.
 * The mode integers 0 to 3 and the type strings off, on, time and geographic are kept in step by
 * intToString and the option tags.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fenrofen.base.entity.app_bean.SleepMethodInfo;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.utils.JsonUtil;
import com.dormelin.weeye.R;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONException;

public class SleepModePresenter extends SettingPresenter implements SleepModeContract.Presenter {
    /**
     * These message codes only need to differ from each other, because only this presenter's
     * private handler reads them.
     */
    private final int MSG_SET_SLEEP_MODE_SUCCESS = 1007;
    private final int MSG_SET_SLEEP_MODE_FAILED = 1008;

    SleepModeContract.View view;
    /**
     * Built in initData. Each entry's tag is the integer that intToString maps to that entry's
     * type string, so a tag can be passed to setSleepMode as it is.
     */
    private ArrayList<SleepMethodInfo> sleepModeList;
    private ArrayList<SleepTimeInfo> timeInfoList;
    /**
     * Current mode as a type string such as "time". It stays null until cached params with a
     * non-null sleep time list are read, and it becomes "" for an unknown integer.
     */
    private String sleepMode;
    @Inject
    public SleepModePresenter(SleepModeContract.View view) {
        this.view = view;
    }

    public ArrayList<SleepMethodInfo> getSleepModeList() {
        return sleepModeList;
    }

    public String getSleepMode() {
        return sleepMode;
    }

    public ArrayList<SleepTimeInfo> getTimeInfoList() {
        return timeInfoList;
    }

    @Override
    public void initData(Context context, Bundle arguments) {
        super.initData(context, arguments);
        // The list is only allocated when null, so initData never discards an existing one,
        // although stringToTimeList may still replace it.
        if (timeInfoList == null) {
            timeInfoList = new ArrayList<>();
        }
        stringToTimeList();

        // The list is not cleared, so running initData again on the same presenter appends the
        // options a second time.
        if(sleepModeList == null){
            sleepModeList = new ArrayList<>();
        }

        // The loop runs four times; the fourth entry (geographic mode) is only kept when
        // geofencing is enabled.
        for(int i = 0;i<4;i++){
            SleepMethodInfo methodInfo = new SleepMethodInfo();
            switch (i){
                case 0:
                    methodInfo.setTag(0);
                    methodInfo.setName(context.getString(R.string.device_lens_on));
                    methodInfo.setType("off");
                    methodInfo.setDesc(context.getString(R.string.device_lens_on_desc));
                    break;
                case 1:
                    methodInfo.setTag(1);
                    methodInfo.setName(context.getString(R.string.device_lens_off));
                    methodInfo.setType("on");
                    methodInfo.setDesc(context.getString(R.string.device_lens_off_desc));
                    break;
                case 2:
                    methodInfo.setTag(2);
                    methodInfo.setName(context.getString(R.string.device_privacy_schedule));
                    methodInfo.setType("time");
                    methodInfo.setDesc(context.getString(R.string.device_privacy_schedule_desc));
                    break;
                case 3:
                    methodInfo.setTag(3);
                    methodInfo.setName(context.getString(R.string.device_geo_fencing_off));
                    methodInfo.setType("geographic");
                    break;
            }
            if(!TextUtils.isEmpty(methodInfo.getName())){
                // 第4项仅在开启地理围栏时加入
                boolean isFence = CustomUiManager.getGeofenceEnable(context)==1;
                if (i==3){
                    if (isFence){
                        sleepModeList.add(methodInfo);
                    }
                }else {
                    sleepModeList.add(methodInfo);
                }
            }
        }
    }

    /**
     * Reads the cached DeviceParams. If its sleep time list is non-null, parses that list into
     * timeInfoList and derives sleepMode from the integer mode. A JSON error keeps the previous
     * list but still sets sleepMode. With no cached params or a null list, both fields stay
     * unchanged.
     */
    public void stringToTimeList() {
        DeviceParams deviceParams = getCacheDeviceParams();
        if(deviceParams!=null){
            String result = deviceParams.getSleepTimeList();
            if(result != null){
                try {
                    timeInfoList = JsonUtil.getSleepTimeInfos(new BaseJSONArray(result));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sleepMode = intToString(deviceParams.getSleepMode());
            }
        }

    }

    @Override
    public void setSleepMode(final int sleepMode) {
        // SDK results may arrive after the screen has closed, so each branch checks isViewClose
        // first. It then posts to the handler, which applies the change on the handler's Looper
        // thread.
        FenrofenUser.getInstance().setSleepMode(sleepMode, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (view.isViewClose()) {//已关闭了
                    return;
                }
                if (handler != null) {
                    Message msg = Message.obtain();
                    msg.what = MSG_SET_SLEEP_MODE_SUCCESS;
                    // The int is boxed into msg.obj and unboxed in handleMessage. For example,
                    // setSleepMode(2) ends with sleepMode and the camera info both set to "time".
                    msg.obj = sleepMode;
                    handler.sendMessage(msg);
                }

            }

            @Override
            public void onFailed(int statusCode, String msg) {
                if (view.isViewClose()) {//已关闭了
                    return;
                }
                if (handler != null) {
                    // Passes the attempted mode to the inherited setErrorCode before the failure
                    // message is queued.
                    setErrorCode(sleepMode);
                    handler.sendEmptyMessage(MSG_SET_SLEEP_MODE_FAILED);
                }
            }
        });

    }

    @Override
    public void getSleepModeData() {

    }

    /**
     * Maps 0 to 3 onto the same type strings the options use in initData. Any other value,
     * including a negative one, gives "".
     */
    private String intToString(int sleepMode) {
        switch (sleepMode) {
            case 0:
                return "off";
            case 1:
                return "on";
            case 2:
                return "time";
            case 3:
                return "geographic";
            default:
                return "";
        }
    }

    /**
     * A Handler built with a Callback and no Looper binds to the Looper of the thread that
     * constructs the presenter.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // This second check covers a view that closed between the post and its delivery.
            if (view.isViewClose()) {//已关闭了
                return false;
            }
            switch (msg.what) {
                case MSG_SET_SLEEP_MODE_SUCCESS:
                    sleepMode = intToString((int)msg.obj);
                    // Keeps the inherited cameraInfo's sleep string in step with the local
                    // sleepMode field.
                    cameraInfo.setSleep(intToString((int)msg.obj));
                    view.showSetSleepMode(true);
                    break;
                case MSG_SET_SLEEP_MODE_FAILED:
                    view.showSetSleepMode(false);
                    break;
            }
            return false;
        }
    });
}
