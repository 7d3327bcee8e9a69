/*
 * Handles taps on a home device card in one of two ways chosen by mode. Mode 0 stores the camera
 * in the DeviceManager singleton and opens DesiccantActivity with the same camera as the
 * serializable extra "cameraInfo". Every other mode, 1 included, asks the owning adapter to
 * request that camera's device info.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.setting.DesiccantActivity;

import app.callback11.DeviceManager;

public final class CameraActionClickListener implements View.OnClickListener {

    public final int mode;
    public final HomeDeviceAdapter owner;
    public final CameraInfo cameraInfo;

    public CameraActionClickListener(HomeDeviceAdapter owner, CameraInfo cameraInfo, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.cameraInfo = cameraInfo;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // The chained assignment leaves the singleton and the extra pointing at the same
                // CameraInfo.
                CameraInfo camera = DeviceManager.getInstance().cameraInfo = this.cameraInfo;
                HomeDeviceAdapter adapter = this.owner;
                Intent intent = new Intent(adapter.context, DesiccantActivity.class);
                Bundle extras = new Bundle();
                extras.putSerializable("cameraInfo", camera);
                intent.putExtras(extras);
                adapter.context.startActivity(intent);
                return;
            case 1:
                this.owner.requestDeviceInfo(this.cameraInfo);
                return;
            default:
                this.owner.requestDeviceInfo(this.cameraInfo);
                return;
        }
    }
}
