/*
 * Handles clicks on the camera play screen, with the action code set at construction deciding
 * which button the listener stands for. Codes 2 to 5 log the click and start pan-tilt movement in
 * one direction unless a cloud operation is pending. Code 0 opens the video-password dialog for
 * cloud playback, 1 forwards to the toolbar handler, 6 opens the cloud package or coupon screen,
 * and any other code opens the playback record list behind a fast-click guard. The listener holds
 * only the activity and the code; all work goes through the activity and shared helpers.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.callback11.DeviceCallbackRouter;
import com.fenrofen.base.view.widget.MessageDialog;
import app.callback11.DeviceManager;
import app.cloud.callback.CloudPackageUtils;
import app.devicesetup.adapter.CommonHelper;
import app.playback.PlaybackCloudControlMode;
import app.playback.MediaCaptureBase;
import app.util.CommonUtils3;

public final class CameraPlayClickListener implements View.OnClickListener {
    public final int action;
    public final CameraPlayActivity activity;

    public CameraPlayClickListener(CameraPlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Only play mode 2 is handled; in any other mode the click does nothing. The
                // player returned for that mode is cast to the cloud playback type, so mode 2 must
                // map to a PlaybackCloudControlMode.
                if (activity.playMode == 2) {
                    MediaCaptureBase mediaCaptureBase = activity.deviceController.getPlayMode(activity.playMode);
                    if (mediaCaptureBase != null) {
                        PlaybackCloudControlMode cloudPlaybackPlayer = (PlaybackCloudControlMode) mediaCaptureBase;
                        // The encrypted-video panel asks for the video password; the router's
                        // default branch checks it with the cloud player's key and replays.
                        new MessageDialog(activity, new DeviceCallbackRouter(cloudPlaybackPlayer, 20)).show();
                        return;
                    }
                    return;
                }
                break;
            case 1:
                CameraPlayActivity instance1 = CameraPlayActivity.instance;
                activity.handleToolbarClick();
                break;
            case 2:
                // The click and the current isCloudPending value are logged before the check, so
                // blocked clicks are still recorded; while a cloud operation is pending the camera
                // is not moved.
                CommonHelper.appendBoolAndSend(new StringBuilder("down click->"), activity.isCloudPending,
                        "initPtzControlView");
                if (!activity.isCloudPending) {
                    activity.startPtz("down");
                    return;
                }
                break;
            case 3:
                CommonHelper.appendBoolAndSend(new StringBuilder("left click->"), activity.isCloudPending,
                        "initPtzControlView");
                if (!activity.isCloudPending) {
                    activity.startPtz("left");
                    return;
                }
                break;
            case 4:
                CommonHelper.appendBoolAndSend(new StringBuilder("UP click->"), activity.isCloudPending,
                        "initPtzControlView");
                if (!activity.isCloudPending) {
                    activity.startPtz("up");
                    return;
                }
                break;
            case 5:
                CommonHelper.appendBoolAndSend(new StringBuilder("RIGHT click->"), activity.isCloudPending,
                        "initPtzControlView");
                if (!activity.isCloudPending) {
                    activity.startPtz("right");
                    return;
                }
                break;
            case 6:
                int cloudPackageFlag = CloudPackageUtils.discountType;
                // The camera's evt value picks the intent variant: evt 1 passes true, any other
                // value passes false.
                Intent intent = CloudPackageUtils.getCouponOrCloudStatusIntent(activity, activity.deviceController.cameraInfo.getEvt() == 1);
                // The bundle built from the camera info and the current device params, with
                // arguments 0, true and 4, is attached to the intent before launch.
                Bundle buildPackageBundle = CloudPackageUtils.buildPackageBundle(activity.deviceController.cameraInfo,
                        DeviceManager.getInstance().deviceParams, 0, true, 4);
                intent.putExtras(buildPackageBundle);
                activity.startActivity(intent);

                break;
            default:
                // The fast-click check drops repeated taps; isCloudRecordShown is set before the
                // record handler runs, and null is passed as its argument.
                if (!CommonUtils3.isFastClick()) {
                    activity.isCloudRecordShown = true;
                    activity.onPlaybackRecordSelected(null);
                }
                break;
        }
    }

}
