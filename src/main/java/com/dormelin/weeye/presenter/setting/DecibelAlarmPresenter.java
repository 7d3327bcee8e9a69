/*
 * Builds the sound-detection settings screen from the cached device parameters and sends the
 * user's changes to the SDK. initData must run first: it fills a list of sensitivity options from
 * two resource arrays and a holder for the current enable flag and sensitivity. The three setter
 * methods each send one SDK request. Each callback posts a success or failure code to a Handler
 * only while the view is open. The Handler then calls the matching view method, so SDK results
 * reach the view through that Handler's thread.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DecibelAlarmPresenter extends SettingPresenter implements DecibelAlarmContract.Presenter {
    /**
     * Message codes posted by the SDK callbacks and switched on by the handler; each request has
     * its own success and failure code, so all six must stay distinct.
     */
    private final int MSG_SWITCH_DECIBEL_ENABLE_SUCCESS = 2001;
    private final int MSG_SWITCH_DECIBEL_ENABLE_FAILED = 2002;
    private final int MSG_SET_DECIBEL_SENSITIVITY_SUCCESS = 2003;
    private final int MSG_SET_DECIBEL_SENSITIVITY_FAILED = 2004;
    private final int MSG_SET_ABNORMAL_NOISE_SUCCESS = 2005;
    private final int MSG_SET_ABNORMAL_NOISE_FAILED = 2006;

    private DecibelAlarmContract.View view;
    /**
     * Filled by initData from two paired resource arrays; it stays empty when no cached device
     * parameters exist.
     */
    private List<SettingItemInfo> settingItemInfoList;
    /**
     * Holds the current enable flag and sensitivity, and is replaced by the chosen option after a
     * successful sensitivity change.
     */
    private SettingItemInfo settingItemInfo;

    @Inject
    public DecibelAlarmPresenter(DecibelAlarmContract.View view) {
        this.view = view;
    }

    public List<SettingItemInfo> getSettingItemInfoList(){
        return settingItemInfoList;
    }

    public SettingItemInfo getSettingItemInfo(){
        return settingItemInfo;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        // Both holders are created before the cache check, so the getters return non-null objects
        // even when the method returns early.
        if (settingItemInfo == null) {
            settingItemInfo = new SettingItemInfo();
        }
        if (settingItemInfoList == null) {
            settingItemInfoList = new ArrayList<>();
        }


        DeviceParams deviceParams = getCacheDeviceParams();
        if (deviceParams == null) {
            return;
        }

        // The two arrays are read in step, so values must hold at least as many entries as names,
        // or values[i] throws. Every option built here copies the device's current enable flag.
        String[] names = context.getResources().getStringArray(R.array.com_setting_name);
        int[] values = context.getResources().getIntArray(R.array.com_setting_value);
        for(int i = 0; i < names.length; i++) {
            SettingItemInfo newSettingItemInfo = new SettingItemInfo();
            newSettingItemInfo.setEnable(deviceParams.getSoundDetEnable());
            newSettingItemInfo.setName(names[i]);
            newSettingItemInfo.setValue(values[i]);
            settingItemInfoList.add(newSettingItemInfo);
        }

        // Example: cached params with enable 1 and sensitivity 2 leave settingItemInfo with enable
        // 1 and value 2.
        settingItemInfo.setEnable(deviceParams.getSoundDetEnable());
        settingItemInfo.setValue(deviceParams.getSoundDetSensitivity());
    }

    @Override
    public void switchSoundEnable(final int enable) {
        // Without cached parameters nothing is sent and the view gets no result.
        DeviceParams deviceParams = getCacheDeviceParams();
        if(deviceParams == null) {
            return;
        }

        // Sends the new enable flag together with the cached sensitivity, so only the switch
        // changes.
        FenrofenUser.getInstance().setSoundDetection(enable, deviceParams.getSoundDetSensitivity(),new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                // The callback can arrive after the screen closes, so the result is posted only
                // while the view is open; the handler checks again at dispatch.
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SWITCH_DECIBEL_ENABLE_SUCCESS);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SWITCH_DECIBEL_ENABLE_FAILED);
                }
            }
        });
    }

    @Override
    public void setSoundSensitivity(final SettingItemInfo info) {
        DeviceParams deviceParams = getCacheDeviceParams();
        if(deviceParams == null) {
            return;
        }

        // Keeps the cached enable flag and sends the chosen option's value as the new sensitivity.
        FenrofenUser.getInstance().setSoundDetection(deviceParams.getSoundDetEnable(), info.getValue(),new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    // settingItemInfo is replaced only on success with an open view, so a failed
                    // change leaves the previous selection in place.
                    settingItemInfo = info;
                    handler.sendEmptyMessage(MSG_SET_DECIBEL_SENSITIVITY_SUCCESS);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_DECIBEL_SENSITIVITY_FAILED);
                }
            }
        });
    }

    @Override
    public void setAbnormalNoiseEnable(final int enable) {

        // Unlike the two sound calls, this one needs no cached parameters and always issues the
        // request.
        FenrofenUser.getInstance().setAbnormalNoiseInspection(enable,new ISetDeviceParamsCallback() {

            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_ABNORMAL_NOISE_SUCCESS);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_ABNORMAL_NOISE_FAILED);
                }
            }
        });
    }

    /**
     * The handler is bound to the Looper of the thread that builds the presenter, and view calls
     * run there. The lambda reads view at dispatch time, so it sees the value the constructor
     * assigns, even though this field initializer runs before the constructor body.
     */
    private Handler handler = new Handler(msg -> {
        // The view may close between posting and dispatch; the message is then dropped without a
        // view call.
        if (view.isViewClose()) {
            return false;
        }

        switch (msg.what) {
            case MSG_SWITCH_DECIBEL_ENABLE_SUCCESS:
                view.showSwitchSoundEnable(true);
                break;
            case MSG_SWITCH_DECIBEL_ENABLE_FAILED:
                view.showSwitchSoundEnable(false);
                break;
            case MSG_SET_DECIBEL_SENSITIVITY_SUCCESS:
                view.showSetSoundSensitivity(true);
                break;
            case MSG_SET_DECIBEL_SENSITIVITY_FAILED:
                view.showSetSoundSensitivity(false);
                break;
            case MSG_SET_ABNORMAL_NOISE_SUCCESS:
                view.showSetAbnormalNoiseEnable(true);
                break;
            case MSG_SET_ABNORMAL_NOISE_FAILED:
                view.showSetAbnormalNoiseEnable(false);
                break;
        }

        // Returning false lets Handler.handleMessage also run, which is the empty default because
        // this Handler is not subclassed.
        return false;
    });
}
