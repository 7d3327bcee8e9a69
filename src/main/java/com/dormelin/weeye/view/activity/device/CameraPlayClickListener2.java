/*
 * Handles clicks on CameraPlayActivity's controls, with caseId, fixed at construction, choosing
 * among cases 0 to 13 and a default for any other value. Most branches read the camera through
 * activity.deviceController.cameraInfo and then start another screen, forward to an activity
 * method, or call the device controller. The settings branches share one device controller through
 * the DeviceManager singleton. The NVR branch writes cameraInfo into that singleton as well as
 * into the intent extras. The talk branch keeps activity.isTalking and the talk view state in
 * step.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrofen.device.nvr.NvrMainActivity;

import app.cloud.callback.CloudPackageUtils;

import com.fenrofen.sdk.FenrofenDeviceController;

import app.callback11.DeviceManager;

import app.cache4.CleanupCallback;

import app.util.CommonUtils3;

public final class CameraPlayClickListener2 implements View.OnClickListener {
    /**
     * Chosen per control when the listener is built. A value outside 0 to 13, including a negative
     * one, runs the default branch, which dismisses the config helper and finishes the activity.
     */
    public final int caseId;
    public final CameraPlayActivity activity;

    public CameraPlayClickListener2(CameraPlayActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (caseId) {
            case 0: {
                CameraPlayActivity cameraPlayActivity = CameraPlayActivity.instance;
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", activity.deviceController.cameraInfo);
                // The controller already held by DeviceManager is kept if there is one, and a new
                // one is built from this camera's info only when it is null. Either way it is
                // stored back, so the singleton holds a controller before navigation starts.
                FenrofenDeviceController deviceController = DeviceManager.getInstance().deviceController;
                if (null == deviceController) {
                    deviceController = new FenrofenDeviceController(activity.deviceController.cameraInfo);
                }
                DeviceManager.getInstance().setDeviceController(deviceController);
                // Started for a result with request code 8, so the reply comes back to the
                // activity under that code.
                CommonUtils3.navigateForResult("/app/device/set/activity", bundle, activity, 8);
            }
            return;

            // Same steps as case 0, so two controls lead to the settings route.
            case 1: {
                CameraPlayActivity cameraPlayActivity = CameraPlayActivity.instance;
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", activity.deviceController.cameraInfo);
                FenrofenDeviceController deviceController = DeviceManager.getInstance().deviceController;
                if (null == deviceController) {
                    deviceController = new FenrofenDeviceController(activity.deviceController.cameraInfo);
                }
                DeviceManager.getInstance().setDeviceController(deviceController);
                CommonUtils3.navigateForResult("/app/device/set/activity", bundle, activity, 8);
            }
            return;

            case 2: {
                CameraPlayActivity cameraPlayActivity = CameraPlayActivity.instance;
                int discountType = CloudPackageUtils.discountType;
                // The second argument is true only when getEvt() returns exactly 1, and that flag
                // chooses the intent CloudPackageUtils returns. The bundle added next carries the
                // camera info and the singleton's current device params.
                Intent intent = CloudPackageUtils.getCouponOrCloudStatusIntent(activity, activity.deviceController.cameraInfo.getEvt() == 1);
                intent.putExtras(
                        CloudPackageUtils.buildPackageBundle(activity.deviceController.cameraInfo, DeviceManager.getInstance().deviceParams, 0, true, 4));
                activity.startActivity(intent);
            }
            return;

            case 3: {
                CameraPlayActivity cameraPlayActivity = CameraPlayActivity.instance;
                // Closes the play screen without dismissing deviceConfigHelper, unlike the default
                // branch.
                activity.finish();
            }
            return;

            case 4: {
                // The channel is set to 0 on the shared cameraInfo object before it is stored in
                // DeviceManager and serialized into the extras, so both carry channel 0.
                activity.deviceController.cameraInfo.setNvrChannelId(0);
                DeviceManager.getInstance().cameraInfo = activity.deviceController.cameraInfo;
                Intent intent = new Intent(activity, NvrMainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", activity.deviceController.cameraInfo);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
            return;

            case 5: {
                CameraPlayActivity cameraPlayActivity = CameraPlayActivity.instance;
                activity.openRechargePage();
            }
            return;

            // Identical to case 2.
            case 6: {
                CameraPlayActivity cameraPlayActivity = CameraPlayActivity.instance;
                int discountType = CloudPackageUtils.discountType;
                Intent intent = CloudPackageUtils.getCouponOrCloudStatusIntent(activity, activity.deviceController.cameraInfo.getEvt() == 1);
                intent.putExtras(
                        CloudPackageUtils.buildPackageBundle(activity.deviceController.cameraInfo, DeviceManager.getInstance().deviceParams, 0, true, 4));
                activity.startActivity(intent);
            }
            return;

            case 7: {
                CameraPlayActivity cameraPlayActivity = CameraPlayActivity.instance;
                activity.animateCloudControl(false);
            }
            return;

            case 8: {
                // The screenshot here and the date picker in case 12 both pass the activity's
                // current playMode to the controller.
                activity.deviceController.takeScreenshot(activity.playMode);
            }
            return;

            case 9: {
                CameraPlayActivity cameraPlayActivity = CameraPlayActivity.instance;
                activity.toggleRecordState();
            }
            return;

            case 10: {
                // isTalking decides the direction: true closes the talk, and false opens it after
                // a permission check.
                if (activity.isTalking) {
                    //关闭对讲
                    activity.deviceController.stopPreviewMode();
                    // The XOR assignment flips isTalking to false, and setTalking stores that
                    // value again.
                    activity.setTalking(activity.isTalking ^= true);
                } else {
                    //开启对讲
                    if (!activity.tokenReceiver.isGranted(android.Manifest.permission.RECORD_AUDIO)) {
                        // Without RECORD_AUDIO the click only asks for it through
                        // subscribeAfterPermission. isTalking stays false and no talk is opened on
                        // this click.
                        activity.subscribeAfterPermission(new CleanupCallback(5), android.Manifest.permission.RECORD_AUDIO);
                    } else {
                        // The flag is flipped before the talk opens so that the mic and view updates
                        // see the talking state.
                        activity.isTalking ^= true;
                        activity.deviceController.retryPreview();
                        activity.onMicChanged(true, true);
                        activity.setTalking(activity.isTalking);
                    }
                }
            }
            return;

            case 11: {
                activity.currentToolFragment.onVoiceClick();
            }
            return;

            case 12: {
                activity.deviceController.showDatePickerDialog(activity.playMode);
            }
            return;

            case 13: {
                CameraPlayActivity cameraPlayActivity = CameraPlayActivity.instance;
                // When isFastClick reports true, the tap is treated as a repeat and ignored.
                if (!CommonUtils3.isFastClick()) {
                    activity.deviceConfigHelper.dismiss();
                    // Unlike the default branch, this keeps the activity open and only copies
                    // defaultLayoutMode into stopPreviewCode.
                    activity.stopPreviewCode = activity.defaultLayoutMode;
                }
            }
            return;

            default: {
                CameraPlayActivity cameraPlayActivity = CameraPlayActivity.instance;
                if (!CommonUtils3.isFastClick()) {
                    activity.deviceConfigHelper.dismiss();
                    activity.finish();
                }
            }
        }
    }
}
