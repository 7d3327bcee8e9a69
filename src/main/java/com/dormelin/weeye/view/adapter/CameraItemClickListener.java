/*
 * Routes taps on parts of a home device list item to the adapter or to its deviceListener, chosen
 * by the type given at construction. Types 1 and 2 run the same code, as do types 3 and 4, and
 * each of types 1 to 4 does nothing when the adapter has no deviceListener. Type 0, and the
 * fallback of types 1 and 2, go through adapter.onCameraItemClick. Any other type opens a settings
 * screen, either by route path or by starting NvrMainActivity directly.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrofen.device.nvr.NvrMainActivity;
import com.fenrofen.sdk.bean.CameraInfo;

import app.device.CameraInfoUtils;
import app.util.CommonUtils3;
import app.callback11.DeviceManager;

/**
 * 设备列表项点击监听器
 *
 */
public final class CameraItemClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch; values below 0 or above 4 fall to the default navigation branch.
     */
    public final int type;
    public final HomeDeviceAdapter adapter;
    public final CameraInfo cameraInfo;

    public CameraItemClickListener(HomeDeviceAdapter adapter, CameraInfo cameraInfo, int type) {
        this.type = type;
        this.adapter = adapter;
        this.cameraInfo = cameraInfo;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                adapter.onCameraItemClick(0, cameraInfo);
                break;
            case 1:
                // With no listener the tap is ignored entirely and is not routed to
                // onCameraItemClick either.
                if (adapter.deviceListener != null) {
                    // Device type 16 gets action 1 here. Other devices get action 2 when cloud is
                    // active or an SD card is needed, and otherwise fall back to
                    // onCameraItemClick(1). For example, a non-16 device with cloud inactive and
                    // isSdNotNeeded true goes to onCameraItemClick.
                    if (cameraInfo.getDevTypeID() == 16) {
                        adapter.deviceListener.handleDeviceAction(1, cameraInfo);
                    } else {
                        if (CameraInfoUtils.isCloudActive(cameraInfo) || !CameraInfoUtils.isSdNotNeeded(cameraInfo)) {
                            adapter.deviceListener.handleDeviceAction(2, cameraInfo);
                        } else {
                            adapter.onCameraItemClick(1, cameraInfo);
                        }
                    }
                }
                break;
            case 2:
                if (adapter.deviceListener != null) {
                    if (cameraInfo.getDevTypeID() == 16) {
                        adapter.deviceListener.handleDeviceAction(1, cameraInfo);
                    } else {
                        if (CameraInfoUtils.isCloudActive(cameraInfo) || !CameraInfoUtils.isSdNotNeeded(cameraInfo)) {
                            adapter.deviceListener.handleDeviceAction(2, cameraInfo);
                        } else {
                            adapter.onCameraItemClick(1, cameraInfo);
                        }
                    }
                }
                break;
            case 3:
                if (adapter.deviceListener != null) {
                    // Here type 16 gets action 2 instead, while every other device has its cloud
                    // experience flag recomputed from the adapter's extraList and the listener is
                    // then told about the change.
                    if (cameraInfo.getDevTypeID() == 16) {
                        adapter.deviceListener.handleDeviceAction(2, cameraInfo);
                    } else {
                        // Runs before onCloudExperienceChanged, so the listener receives the
                        // camera with its flag already updated.
                        cameraInfo.setCloudExperience(DeviceParamsHelper.isCloudOpen(cameraInfo, adapter.extraList));
                        adapter.deviceListener.onCloudExperienceChanged(cameraInfo);
                    }
                }
                break;
            case 4:
                if (adapter.deviceListener != null) {
                    if (cameraInfo.getDevTypeID() == 16) {
                        adapter.deviceListener.handleDeviceAction(2, cameraInfo);
                    } else {
                        cameraInfo.setCloudExperience(DeviceParamsHelper.isCloudOpen(cameraInfo, adapter.extraList));
                        adapter.deviceListener.onCloudExperienceChanged(cameraInfo);
                    }
                }
                break;
            default:
                Context context = adapter.context;
                CameraInfo device = cameraInfo;
                // Type-23 devices open the settings route with the camera in a bundle. Other
                // devices start NvrMainActivity with the same "cameraInfo" extra key.
                if (CameraInfoUtils.isDeviceType23(device)) {
                    Bundle extras = new Bundle();
                    extras.putSerializable("cameraInfo", device);
                    CommonUtils3.navigateWithBundle(extras, "/app/device/set/activity");
                } else {
                    // Only this branch also stores the device on the shared DeviceManager
                    // instance, and it does so before the activity starts.
                    DeviceManager.getInstance().cameraInfo = device;
                    Intent intent = new Intent(context, NvrMainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cameraInfo", device);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                break;
        }
    }
}
