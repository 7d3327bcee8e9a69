/*
 * Presents the day/night or full-colour mode options of the camera from SettingPresenter. initData
 * decides the mode family from the camera's capability fields, builds one option per resource
 * string, and reads the current value from cached device parameters. setDayNightMode sends the
 * chosen value through FenrofenUser. The callbacks post messages to a Handler, which then updates
 * the view unless the view has closed.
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

public class DayNightPresenter extends SettingPresenter implements DayNightContract.Presenter {
    /**
     * Message codes used only between the SDK callbacks and the handler below.
     */
    private final int MSG_SET_DAY_NIGHT_MODE_SUCCESS = 2003;
    private final int MSG_SET_DAY_NIGHT_MODE_FAILED = 2004;
    private DayNightContract.View view;
    private SettingItemInfo settingItemInfo;
    private List<SettingItemInfo> settingItemInfoList;
    private int dnm;
    private Bundle bundle;
    /**
     * The handler is built without a Looper, so it uses the Looper of the thread that creates the
     * presenter; view updates therefore run there instead of on the callback thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Messages are checked again here because the view may close between sending and
            // handling.
            if (view.isViewClose()) {
                return false;
            }
            switch (msg.what) {
                case MSG_SET_DAY_NIGHT_MODE_SUCCESS:
                    view.showSetDayNightMode(true);
                    break;
                case MSG_SET_DAY_NIGHT_MODE_FAILED:
                    view.showSetDayNightMode(false);
                    break;
            }
            return false;
        }
    });

    public SettingItemInfo getSettingItemInfo() {
        return settingItemInfo;
    }

    public List<SettingItemInfo> getSettingItemInfoList() {
        return settingItemInfoList;
    }

    @Inject
    public DayNightPresenter(DayNightContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        if (settingItemInfo == null) {
            settingItemInfo = new SettingItemInfo();
        }
        if (settingItemInfoList == null) {
            settingItemInfoList = new ArrayList<>();
        }
        this.bundle = bundle;
        String[] strings = new String[0];
        String[] dess = new String[0];
        // The bitmask overrides dnm only when positive, and higher bits win: 3 (bits 1 and 2)
        // gives 2, 5 or 6 gives 3, 1 gives 1. Otherwise the plain dnm value is kept.
        int switchAbility = cameraInfo.getDnm2();
        dnm = cameraInfo.getDnm();
        if (switchAbility > 0) {
            if (1 == (switchAbility & 1)) {
                dnm = 1;
            }
            if (2 == (switchAbility & 2)) {
                dnm = 2;
            }
            if (4 == (switchAbility & 4)) {
                dnm = 3;
            }
        }
        // Any dnm other than 1, 2 or 3 leaves both arrays empty, so no options are added.
        if (dnm == 1) {//日夜模式
            strings = context.getResources().getStringArray(R.array.day_night_mode);
            dess = context.getResources().getStringArray(R.array.day_night_mode_des);
        } else if (dnm == 2) {//全彩模式
            strings = context.getResources().getStringArray(R.array.full_color_mode);
            dess = context.getResources().getStringArray(R.array.full_color_mode_des);
        } else if (dnm == 3){//全彩模式2
            strings = context.getResources().getStringArray(R.array.full_color_mode2);
            dess = context.getResources().getStringArray(R.array.full_color_mode_des2);
        }

        // Mode 3 uses its own value array, while modes 1 and 2 share one.
        int[] values = context.getResources().getIntArray(R.array.day_night_mode_value);
        if(dnm == 3){
            values = context.getResources().getIntArray(R.array.day_night_mode_value2);
        }
        // Index i is read from values and dess too, so those arrays must be at least as long as
        // strings.
        for (int i = 0; i < strings.length; i++) {
            SettingItemInfo info = new SettingItemInfo();
            info.setValue(values[i]);
            info.setName(strings[i]);
            info.setDes(dess[i]);
            // The option is matched by its display text, so the second description follows the
            // localized string.
            if (strings[i].equals(context.getString(R.string.device_black_night_vision_shimmer))){
                info.setDes2(context.getString(R.string.device_black_night_vision_shimmer_des2));
            }
            // Options are appended to the existing list, so calling initData again adds to it.
            settingItemInfoList.add(info);
        }

        DeviceParams deviceParams = getCacheDeviceParams();
        // Without cached parameters the selected value stays at whatever a new SettingItemInfo
        // holds.
        if (deviceParams == null) {
            return;
        }
        //获取设备日夜模式
        int value;
        // Modes 2 and 3 read the full-colour setting, and every other mode reads the day/night
        // setting, matching the choice made in setDayNightMode.
        if (dnm == 2 || dnm == 3){
            value = deviceParams.getFullColorMode();
        }else {
            value = deviceParams.getDayNightMode();
        }
        settingItemInfo.setValue(value);
    }

    @Override
    public int getSelectIndex() {
        // Returns the stored mode value, which the screen uses as the selected index.
        return settingItemInfo.getValue();
    }

    @Override
    public void setDayNightMode(SettingItemInfo info) {
        // The SDK call is chosen by the same dnm test as in initData, so values read from one
        // setting are written back to it.
        if (dnm == 2 || dnm == 3){
            FenrofenUser.getInstance().setFullColorMode(info.getValue(), new ISetDeviceParamsCallback() {
                @Override
                public void onSuccess() {
                    if (handler != null && !view.isViewClose()) {
                        // The selection changes only after the device confirms, so getSelectIndex
                        // keeps the last accepted value.
                        settingItemInfo = info;
                        handler.sendEmptyMessage(MSG_SET_DAY_NIGHT_MODE_SUCCESS);
                    }
                }

                @Override
                public void onFailed(int errorCode, String error) {
                    // A failure leaves settingItemInfo untouched and only reports the result.
                    if (handler != null && !view.isViewClose()) {
                        handler.sendEmptyMessage(MSG_SET_DAY_NIGHT_MODE_FAILED);
                    }
                }
            });
        }else {
            FenrofenUser.getInstance().setDayNightMode(info.getValue(), new ISetDeviceParamsCallback() {
                @Override
                public void onSuccess() {
                    if (handler != null && !view.isViewClose()) {
                        settingItemInfo = info;
                        handler.sendEmptyMessage(MSG_SET_DAY_NIGHT_MODE_SUCCESS);
                    }
                }

                @Override
                public void onFailed(int errorCode, String error) {
                    if (handler != null && !view.isViewClose()) {
                        handler.sendEmptyMessage(MSG_SET_DAY_NIGHT_MODE_FAILED);
                    }
                }
            });
        }

    }

}
