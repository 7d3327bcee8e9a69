/*
 * Builds the option list for a camera's sound-and-light alarm and sends changes to its enable
 * flag, alarm type and volume. initData turns three parallel resource arrays into one
 * SettingItemInfo per alarm type. It also records the device's current enable state and type in
 * settingItemInfo, all from the cached device params. Each setter calls the FenrofenUser
 * singleton, and its callback posts a message code to handler, which tells the view whether that
 * change succeeded. Only setSoundLightType changes local state, replacing settingItemInfo with the
 * chosen item on success.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SoundLightAlarmPresenter extends SettingPresenter implements SoundLightAlarmContract.Presenter {

    SoundLightAlarmContract.View view;
    /**
     * Current selection; its value holds the device's sound-light type and its enable flag the
     * device's enable state.
     */
    private SettingItemInfo settingItemInfo;
    private List<SettingItemInfo> settingItemInfoList;
    /**
     * One success and failure pair per setter; handler maps each pair to one view method with true
     * or false.
     */
    private final int MSG_SET_SOUND_LIGHT_ENABLE_SUCCESS = 2001;
    private final int MSG_SET_SOUND_LIGHT_ENABLE_FAILED = 2002;
    private final int MSG_SET_SOUND_LIGHT_TYPE_SUCCESS = 2003;
    private final int MSG_SET_SOUND_LIGHT_TYPE_FAILED = 2004;
    private final int MSG_SET_SOUND_LIGHT_VOLUME_SUCCESS = 2005;
    private final int MSG_SET_SOUND_LIGHT_VOLUME_FAILED = 2006;

    public SettingItemInfo getSettingItemInfo() {
        return settingItemInfo;
    }

    public List<SettingItemInfo> getSettingItemInfoList() {
        return settingItemInfoList;
    }

    @Inject
    public SoundLightAlarmPresenter(SoundLightAlarmContract.View view) {

        this.view = view;

    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        // Created here rather than at declaration so they are non-null even when no cached params
        // exist.
        if (settingItemInfo == null) {
            settingItemInfo = new SettingItemInfo();
        }
        if (settingItemInfoList == null) {
            settingItemInfoList = new ArrayList<>();
        }

        DeviceParams deviceParams = getCacheDeviceParams();
        // Without cached params the list stays empty and settingItemInfo keeps its default values.
        if (deviceParams != null) {
            // The three arrays are read by the same index, so alarm_type_des and com_setting_value
            // need at least as many entries as alarm_type_name, or the loop throws
            // ArrayIndexOutOfBoundsException. Example: with three names, three items are added,
            // and item i gets values[i].
            String[] soundLights = context.getResources().getStringArray(R.array.alarm_type_name);
            String[] soundLightsDes = context.getResources().getStringArray(R.array.alarm_type_des);
            int[] values = context.getResources().getIntArray(R.array.com_setting_value);
            for (int i = 0; i < soundLights.length; i++) {
                SettingItemInfo settingItemInfo = new SettingItemInfo();
                // Every item carries the same device-wide enable flag, not a per-type one.
                settingItemInfo.setEnable(deviceParams.getSoundLightEnable());
                settingItemInfo.setName(soundLights[i]);
                settingItemInfo.setDes(soundLightsDes[i]);
                settingItemInfo.setValue(values[i]);
                settingItemInfoList.add(settingItemInfo);
            }
            this.settingItemInfo.setEnable(deviceParams.getSoundLightEnable());
            this.settingItemInfo.setValue(deviceParams.getSoundLightType());
        }
    }

    @Override
    public void setSoundLightEnable(final int enable) {
        FenrofenUser.getInstance().setFloodCameraVoiceLightAlarmEnable(enable, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_SOUND_LIGHT_ENABLE_SUCCESS);
                }
            }
            @Override
            public void onFailed(int code, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_SOUND_LIGHT_ENABLE_FAILED);
                }
            }
        });
    }

    /**
     * Sends only the item's value to the device. settingItemInfo is replaced by the passed object
     * only on success while the view is open, so a failure keeps the previous selection.
     */
    @Override
    public void setSoundLightType(final SettingItemInfo soundLightInfo) {
        FenrofenUser.getInstance().setFloodCameraVoiceLightAlarmType(soundLightInfo.getValue(), new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    settingItemInfo = soundLightInfo;
                    handler.sendEmptyMessage(MSG_SET_SOUND_LIGHT_TYPE_SUCCESS);
                }
            }
            @Override
            public void onFailed(int code, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_SOUND_LIGHT_TYPE_FAILED);
                }
            }
        });
    }

    /**
     * Sends the volume through setSpeakVolume and reports through the volume message codes.
     */
    @Override
    public void setSoundLightVolume(final int volume) {
        FenrofenUser.getInstance().setSpeakVolume(volume, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_SOUND_LIGHT_VOLUME_SUCCESS);
                }
            }
            @Override
            public void onFailed(int code, String msg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_SOUND_LIGHT_VOLUME_FAILED);
                }
            }
        });
    }

    /**
     * Bound to the Looper of the constructing thread; isViewClose is checked again because the
     * view may close after a message is posted.
     */
    private Handler handler = new Handler(msg -> {

        if (view.isViewClose()) {
            return false;
        }

        switch (msg.what) {
            case MSG_SET_SOUND_LIGHT_ENABLE_SUCCESS:
                view.showSetSoundLightEnable(true);
                break;
            case MSG_SET_SOUND_LIGHT_ENABLE_FAILED:
                view.showSetSoundLightEnable(false);
                break;
            case MSG_SET_SOUND_LIGHT_TYPE_SUCCESS:
                view.showSetSoundLightType(true);
                break;
            case MSG_SET_SOUND_LIGHT_TYPE_FAILED:
                view.showSetSoundLightType(false);
                break;
            case MSG_SET_SOUND_LIGHT_VOLUME_SUCCESS:
                view.showSetSoundLightVolume(true);
                break;
            case MSG_SET_SOUND_LIGHT_VOLUME_FAILED:
                view.showSetSoundLightVolume(false);
                break;
            default:
                break;
        }
        return false;
    });
}
