/*
 * Receives three callbacks for HuntingPlayActivity: the device params reply, the outcome of a
 * permission request and the player's video-closed signal. A params reply is stored on the
 * activity's device controller and then handed to the activity's handler for the UI update. A
 * closed video sets play state 1 and stops playback. Both of these act only while activity.handler
 * is non-null. A granted permission goes on to the location and Wi-Fi check, and a denied one
 * shows a guide dialog.
 */
package com.dormelin.weeye.view.activity.device;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.ppsplayer.CameraPlayerVideoStopListener;

import app.callback.device.DeviceParamsCallback;

import app.device.FileLogger;

import app.callback11.DeviceManager;

import app.core.GsonUtil;

import permission.PermissionCallback;

public final class HuntingPlayCallback implements PermissionCallback, CameraPlayerVideoStopListener, DeviceParamsCallback {
    public final HuntingPlayActivity activity;

    public HuntingPlayCallback(HuntingPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError2(final int code, final String msg) {
    }

    @Override
    public void onDeviceParams(final DeviceParams deviceParams) {
        HuntingPlayActivity huntingPlayActivity = HuntingPlayActivity.instance;
        // A null reply is dropped, as is any reply that arrives while the handler is null.
        if (deviceParams != null && activity.handler != null) {
            activity.deviceController.deviceParams = deviceParams;
            FileLogger.debug("PrtpDeviceController", "getDpInfo=" + GsonUtil.toJson(deviceParams));
            // The shared DeviceManager2 params are reset to an empty object while the received
            // copy is kept on the activity's recorder.
            DeviceManager.getInstance().deviceParams = new DeviceParams();
            // The UI update runs as DeviceUiUpdateRunnable case 8 on the handler's thread, not on
            // the thread that delivered the callback.
            activity.handler.post(new DeviceUiUpdateRunnable(this, deviceParams, 8));
        }
    }

    @Override
    public void onPermissionDenied() {
        // 提示用户去授予权限
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        String title = activity.getString(R.string.alert_tips);
        builder.setTitle(title);
        builder.setMessage(activity.getString(R.string.alert_guide_grant_permissions));
        builder.setNegativeButton(activity.getString(R.string.com_cancel),
                new com.fenrofen.scene.view.activity.SceneDialogClickListener(13));
        builder.setPositiveButton(activity.getString(R.string.com_ok), new HuntingPlayDialogListener(activity, 1));
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void onPermissionGranted() {
        activity.checkLocationAndWifi();
    }

    @Override
    public void onCameraPlayerVideoClosed(int streamId) {
        HuntingPlayActivity huntingPlayActivity = HuntingPlayActivity.instance;
        if (activity.handler != null) {
            FileLogger.debug("PrtpDeviceController", "检测到 setPreviewVideoCloseCallback");
            // The play state is set before stopPlay runs. streamId is not consulted, so a close on
            // any stream stops playback.
            activity.setPlayState(1);
            activity.stopPlay();
        }
    }
}
