/*
 * Handles a click for one of two screens, chosen by mode. With mode 0 it reads a cloud alarm
 * message and opens either a password authorization dialog or a password update dialog. With any
 * other mode it puts a location marker on the map of a hunt video screen. The activity and data
 * fields hold different types per mode and are cast only on click, so a mismatched pair throws
 * ClassCastException at that point.
 */
package com.dormelin.weeye.view.activity.device;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.route_name.route_interface.MapFragmentInterface;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import app.util.DialogUtils;

public final class AlarmActionClickListener implements View.OnClickListener {

    public final BaseActivity activity;
    public final Object data;
    public final int mode;

    // mode 0: CloudShortVideo password dialog; any other mode: HuntVideo map location
    public AlarmActionClickListener(BaseActivity activity, Object data, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            openPermissionCheck();
            return;
        }
        openHuntMap();
    }

    private void openPermissionCheck() {
        // Mode 0 needs activity to be a CloudShortVideoActivity and data a DeviceAlarmMessage, and
        // it takes the dialog's icon and name from the screen's cloudModel camera info.
        CloudShortVideoActivity activity = (CloudShortVideoActivity) this.activity;
        DeviceAlarmMessage alarmMessage = (DeviceAlarmMessage) data;
        BaseDeviceInfo deviceInfo = activity.cloudModel.cameraInfo;

        // A password status of 1 leads to the authorization dialog, which carries an export task
        // in mode 1. Any other status leads to the update dialog, which carries an ActivityHolder
        // in mode 9.
        if (alarmMessage.getAiPasswordStatus() == 1) {
            String deviceIcon = deviceInfo.getDeviceIcon();
            String deviceName = deviceInfo.getDeviceName();
            DialogUtils.showPasswordAuthorizationDialog(activity, deviceIcon, deviceName,
                    new CloudVideoExportTask(activity, deviceIcon, deviceName, 1));
        } else {
            DialogUtils.showPasswordUpdateDialog(activity, deviceInfo.getDeviceIcon(), deviceInfo.getDeviceName(),
                    new ActivityHolder(activity, 9));
        }
    }

    private void openHuntMap() {
        HuntVideoPlayActivity activity = (HuntVideoPlayActivity) this.activity;
        ImageView locationIcon = (ImageView) data;
        // Without both a route target and a location the click does nothing.
        if (activity.mapRouteTarget == null || activity.naviLatLng == null) {
            return;
        }
        // The marker bitmap is decoded with the resources of the ImageView passed as data, and the
        // marker gets empty title and text strings.
        Bitmap petIcon = BitmapFactory.decodeResource(locationIcon.getResources(), R.drawable.ic_hunt_location);
        ((MapFragmentInterface) activity.mapRouteTarget).showPetMarker(activity.naviLatLng, "", "", petIcon);
    }
}
