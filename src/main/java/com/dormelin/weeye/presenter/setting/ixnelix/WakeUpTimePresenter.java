/*
 * Offers a list of sleep-delay options built from two resource arrays, reads the device's current
 * delay and writes a new one through FenrofenUser. initData builds the options and then starts the
 * fetch; SDK callbacks store the delay in settingItemInfo and post a message code to a Handler,
 * which tells the view the outcome unless it has closed. The view reads the options and the
 * current value back through the two getters.
 */
package com.dormelin.weeye.presenter.setting.ixnelix;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.setting.SettingPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WakeUpTimePresenter extends SettingPresenter implements WakeUpTimeContract.Presenter {
    /**
     * Message codes that pick the branch in the handler; each must stay distinct.
     */
    private final int MSG_GET_DEVICE_PARAMS_SUCCESS = 1001;
    private final int MSG_GET_DEVICE_PARAMS_FAILED = 1002;
    private final int MSG_SET_SLEEP_DELAY_SUCCESS = 2001;
    private final int MSG_SET_SLEEP_DELAY_FAILED = 2002;


    private Handler handler;
    private WakeUpTimeContract.View view;
    private List<SettingItemInfo> settingItemInfoList;
    /**
     * Holds the current delay only in its value, filled by a fetch or by a successful set.
     */
    private SettingItemInfo settingItemInfo;

    public SettingItemInfo getSettingItemInfo() {
        return settingItemInfo;
    }

    public List<SettingItemInfo> getSettingItemInfoList() {
        return settingItemInfoList;
    }

    @Inject
    public WakeUpTimePresenter(WakeUpTimeContract.View view) {
        super();
        handler = new Handler((Handler.Callback) msg -> {
            // Drops every message once the view reports closed; the lambda uses the constructor
            // parameter because this.view is assigned after the Handler exists.
            if (view.isViewClose()) {
                return false;
            }
            switch (msg.what) {
                case MSG_GET_DEVICE_PARAMS_SUCCESS:
                    this.view.showGetDeviceParams(true);
                    break;
                case MSG_GET_DEVICE_PARAMS_FAILED:
                    this.view.showGetDeviceParams(false);
                    break;
                case MSG_SET_SLEEP_DELAY_SUCCESS:
                    this.view.showSetSleepDelay(true);
                    break;
                case MSG_SET_SLEEP_DELAY_FAILED:
                    this.view.showSetSleepDelay(false);
                    break;

            }
            return false;
        });
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);

        // Created once and kept, so a repeated initData leaves references the view got from the
        // getters still valid.
        if (settingItemInfo == null) {
            settingItemInfo = new SettingItemInfo();
        }
        if (settingItemInfoList == null) {
            settingItemInfoList = new ArrayList<>();
        }
        String[] sleepDelayNames = context.getResources().getStringArray(R.array.bell_sleep_delay_name);
        int[] sleepDelayValues = context.getResources().getIntArray(R.array.bell_sleep_delay_value);

        // Names and values are paired by index, so both resource arrays must have the same order;
        // a values array shorter than the names array throws. A repeated initData rebuilds the
        // options in the same list.
        settingItemInfoList.clear();
        for (int i = 0; i < sleepDelayNames.length; i++) {
            SettingItemInfo currentItemInfo = new SettingItemInfo();
            currentItemInfo.setName(sleepDelayNames[i]);
            currentItemInfo.setValue(sleepDelayValues[i]);
            settingItemInfoList.add(currentItemInfo);
        }
        // Starts after the options exist, so a success message never reaches the view before the
        // list is filled.
        getDeviceParams();

    }

    @Override
    public void getDeviceParams() {
        // Runs the superclass version first, then asks FenrofenUser for the params itself.
        super.getDeviceParams();
        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                if (handler != null && !view.isViewClose()) {
                    // Without params the earlier value stays, yet success is still posted.
                    if (deviceParams != null && deviceParams.ixneLixParams != null) {
                        settingItemInfo.setValue(deviceParams.ixneLixParams.getSleetDelay());
                    }
                    handler.sendEmptyMessage(MSG_GET_DEVICE_PARAMS_SUCCESS);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_GET_DEVICE_PARAMS_FAILED);
                }
            }
        });
    }

    @Override
    public void setSleepDelay(final int sleepDelay) {
        FenrofenUser.getInstance().setBellSleepDelay(sleepDelay, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    // The value changes only after the device accepted it and while the view is
                    // open; it is set before the message is posted, so the view sees the new delay
                    // when told of success.
                    settingItemInfo.setValue(sleepDelay);
                    handler.sendEmptyMessage(MSG_SET_SLEEP_DELAY_SUCCESS);
                }
            }

            @Override
            public void onFailed(int error, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_SLEEP_DELAY_FAILED);
                }
            }
        });
    }
}
