/*
 * Click listener shared by several setting screens. The type given at construction decides which
 * activity the stored BaseActivity is cast to and what the click does. Type 0 opens a bottom list
 * dialog for the sound-light alarm duration, and 1 opens the voice sound screen. Type 2 opens
 * time-zone selection, 3 goes back from the update screen, and 4 routes from Wi-Fi info to Wi-Fi
 * selection or power-on. The default handles location permission before binding Wi-Fi for sleep. A
 * type that does not match the activity fails with a ClassCastException.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.provider.OooO0o_2;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.sdk.bean.DeviceParams;

import java.util.Iterator;

import app.dialog2.BottomDialog;
import app.callback11.DeviceManager;
import androidx.core.content.ContextCompat;

public final class SettingItemClickListener2 implements View.OnClickListener {
    public final BaseActivity activity;
    public final int type;

    /**
     * Type and activity must agree: for example, type 2 requires a TimeZoneSettingActivity and
     * type 4 a WifiInfoActivity.
     */
    public SettingItemClickListener2(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SoundLightAlarmActivity soundLightAlarmActivity = (SoundLightAlarmActivity) this.activity;
                // Preselects the duration item whose value equals the device's current sound-light
                // duration; with no device params or no match, the previous selection stays.
                DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
                if (deviceParams != null) {
                    Iterator it = soundLightAlarmActivity.durationItems.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        SettingItemInfo settingItemInfo = (SettingItemInfo) it.next();
                        if (settingItemInfo.getValue() == deviceParams.getSoundLightDuration()) {
                            soundLightAlarmActivity.selectedDuration = settingItemInfo;
                            break;
                        }
                    }
                }
                // The dialog and adapter are built once and cached on the activity; later clicks
                // only push the current selection into the existing adapter and redraw it.
                if (soundLightAlarmActivity.settingsHelper == null) {
                    View inflate = LayoutInflater.from(soundLightAlarmActivity).inflate(R.layout.bottom_dialog_list, null, false);
                    soundLightAlarmActivity.settingsHelper = new BottomDialog(soundLightAlarmActivity, inflate, true);
                    RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_list);
                    soundLightAlarmActivity.secondAdapter = new ItemSelectSecondAdapter(soundLightAlarmActivity, soundLightAlarmActivity.selectedDuration);
                    OooO0o_2.OooOoO0(recyclerView);
                    recyclerView.setAdapter(soundLightAlarmActivity.secondAdapter);
                    soundLightAlarmActivity.secondAdapter.setNewData(soundLightAlarmActivity.durationItems);
                    // Taps on a duration in the list are handled by PreviewListener type 1.
                    soundLightAlarmActivity.secondAdapter.setOnItemClickListener(new PreviewListener(soundLightAlarmActivity, 1));
                } else {
                    ItemSelectSecondAdapter itemSelectSecondAdapter = soundLightAlarmActivity.secondAdapter;
                    if (itemSelectSecondAdapter != null) {
                        itemSelectSecondAdapter.selectedItem = soundLightAlarmActivity.selectedDuration;
                        itemSelectSecondAdapter.notifyDataSetChanged();
                    }
                }
                // Shown on every click, whether the dialog was just built or reused.
                soundLightAlarmActivity.settingsHelper.show();
                return;
            case 1:
                int i2 = SoundSettingActivity.DEFAULT_STATE;
                SoundSettingActivity soundSettingActivity = (SoundSettingActivity) this.activity;
                Bundle bundle = new Bundle();
                bundle.putBoolean("petDevice", false);
                soundSettingActivity.startActivityWithBundle(ValviViaSoundActivity.class, bundle);
                return;
            case 2:
                int i3 = TimeZoneSettingActivity.DEFAULT_TIME_ZONE_FLAG;
                TimeZoneSettingActivity timeZoneSettingActivity = (TimeZoneSettingActivity) this.activity;
                // Manual selection is allowed only when automatic time zone is off; when
                // getIsTimeZoneAuto() returns 1 the click does nothing, otherwise the result
                // returns under REQUEST_CODE_TIME_ZONE.
                if (timeZoneSettingActivity.getDeviceParams().getIsTimeZoneAuto() != 1) {
                    timeZoneSettingActivity.startActivityForResult(new Intent(timeZoneSettingActivity, (Class<?>) TimeZoneSelectActivity.class), timeZoneSettingActivity.REQUEST_CODE_TIME_ZONE);
                    return;
                }
                return;
            case 3:
                int i4 = UpdateDeviceActivity.DEFAULT_STATUS;
                ((UpdateDeviceActivity) this.activity).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 4:
                WifiInfoActivity wifiInfoActivity = (WifiInfoActivity) this.activity;
                // With getSwi() at zero or below, the click goes straight to power-on.
                if (wifiInfoActivity.cameraInfo.getSwi() > 0) {
                    // A master camera with a positive getSwi2() and status 2 also goes to power-on
                    // instead of Wi-Fi selection.
                    if (wifiInfoActivity.cameraInfo.isMaster() && wifiInfoActivity.cameraInfo.getSwi2() > 0 && wifiInfoActivity.cameraInfo.getStatus() == 2) {
                        wifiInfoActivity.goToPowerOn(wifiInfoActivity.cameraInfo);
                        return;
                    }
                    Intent intent = new Intent(wifiInfoActivity, (Class<?>) WifiSelectActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("cameraInfo", wifiInfoActivity.cameraInfo);
                    // wifi_num is getSwi() minus one, so a getSwi() of 1 passes 0; the result
                    // comes back with request code 100.
                    bundle2.putSerializable("wifi_num", Integer.valueOf(wifiInfoActivity.cameraInfo.getSwi() - 1));
                    intent.putExtras(bundle2);
                    wifiInfoActivity.startActivityForResult(intent, 100);
                    return;
                }
                wifiInfoActivity.goToPowerOn(wifiInfoActivity.cameraInfo);
                return;
            default:
                int i5 = WifiSleepActivity.DEFAULT_STATE;
                WifiSleepActivity wifiSleepActivity = (WifiSleepActivity) this.activity;
                // Permission handling depends on the API level. At 30 and above, background
                // location is checked directly, and if it is missing a message dialog is shown. At
                // 29, fine, coarse and background location are requested together. Below 29, only
                // fine and coarse are requested.
                if (Build.VERSION.SDK_INT >= 30) {
                    if (ContextCompat.checkSelfPermission(wifiSleepActivity, "android.permission.ACCESS_BACKGROUND_LOCATION") != 0) {
                        // The OK button goes to DialogButtonClickListener type 2; cancel only
                        // dismisses.
                        CommonUtils2.createMessageDialog(wifiSleepActivity, wifiSleepActivity.getString(R.string.alert_tips), "在系统设置中，位置权限需要选择始终允许，否则无法正常使用此功能", wifiSleepActivity.getString(R.string.com_ok), new DialogButtonClickListener(wifiSleepActivity, 2), wifiSleepActivity.getString(R.string.com_cancel), new DismissDialogClickListener(27), true);
                        return;
                    } else {
                        // Background location is already granted, so the Wi-Fi bind starts at once
                        // behind the loading indicator.
                        wifiSleepActivity.setLoadingVisible(true);
                        wifiSleepActivity.presenter.bindWifi();
                        return;
                    }
                } else if (Build.VERSION.SDK_INT == 29) {
                    // WifiSleepCallback type 1 runs once the three permissions are granted; the
                    // branch below uses type 2 with two permissions.
                    wifiSleepActivity.subscribeAfterPermission(new WifiSleepCallback(wifiSleepActivity, 1), "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION");
                    return;
                } else {
                    wifiSleepActivity.subscribeAfterPermission(new WifiSleepCallback(wifiSleepActivity, 2), "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
                    return;
                }
        }
    }
}
