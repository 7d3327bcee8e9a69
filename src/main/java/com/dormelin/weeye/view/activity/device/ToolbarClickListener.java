/*
 * Routes clicks from play-screen toolbar and overlay buttons, with the action code fixed at
 * construction picking the branch. Codes 0 and 1 save a per-user "uiShow" flag and hide the new-UI
 * prompt, and code 1 also opens UiSwitchActivity with request code 104. Codes 2 and 5 open the
 * cloud package or coupon screen, 4 opens the NVR screen, 8 toggles talk behind the RECORD_AUDIO
 * permission, and 11 and 12 close thirdDialog. Code 13 and the default branch open device settings
 * with request code 8, adding lock control info for device type 20. Codes 6 and 10 and any code
 * above 14 reach the default branch.
 */
package com.dormelin.weeye.view.activity.device;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrofen.device.nvr.NvrMainActivity;
import com.dormelin.weeye.view.activity.setting.UiSwitchActivity;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager2;
import app.cloud.callback.CloudPackageUtils;
import app.device.CloudTracker;
import app.heartbeat.DismissListener;
import app.util.CommonUtils3;

public final class ToolbarClickListener implements View.OnClickListener {

    public final SingleVideoPlayActivity activity;
    /**
     * Chooses the onClick branch; codes 6, 10 and any code above 14 take the default settings
     * branch.
     */
    public final int action;

    public ToolbarClickListener(SingleVideoPlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                DeviceManager2.getInstance().getClass();
                // The key is the user id followed by "uiShow", so user id "42" gives "42uiShow"
                // and each user keeps a separate flag.
                CloudTracker.putBoolean(DeviceManager2.getUserInfo().getUserID() + "uiShow", true);
                activity.cl_switch_new_ui.setVisibility(View.GONE);
                break;
            }
            case 1: {
                // cameraInfo is written into the activity's own intentExtras bundle, replacing any
                // earlier value, before that bundle is sent.
                activity.intentExtras.putSerializable("cameraInfo", activity.playController.cameraInfo);
                activity.startActivityForResultWithBundle(UiSwitchActivity.class, activity.intentExtras, 104);
                DeviceManager2.getInstance().getClass();
                CloudTracker.putBoolean(DeviceManager2.getUserInfo().getUserID() + "uiShow", true);
                activity.cl_switch_new_ui.setVisibility(View.GONE);
                break;
            }
            case 2: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                int discountType = CloudPackageUtils.discountType;
                // Only an evt value of exactly 1 passes true; every other value passes false.
                Intent intent = CloudPackageUtils.getCouponOrCloudStatusIntent(activity,
                        activity.playController.cameraInfo.getEvt() == 1);

                Bundle bundle = CloudPackageUtils.buildPackageBundle(
                        activity.playController.cameraInfo,
                        DeviceManager2.getInstance().deviceParams,
                        0,
                        true,
                        4);
                // The package bundle is merged into the returned intent's extras before the screen
                // starts.
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            }
            case 3: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                activity.finish();
                break;
            }
            case 4: {
                // This changes the activity's own camera info object, so the channel stays 0 after
                // the NVR screen opens, and the same object is put on the singleton and into the
                // bundle.
                activity.playController.cameraInfo.setNvrChannelId(0);
                DeviceManager2.getInstance().cameraInfo = activity.playController.cameraInfo;
                Intent intent = new Intent(activity, NvrMainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", activity.playController.cameraInfo);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            }
            case 5: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                int discountType = CloudPackageUtils.discountType;
                Intent intent = CloudPackageUtils.getCouponOrCloudStatusIntent(activity,
                        activity.playController.cameraInfo.getEvt() == 1);

                Bundle bundle = CloudPackageUtils.buildPackageBundle(
                        activity.playController.cameraInfo,
                        DeviceManager2.getInstance().deviceParams,
                        0,
                        true,
                        4);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            }
            case 7: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                activity.onToolbarMenuClick();
                break;
            }
            case 8:
                // Talk on: stop and flip to off. Talk off without permission: request it and leave
                // the state unchanged. Talk off with permission: turn talk on.
                if (activity.isSpeakOn) {
                    activity.playController.stopPreviewMode();
                    // The compound assignment stores the flipped value and passes it, which is
                    // false here, to the button update.
                    activity.updateSpeakButton(activity.isSpeakOn ^= true);
                } else if (!activity.tokenReceiver.isGranted(Manifest.permission.RECORD_AUDIO)) {
                    // No state changes here; DismissListener(6) receives the outcome of the
                    // permission request.
                    activity.subscribeAfterPermission(new DismissListener(6), Manifest.permission.RECORD_AUDIO);
                } else {
                    // The flag is flipped before retryPreview, so the talk state is already on
                    // while retryPreview runs.
                    activity.isSpeakOn ^= true;
                    activity.playController.retryPreview();
                    activity.updateTalkViews(true, true);
                    // The button is updated last, from the flag already set to true above.
                    activity.updateSpeakButton(activity.isSpeakOn);
                }
                break;
            case 9: {
                activity.currentToolFragment.onVoiceClick();
                break;
            }
            case 11: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                // A repeat tap caught by the fast-click check leaves the dialog open.
                if (CommonUtils3.isFastClick()) {
                    break;
                }
                activity.thirdDialog.dismiss();
                // After the dialog closes, dialogStateTarget takes the current countdownStart
                // value.
                activity.dialogStateTarget = activity.countdownStart;
                break;
            }
            case 12: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                if (CommonUtils3.isFastClick()) {
                    break;
                }
                // The dialog is dismissed before finish() closes the activity.
                activity.thirdDialog.dismiss();
                activity.finish();
                break;
            }
            case 13: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", activity.playController.cameraInfo);
                activity.playController.getClass();
                FenrofenDeviceController deviceController = DeviceManager2.getInstance().deviceController;
                if (deviceController == null) {
                    deviceController = new FenrofenDeviceController(activity.playController.cameraInfo);
                }

                // Only device type 20 gets LOCK_CONTROL_INFO added; other types get a bundle
                // holding just cameraInfo.
                if (activity.playController.cameraInfo.getDevTypeID() == 20) {
                    bundle.putSerializable("LOCK_CONTROL_INFO", activity.playController.lockControlInfo);
                }
                // The controller is stored on the singleton before the settings route opens with
                // request code 8.
                DeviceManager2.getInstance().setDeviceController(deviceController);
                CommonUtils3.navigateForResult("/app/device/set/activity", bundle, activity, 8);
                break;
            }
            case 14: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                // Passing false to animateCloudControl is this button's whole action.
                activity.animateCloudControl(false);
                break;
            }
            default:
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", activity.playController.cameraInfo);
                activity.playController.getClass();
                // As in case 13, an existing controller is reused and a new one is built only when
                // the singleton holds none.
                FenrofenDeviceController deviceController = DeviceManager2.getInstance().deviceController;
                if (deviceController == null) {
                    deviceController = new FenrofenDeviceController(activity.playController.cameraInfo);
                }
                DeviceManager2.getInstance().setDeviceController(deviceController);

                if (activity.playController.cameraInfo.getDevTypeID() == 20) {
                    bundle.putSerializable("LOCK_CONTROL_INFO", activity.playController.lockControlInfo);
                }
                CommonUtils3.navigateForResult("/app/device/set/activity", bundle, activity, 8);
                break;
        }
    }
}
